/*
 * Turns one server ring-table summary into an immutable row for the lobby's recycler list. The
 * constructor copies the summary's counts and flags, and formats the blinds and buy-in amounts
 * with the given CurrencyData. makeFromRingSummaries applies that constructor to a whole list.
 * equals and hashCode compare every stored display field, so two rows built from unchanged data
 * compare equal, while any change to a displayed value, including its formatted text, makes them
 * differ.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Display-ready snapshot of one ring table summary; amounts are formatted once in the given
 * currency so binding does no formatting work.
 */
public class RingUIData extends RecyclerDifferItemData {

    /**
     * Every field is final and set only in the constructor, so a row never changes after it is
     * built; new server data means building a new instance.
     */
    private final String name;
    private final int color;
    private final int limit;
    private final int variant;
    private final boolean isFast;
    private final int playerCount;
    private final int maxPlayers;
    private final int waitingList;
    private final boolean isPrivate;
    private final boolean hasPassword;
    private final boolean accessLimited;
    private final boolean isStraddle;
    private final boolean hasRingBounty;
    private final boolean hasJackpot;
    /**
     * These three are finished display strings, so equals treats a change in how an amount is
     * formatted as a change of content, just like a change in the amount.
     */
    private final String blinds;
    private final String minBuyIn;
    private final String maxBuyIn;

    public RingUIData(RingSummariesData summaries, CurrencyData currency) {
        // The table id is the item id the differ uses to match rows across updates.
        super(summaries.getId());
        this.name = summaries.getName();
        this.color = summaries.getColor();
        this.limit = summaries.getLimit();
        this.variant = summaries.getVariant();
        this.isFast = summaries.isFast();
        this.playerCount = summaries.getPlayerCount();
        this.maxPlayers = summaries.getMaxPlayers();
        this.waitingList = summaries.getWaitingList();
        this.isPrivate = summaries.isPrivate();
        this.hasPassword = summaries.hasPassword();
        this.accessLimited = summaries.getAccessLimited();
        this.isStraddle = summaries.isStraddle();
        this.hasRingBounty = summaries.hasRingBounty();
        this.hasJackpot = summaries.hasJackpot();
        // The small blind comes straight from the summary and the big blind from
        // calculateBigBlind; each is formatted by the currency separately, then they are joined
        // with a slash.
        this.blinds = String.format("%s/%s", currency.getUserFriendlyValue(summaries.getBlind()),
                currency.getUserFriendlyValue(summaries.calculateBigBlind()));
        // Take-seat limits are counted in big blinds.
        this.minBuyIn = currency.getUserFriendlyValue(summaries.getTakeSeatMin() * summaries.calculateBigBlind());
        // Worked example: a take-seat maximum of 100 with a big blind of 2 gives 200, which is
        // then formatted by the currency; the minimum is derived the same way.
        this.maxBuyIn = currency.getUserFriendlyValue(summaries.getTakeSeatMax() * summaries.calculateBigBlind());
    }

    /**
     * One item per summary, in input order.
     */
    public static List<RecyclerDifferItemData> makeFromRingSummaries(List<RingSummariesData> ringSummaries, CurrencyData currency) {
        // The list is typed as the base item class so a generic differ adapter can take it
        // directly; an empty input gives an empty list, and a null input throws when the loop
        // starts.
        final List<RecyclerDifferItemData> result = new ArrayList<>();
        for (RingSummariesData summaries : ringSummaries) {
            result.add(new RingUIData(summaries, currency));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getLimit() {
        return limit;
    }

    public int getVariant() {
        return variant;
    }

    public boolean isFast() {
        return isFast;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean getAccessLimited() {
        return accessLimited;
    }

    public boolean isStraddle() {
        return isStraddle;
    }

    public boolean hasRingBounty() {
        return hasRingBounty;
    }

    public boolean hasJackpot() {
        return hasJackpot;
    }

    /**
     * Small and big blind, e.g. "1/2".
     */
    public String getBlinds() {
        return blinds;
    }

    public String getMinBuyIn() {
        return minBuyIn;
    }

    public String getMaxBuyIn() {
        return maxBuyIn;
    }

    @Override
    public boolean equals(Object o) {
        // equals compares only the fields declared here and never the id handed to the superclass,
        // so two rows with the same content but different table ids compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RingUIData that = (RingUIData) o;
        // The primitive fields are compared first, before the Objects.equals calls, which also
        // treat two null strings as equal.
        return color == that.color &&
               limit == that.limit &&
               variant == that.variant &&
               isFast == that.isFast &&
               playerCount == that.playerCount &&
               maxPlayers == that.maxPlayers &&
               waitingList == that.waitingList &&
               isPrivate == that.isPrivate &&
               hasPassword == that.hasPassword &&
               accessLimited == that.accessLimited &&
               isStraddle == that.isStraddle &&
               hasRingBounty == that.hasRingBounty &&
               hasJackpot == that.hasJackpot &&
               Objects.equals(name, that.name) &&
               Objects.equals(blinds, that.blinds) &&
               Objects.equals(minBuyIn, that.minBuyIn) &&
               Objects.equals(maxBuyIn, that.maxBuyIn);
    }

    @Override
    public int hashCode() {
        // The hash uses exactly the fields equals compares, which keeps the equals and hashCode
        // contract: equal rows always produce the same hash.
        return Objects.hash(name, color, limit, variant, isFast, playerCount, maxPlayers, waitingList,
                            isPrivate, hasPassword, accessLimited, isStraddle, hasRingBounty,
                            hasJackpot, blinds, minBuyIn, maxBuyIn);
    }
}
