/*
 * Request body that carries only the table id, sent to the server as "IdTable".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActivatePlayerCallTimeData {
    @JsonProperty("IdTable")
    private int tableId;

    public ActivatePlayerCallTimeData(int tableId) {
        this.tableId = tableId;
    }
}
