/*
 * Holds a set of table filter values as a serializable payload, where each int filter field starts
 * at -1 to mean it was never set. Callers set only the filters they change. The boolean setters
 * store 1 or 0, so a reader can still tell "unset" apart from "false".
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalUpdateFilterData extends BaseObject implements Serializable {
    /**
     * Stays -1 until setLimit runs. Passing -1 to setLimit puts it back in the unset state; the
     * same holds for stake, speed and variant.
     */
    private int limit = -1;
    private int stake = -1;
    private int hideFull = -1;
    private int hideEmpty = -1;
    private int showPrivate = -1;
    private int speed = -1;
    private int variant = -1;

    private TableType tableType;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStake() {
        return stake;
    }

    public void setStake(int stake) {
        this.stake = stake;
    }

    /**
     * Returns an int, not a boolean: -1 while unset, 1 after setHideFull(true) and 0 after
     * setHideFull(false). The other is-getters below follow the same rule.
     */
    public int isHideFull() {
        return hideFull;
    }

    public void setHideFull(boolean hideFull) {
        this.hideFull = hideFull ? 1 : 0;
    }

    public int isHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty ? 1 : 0;
    }

    public int isShowPrivate() {
        return showPrivate;
    }

    public void setShowPrivate(boolean showPrivate) {
        this.showPrivate = showPrivate ? 1 : 0;
    }


    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }
}
