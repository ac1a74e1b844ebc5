/*
 * Carries a table id and a player id, which getInstance builds from a server message's table field
 * and value field.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class MutedPlayerJoinsData implements Serializable {

    private int tableId;
    private long playerId;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public static MutedPlayerJoinsData getInstance(ServerMessageData data){
        MutedPlayerJoinsData mutedPlayerJoinsData = new MutedPlayerJoinsData();
        mutedPlayerJoinsData.setTableId(data.getIdTable());
        // The player id keeps the full long, unlike the int player ids in JackpotWonData and
        // MTTTableAssignedData, so no narrowing happens here.
        mutedPlayerJoinsData.setPlayerId(data.getValue());
        return mutedPlayerJoinsData;
    }
}
