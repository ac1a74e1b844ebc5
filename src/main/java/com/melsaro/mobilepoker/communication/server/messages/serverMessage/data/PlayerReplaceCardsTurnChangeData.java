/*
 * Turns a draw-game turn change into a serializable table id and player id pair; getInstance
 * copies both from the message and reads nothing else.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * In draw games, the turn to replace cards passed to a player at a table.
 */
public class PlayerReplaceCardsTurnChangeData implements Serializable {

    private int tableId;
    private int playerId;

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

    public static PlayerReplaceCardsTurnChangeData getInstance(ServerMessageData data) {
        PlayerReplaceCardsTurnChangeData result = new PlayerReplaceCardsTurnChangeData();
        result.setTableId(data.getIdTable());
        // This is the player whose turn begins; the player whose turn ended is not carried.
        result.setPlayerId(data.getIdPlayer());
        return result;
    }
}
