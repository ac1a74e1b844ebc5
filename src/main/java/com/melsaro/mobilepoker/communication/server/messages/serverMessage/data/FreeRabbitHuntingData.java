/*
 * Holds a number of free rabbit-hunting requests for one table. getInstance reads the table id
 * from the message's table field and the count from its value field.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class FreeRabbitHuntingData implements Serializable {
    private int tableId;
    private int numberOfFreeRequests;

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getNumberOfFreeRequests() {
        return numberOfFreeRequests;
    }

    public void setNumberOfFreeRequests(int numberOfFreeRequests) {
        this.numberOfFreeRequests = numberOfFreeRequests;
    }

    public static FreeRabbitHuntingData getInstance(ServerMessageData data) {
        FreeRabbitHuntingData freeRabbitHuntingData = new FreeRabbitHuntingData();
        freeRabbitHuntingData.setTableId(data.getIdTable());
        // The count is the long value cast to int, with no bounds check, so a negative value
        // passes through unchanged.
        freeRabbitHuntingData.setNumberOfFreeRequests((int)data.getValue());
        return freeRabbitHuntingData;
    }
}
