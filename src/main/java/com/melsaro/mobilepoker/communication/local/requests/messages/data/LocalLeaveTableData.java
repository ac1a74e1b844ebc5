/*
 * A payload that holds one table id, set at construction and never changed afterwards because
 * there is no setter.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalLeaveTableData extends BaseObject implements Serializable {

    private int tableId;

    public LocalLeaveTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

}
