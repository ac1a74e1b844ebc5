/*
 * Read-only pair filled by Jackson; Amount is a long here, while GiftData keeps its amounts as
 * ints.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Confirmation that a gift was unlocked, read from the "GiftUnlocked" key: the gift and the
 * amount credited for it.
 */
public class GiftUnlockedData implements Serializable {

    @JsonProperty("Id")
    private int giftId;
    @JsonProperty("Amount")
    private long amount;

    public int getGiftId() {
        return giftId;
    }

    public long getAmount() {
        return amount;
    }
}
