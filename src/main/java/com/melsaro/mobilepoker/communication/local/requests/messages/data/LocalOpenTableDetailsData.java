/*
 * A payload that names a table by its id and TableType; both fields are set only in the
 * constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalOpenTableDetailsData extends BaseObject implements Serializable {

    private int tableId;
    private TableType tableType;

    /**
     * Takes the table id first and the type second, and stores both without validation.
     */
    public LocalOpenTableDetailsData(int tableId, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
