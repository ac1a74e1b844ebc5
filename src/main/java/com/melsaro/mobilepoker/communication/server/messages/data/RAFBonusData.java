/*
 * Read-only record filled by Jackson: the referred member's progress and expected amount, next to
 * an optional nested GiftData for the referrer.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One refer-a-friend bonus from the "RAFBonuses" list: a referred member, how far they are towards
 * unlocking the bonus, and the referrer's gift that the bonus turns into.
 */
public class RAFBonusData implements Serializable {

    @JsonProperty("IdMember")
    private int idMember;
    @JsonProperty("Username")
    private String username;
    @JsonProperty("Currency")
    private int currencyId;
    /**
     * Sent as its own flag; nothing here derives it from progress reaching 100.
     */
    @JsonProperty("IsUnlocked")
    private boolean isUnlocked;
    /**
     * Progress as a percentage, 0 to 100.
     */
    @JsonProperty("Progress")
    private int progress;
    /**
     * Raw long whose unit is given by currencyId; it is not checked against the amounts of
     * referrerGift.
     */
    @JsonProperty("ExpectedAmount")
    private long expectedAmount;
    /**
     * Null while the referrer has no gift for this bonus; there is then nothing to unlock.
     */
    @JsonProperty("ReferrerGift")
    private GiftData referrerGift;

    public int getIdMember() {
        return idMember;
    }

    public String getUsername() {
        return username;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public int getProgress() {
        return progress;
    }

    public long getExpectedAmount() {
        return expectedAmount;
    }

    public GiftData getReferrerGift() {
        return referrerGift;
    }
}
