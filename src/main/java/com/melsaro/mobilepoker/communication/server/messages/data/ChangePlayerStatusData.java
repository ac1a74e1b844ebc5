/*
 * Request body that sends a player status code under "Value2" together with the table id under
 * "IdTable".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChangePlayerStatusData {
    @JsonProperty("IdTable")
    int tableId;

    @JsonProperty("Value2")
    int playerStatus;

    public ChangePlayerStatusData(int tableId, int playerStatus) {
        this.tableId = tableId;
        this.playerStatus = playerStatus;
    }
}
