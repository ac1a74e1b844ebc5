/*
 * A payload that carries a password for a table, identified by TableType and table id; all three
 * values come only from the constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalSetPasswordData extends BaseObject implements Serializable {

    private String password;
    private int tableId;
    private TableType tableType;

    /**
     * The argument order is table type, table id, then password. The password string is stored
     * unmodified, with no null or length check.
     */
    public LocalSetPasswordData(TableType tableType, int tableId, String password) {
        this.password = password;
        this.tableId = tableId;
        this.tableType = tableType;
    }

    public String getPassword() {
        return password;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
