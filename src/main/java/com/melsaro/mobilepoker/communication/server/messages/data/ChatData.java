/*
 * Payload for a table chat message, written by Jackson under the keys IdTable, Str1 and Value.
 * Each of the three constructors fills a different subset of those fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ChatData implements Serializable {
    @JsonProperty("IdTable")
    private int tableId;
    @JsonProperty("Str1")
    private String message;
    @JsonProperty("Value")
    private int value;

    public ChatData(String message, int tableId) {
        this.message = message;
        this.tableId = tableId;
    }

    /**
     * Sets message to an empty string instead of leaving it null.
     */
    public ChatData(int tableId, int value) {
        this.tableId = tableId;
        this.value = value;
        this.message = "";
    }

    /**
     * Leaves tableId and value at their default of 0.
     */
    public ChatData(String message) {
        this.message = message;
    }
}
