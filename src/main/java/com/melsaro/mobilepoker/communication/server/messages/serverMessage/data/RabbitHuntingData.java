/*
 * Carries only the table id from a server message about rabbit hunting ending; getInstance reads
 * no other field of the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Data sent when a player ends his rabbit hunting
 */

public class RabbitHuntingData implements Serializable {
    private int tableId;

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    /**
     * The player id and values are not read, so consumers learn only which table the event applies
     * to.
     */
    public static RabbitHuntingData getInstance(ServerMessageData serverMessageData) {
        RabbitHuntingData rabbitHuntingData = new RabbitHuntingData();
        rabbitHuntingData.setTableId(serverMessageData.getIdTable());
        return rabbitHuntingData;
    }

}
