/*
 * Fixed TableSummariesData with constants in place of server data and a name that defaults to
 * Hand-Replay. Only name, maxSeats and currencyId are stored. Every other getter returns a fixed
 * value, and every other setter, update included, does nothing, so table code calling them leaves
 * this object unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

public class HandReplaySummariesData implements TableSummariesData<HandReplaySummariesData> {
    private String name = "Hand-Replay";
    /**
     * Starts at 10, the same as getMaxPlayers, but setMaxSeats changes only getMaxSeatsPerTable,
     * not getMaxPlayers.
     */
    private int maxSeats = 10;
    private int currencyId;

    @Override
    public int getMaxSeatsPerTable() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    @Override
    public int getCurrency() {
        return currencyId;
    }

    @Override
    public void setCurrency(int currencyId) {
        this.currencyId = currencyId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean canTip() {
        return false;
    }

    @Override
    public long getAnte() {
        return 0;
    }

    /**
     * Blind, type and variant report -1, while ante, limit, speed and stake report 0.
     */
    @Override
    public long getBlind() {
        return -1;
    }

    /**
     * Every instance reports the same id, -11.
     */
    @Override
    public int getId() {
        return -11;
    }

    @Override
    public int getLimit() {
        return 0;
    }

    @Override
    public int getMaxPlayers() {
        return 10;
    }

    /**
     * No password: this returns null, and hasPassword returns false.
     */
    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public int getSpeed() {
        return 0;
    }

    @Override
    public int getStake() {
        return 0;
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public int getVariant() {
        return -1;
    }

    @Override
    public boolean hasPassword() {
        return false;
    }

    @Override
    public boolean isFast() {
        return false;
    }

    @Override
    public boolean isHiLo() {
        return false;
    }

    /**
     * Always reports the user as seated; setImSitOnTheTable cannot change that.
     */
    @Override
    public boolean isImSitOnTheTable() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isRun2Times() {
        return false;
    }

    @Override
    public boolean isStraddle() {
        return false;
    }

    @Override
    public void setAnte(long ante) {

    }

    @Override
    public void setImSitOnTheTable(boolean value) {

    }

    @Override
    public void setIsLocked(boolean value) {

    }

    @Override
    public void setPassword(String password) {

    }

    @Override
    public void setPlayerCount(int playerCount) {

    }

    @Override
    public void setRun2Times(boolean is2Times) {

    }

    @Override
    public void setVariant(int variant) {

    }

    /**
     * Ignores its argument, so merging fresh table data into this object has no effect.
     */
    @Override
    public void update(HandReplaySummariesData data) {

    }
}
