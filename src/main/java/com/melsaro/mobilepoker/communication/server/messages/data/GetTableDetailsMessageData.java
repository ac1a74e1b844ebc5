/*
 * Write-only request body: Jackson writes the annotated private field, and there is no getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Table id of a table-details request.
 */
public class GetTableDetailsMessageData {
    @JsonProperty("IdTable")
    private int tableId;

    public GetTableDetailsMessageData(int tableId) {
        this.tableId = tableId;
    }
}
