/*
 * A payload that identifies a discard by table id and hand number, plus a replaceNone flag. All
 * three fields are set once in the constructor and are exposed only through getters, so an
 * instance does not change after it is built.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalDiscardCardsData extends BaseObject implements Serializable {

    private int tableId;
    private int handNumber;
    private boolean replaceNone;

    public LocalDiscardCardsData(int tableId, int handNumber, boolean replaceNone) {
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.replaceNone = replaceNone;
    }

    public int getTableId() {
        return tableId;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public boolean isReplaceNone() {
        return replaceNone;
    }
}
