/*
 * Describes a rakeback payout scheme read from JSON: the currency it applies to, the last and next
 * payout times, the payout interval, and the list of levels.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;

import java.util.ArrayList;
import java.util.List;

public class RakebackLevelStructure {
    @JsonProperty("Currency")
    private int currency;
    /**
     * Payout times stay as the raw strings from the JSON; nothing here parses them.
     */
    @JsonProperty("LastPayout")
    private String lastPayout;
    @JsonProperty("NextPayout")
    private String nextPayout;
    @JsonProperty("PayoutEvery")
    private int payoutEvery;
    @JsonProperty("Levels")
    private List<RakebackLevel> rakebackLevelList;

    /**
     * When no "Levels" key was read, this returns a new empty list that is not stored, so callers
     * can loop without a null check, but anything added to that list is lost.
     */
    public List<RakebackLevel> getRakebackLevelList() {
        if (rakebackLevelList == null) {
            return new ArrayList<>();
        }
        return rakebackLevelList;
    }

    public void setRakebackLevelList(List<RakebackLevel> rakebackLevelList) {
        this.rakebackLevelList = rakebackLevelList;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getLastPayout() {
        return lastPayout;
    }

    public void setLastPayout(String lastPayout) {
        this.lastPayout = lastPayout;
    }

    public String getNextPayout() {
        return nextPayout;
    }

    public void setNextPayout(String nextPayout) {
        this.nextPayout = nextPayout;
    }

    public int getPayoutEvery() {
        return payoutEvery;
    }

    public void setPayoutEvery(int payoutEvery) {
        this.payoutEvery = payoutEvery;
    }
}
