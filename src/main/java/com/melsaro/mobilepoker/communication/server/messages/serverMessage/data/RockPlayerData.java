/*
 * Turns a rock-player message into a serializable table id and player id; getInstance copies both
 * and nothing else.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Names the player at a table who is now the rock.
 */
public class RockPlayerData implements Serializable {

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

    public static RockPlayerData getInstance(ServerMessageData data) {
        RockPlayerData result = new RockPlayerData();
        result.setTableId(data.getIdTable());
        result.setPlayerId(data.getIdPlayer());
        // Both ids are ints taken from the message's id fields, with no range or existence check.
        return result;
    }
}
