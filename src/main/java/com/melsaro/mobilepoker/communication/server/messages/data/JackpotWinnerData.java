/*
 * Read-only row filled by Jackson; Prize is a raw long with no currency attached, so the currency
 * cannot be known from this object alone.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One row of "JackPotWinnersTable" in a jackpot-won server message: a winner and the prize paid
 * to them, in coins of the table's currency.
 */
public class JackpotWinnerData implements Serializable {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("Prize")
    private long prize;

    public String getName() {
        return name;
    }

    public long getPrize() {
        return prize;
    }
}
