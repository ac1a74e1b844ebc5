/*
 * Builds a record of which player started rabbit hunting at which table, copying idTable and
 * idPlayer from a server message and ignoring all of its other fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Data sent when a player starts his rabbit hunting
 */

public class StartedRabbitHuntingData implements Serializable {

    private int tableId;
    private int playerId;

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    /**
     * Unlike RabbitHuntingData, which keeps only the table id, this also copies the player id.
     */
    public static StartedRabbitHuntingData getInstance(ServerMessageData serverMessageData) {
        StartedRabbitHuntingData startedRabbitHuntingData = new StartedRabbitHuntingData();
        startedRabbitHuntingData.setTableId(serverMessageData.getIdTable());
        startedRabbitHuntingData.setPlayerId(serverMessageData.getIdPlayer());
        return startedRabbitHuntingData;
    }
}
