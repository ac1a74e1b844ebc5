/*
 * Defines the summary fields that TableData and other callers read from any table summary, plus
 * setters for values that change on the client: currency, ante, variant, player count, password,
 * lock, seating and run-twice. TableData tells ring, tournament and replay summaries apart by
 * their implementing classes, not through this interface.
 */
package com.melsaro.mobilepoker.ui.table.data;

/**
 * Common view of a table summary (ring, tournament, hand replay). T is the implementing type,
 * taken by update when a fresh summary replaces a stored one.
 */
public interface TableSummariesData<T> {

    int getId();

    String getName();

    /**
     * A TableType wire code; TableData.isRing uses it to tell play-now tables from ring tables.
     */
    int getType();

    int getCurrency();

    void setCurrency(int currency);

    long getBlind();

    long getAnte();

    void setAnte(long ante);

    int getLimit();

    int getVariant();

    void setVariant(int variant);

    int getSpeed();

    int getStake();

    int getMaxPlayers();

    int getMaxSeatsPerTable();

    void setPlayerCount(int playerCount);

    boolean isFast();

    boolean isHiLo();

    boolean isStraddle();

    boolean canTip();

    boolean hasPassword();

    String getPassword();

    void setPassword(String password);

    boolean isLocked();

    void setIsLocked(boolean isLocked);

    boolean isImSitOnTheTable();

    void setImSitOnTheTable(boolean imSitOnTheTable);

    boolean isRun2Times();

    void setRun2Times(boolean run2Times);

    /**
     * Takes over the locally held state of the summary that this one replaces.
     */
    void update(T previous);
}
