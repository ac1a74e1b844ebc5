/*
 * Immutable three-field payload whose values are fixed in the constructor and only read through
 * getters.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload for the "your turn" notification: the table to open when it is tapped, its type and the
 * name shown in the text.
 */
public class LocalNotificationPlayerTurnChangeData extends BaseObject implements Serializable {

    private final int tableId;
    private final String tableName;
    /**
     * Raw int code; this class does not check it against any set of table types.
     */
    private final int tableType;

    public LocalNotificationPlayerTurnChangeData(int tableId, String tableName, int tableType) {
        this.tableId = tableId;
        this.tableName = tableName;
        this.tableType = tableType;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public int getTableType() {
        return tableType;
    }
}
