/*
 * Builds the outgoing take-seat payload; Jackson writes the two annotated private fields under the
 * keys IdTable and Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Take-seat request. The seat number goes in the Value slot.
 */
public class TakeSeatMessageData {
    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Value")
    private int seatId;

    public TakeSeatMessageData(int tableId, int seatId) {
        this.tableId = tableId;
        this.seatId = seatId;
    }
}
