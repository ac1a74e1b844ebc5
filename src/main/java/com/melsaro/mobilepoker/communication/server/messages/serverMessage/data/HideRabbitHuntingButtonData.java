/*
 * Carries only a table id, which getInstance copies from the server message's table field; no
 * other field of the message is read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class HideRabbitHuntingButtonData implements Serializable {
    private int tableId;

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public static HideRabbitHuntingButtonData getInstance(ServerMessageData data) {
        HideRabbitHuntingButtonData hideRabbitHuntingButtonData = new HideRabbitHuntingButtonData();
        hideRabbitHuntingButtonData.setTableId(data.getIdTable());
        return hideRabbitHuntingButtonData;
    }

}
