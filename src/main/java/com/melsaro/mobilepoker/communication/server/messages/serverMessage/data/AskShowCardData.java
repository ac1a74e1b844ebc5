/*
 * Holds a server prompt about showing cards at one table, with a time limit copied from the
 * message value.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class AskShowCardData implements Serializable{

    private long secondsToAnswer;
    private int tableId;

    public long getSecondsToAnswer() {
        return secondsToAnswer;
    }

    public void setSecondsToAnswer(long secondsToAnswer) {
        this.secondsToAnswer = secondsToAnswer;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public static AskShowCardData getInstance(ServerMessageData data) {
        AskShowCardData result = new AskShowCardData();
        // Copied as the raw message value, with no unit conversion and no countdown, unlike the
        // end-time handling in AskPlayerRebuyData.
        result.setSecondsToAnswer(data.getValue());
        result.setTableId(data.getIdTable());
        return result;
    }
}
