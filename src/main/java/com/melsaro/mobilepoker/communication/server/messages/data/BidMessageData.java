/*
 * Request body for a bet at a table. The amount is sent under "Value2" next to "IdTable" and
 * "HandNumber".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BidMessageData {
    @JsonProperty("IdTable")
    int tableId;

    @JsonProperty("Value2")
    long amount;

    @JsonProperty("HandNumber")
    int handNumber;

    /**
     * Argument order is table, hand number, amount, which differs from the field order.
     */
    public BidMessageData(int tableId, int handNumber, long amount) {
        this.tableId = tableId;
        this.amount = amount;
        // The hand number has no getter or setter; it is only set here and then serialized.
        this.handNumber = handNumber;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
