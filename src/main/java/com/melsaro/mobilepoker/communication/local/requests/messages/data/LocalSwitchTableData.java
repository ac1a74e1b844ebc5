/*
 * An immutable payload that holds one table id; the field is final and is only read through
 * getTableId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalSwitchTableData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalSwitchTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
