/*
 * Read-only gift record filled by Jackson; numeric fields read as 0 when their keys are absent,
 * and nothing here ties progress, points and amounts together.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One gift (bonus, rake-back, free roll, refer-a-friend reward) from the "Gifts" list. Type holds
 * a GiftType code. Amounts are ints because GIFT_UNLOCK sends the total amount as an int.
 */
public class GiftData implements Serializable {

    @JsonProperty("Id")
    private int id;
    /**
     * Kept as the raw int code; no mapping to a gift kind happens here.
     */
    @JsonProperty("Type")
    private int type;
    @JsonProperty("Currency")
    private int currencyId;
    /**
     * Points the player needs before the gift can be unlocked; 0 means it is free to unlock.
     */
    @JsonProperty("PointsRequired")
    private long pointsRequired;
    /**
     * Unlock progress as a percentage, 0 to 100.
     */
    @JsonProperty("Progress")
    private int progress;
    /**
     * Total and remaining amounts arrive separately, and the code does not check that remaining
     * stays at or below total.
     */
    @JsonProperty("AmountTotal")
    private int amountTotal;
    @JsonProperty("AmountRemaining")
    private int amountRemaining;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public long getPointsRequired() {
        return pointsRequired;
    }

    public int getProgress() {
        return progress;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public int getAmountRemaining() {
        return amountRemaining;
    }
}
