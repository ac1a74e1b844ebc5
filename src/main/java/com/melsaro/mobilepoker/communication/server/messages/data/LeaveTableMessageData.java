/*
 * Write-only request body: Jackson writes the annotated private field under "IdTable", and there
 * is no getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Table id of a leave-table request.
 */
public class LeaveTableMessageData {
    @JsonProperty("IdTable")
    private int tableId;

    public LeaveTableMessageData(int tableId) {
        this.tableId = tableId;
    }
}
