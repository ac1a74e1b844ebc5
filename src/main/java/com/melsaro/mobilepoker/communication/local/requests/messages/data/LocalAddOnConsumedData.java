/*
 * An immutable payload that holds only a table id; the field is final, so the value cannot change
 * after construction.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalAddOnConsumedData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalAddOnConsumedData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
