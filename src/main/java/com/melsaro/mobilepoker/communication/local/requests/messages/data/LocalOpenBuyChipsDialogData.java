/*
 * A payload that holds a single table id; there is no setter, so the value is fixed when the
 * object is built.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalOpenBuyChipsDialogData extends BaseObject implements Serializable {

    private int tableId;

    public LocalOpenBuyChipsDialogData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
