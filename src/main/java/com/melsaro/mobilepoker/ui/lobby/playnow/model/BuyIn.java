/*
 * Holds one buy-in option (amount, blinds, seat count and currency) and gives it value equality
 * and a total order so instances can be deduplicated in hash collections and sorted. Equality,
 * hashing and ordering all use the amount, both blinds and the currency id, and ignore the player
 * count. So two options that differ only in seats count as the same.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

public class BuyIn implements Comparable<BuyIn> {
    private long buyIn;
    private CurrencyData currencyData;
    private long blindLow;
    private long blindHigh;
    private int players;

    public BuyIn(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    /**
     * Mutates the passed CurrencyData by turning off the symbol-after-value flag, so every other
     * holder of that same instance sees the change; the one-argument constructor leaves this flag
     * alone and the amounts at zero.
     */
    public BuyIn(long buyIn, CurrencyData currencyData, long blindLow, long blindHigh, int players) {
        this.buyIn = buyIn;
        this.currencyData = currencyData;
        this.currencyData.setAddSymbolAfterValue(false);
        this.blindLow = blindLow;
        this.blindHigh = blindHigh;
        this.players = players;
    }

    public long getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(long buyIn) {
        this.buyIn = buyIn;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    public long getBlindLow() {
        return blindLow;
    }

    public void setBlindLow(long blindLow) {
        this.blindLow = blindLow;
    }

    public long getBlindHigh() {
        return blindHigh;
    }

    public void setBlindHigh(long blindHigh) {
        this.blindHigh = blindHigh;
    }

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds each 64-bit value into an int by XOR-ing its high and low halves, e.g. buyIn =
        // 2^32 + 5 gives low bits 5 XOR 1 = 4.
        result = prime * result + (int) (buyIn ^ (buyIn >>> 32));
        result = prime * result + (int) (blindHigh ^ (blindHigh >>> 32));
        result = prime * result + (int) (blindLow ^ (blindLow >>> 32));
        // Requires a non-null currencyData; equals and compareTo read its id the same way.
        result = prime * result + currencyData.getId();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof BuyIn))
            return false;
        BuyIn сmp = (BuyIn) obj;
        // Uses the same four fields as hashCode and compareTo, keeping equal objects with equal
        // hashes and a compare result of 0.
        return ((buyIn == сmp.buyIn) &&
                (blindHigh == сmp.blindHigh) &&
                (blindLow == сmp.blindLow) &&
                (currencyData.getId() == сmp.getCurrencyData().getId()));
    }

    /**
     * Orders by amount, then blinds and currency id; returns 0 only for equal buy-ins.
     */
    @Override
    public int compareTo(BuyIn o) {
        int c = Long.compare(buyIn, o.buyIn);
        if (c == 0) c = Long.compare(blindLow, o.blindLow);
        if (c == 0) c = Long.compare(blindHigh, o.blindHigh);
        if (c == 0) c = Long.compare(currencyData.getId(), o.currencyData.getId());
        return c;
    }
}
