/*
 * A payload that names a table by id and TableType, plus an optional seat position that uses a
 * sentinel for "no seat".
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalJoinTableData extends BaseObject implements Serializable {

    /**
     * Passing this as seatPosition makes shouldTakeASeat return false, which marks a join where no
     * seat is requested.
     */
    public static final int DO_NOT_TAKE_A_SEAT = -1;

    private int tableId;
    private int seatPosition;
    private TableType tableType;

    public LocalJoinTableData(int tableId, int seatPosition, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
        this.seatPosition = seatPosition;
    }


    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }

    /**
     * Compares against the sentinel only. For example, seat 3 gives true and -1 gives false, while
     * 0 or -5 also give true because no range is checked.
     */
    public boolean shouldTakeASeat() {
        return seatPosition != DO_NOT_TAKE_A_SEAT;
    }

    public int getSeatPosition() {
        return seatPosition;
    }
}
