/*
 * Mutable holder of one amount: Jackson can create it through the no-argument constructor, and the
 * setter lets code build or change it directly.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The chips part of a prize, in coins of the tournament's currency. Amount is 0 when the key is
 * absent.
 */
public class PrizesChipsData implements Serializable {

    public PrizesChipsData() {
    }

    @JsonProperty(value = "Amount")
    private long amount;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
