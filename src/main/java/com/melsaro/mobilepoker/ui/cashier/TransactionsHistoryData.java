/*
 * Jackson fills one history row from the JSON keys Date, Type, Amount, Status and ExtraInfo; the
 * class exposes only getters.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One row of the cashier transaction history. Type is a TransactionType value and status a
 * TransactionsHistoryStatus value; the date is a UTC ISO-8601 string.
 */
public class TransactionsHistoryData {

    /**
     * Kept as the raw string; no parsing happens here.
     */
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Type")
    private int type;
    /**
     * Held as a long; like the other number fields it stays 0 when its key is absent, while the
     * string fields stay null.
     */
    @JsonProperty("Amount")
    private long amount;
    @JsonProperty("Status")
    private int status;
    /**
     * Counterpart of a transfer: the player the chips went to or came from.
     */
    @JsonProperty("ExtraInfo")
    private String extraInfo;

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
