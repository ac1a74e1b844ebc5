/*
 * Carries a player's time-bank balance at one table, filled by getInstance from the table id,
 * player id and value of a generic server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class TimeBankStatusData implements Serializable {

    private int tableId;
    private int playerId;
    private long timeBalance;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public long getTimeBalance() {
        return timeBalance;
    }

    public void setTimeBalance(long timeBalance) {
        this.timeBalance = timeBalance;
    }

    /**
     * The balance comes from the message's generic value field. Because it is stored as a long,
     * that field is no wider than long.
     */
    public static TimeBankStatusData getInstance(ServerMessageData serverMessageData) {
        TimeBankStatusData result = new TimeBankStatusData();

        result.setTableId(serverMessageData.getIdTable());
        result.setPlayerId(serverMessageData.getIdPlayer());
        result.setTimeBalance(serverMessageData.getValue());
        return result;
    }

}
