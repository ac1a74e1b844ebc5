/*
 * Marks the end of a hand at a table. getInstance takes the table id from the message's table
 * field and the hand id from its value field.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class EndOfHandData implements Serializable {

    private int idTable;
    private int idHand;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdHand() {
        return idHand;
    }

    public void setIdHand(int idHand) {
        this.idHand = idHand;
    }

    public static EndOfHandData getInstance(ServerMessageData sMsgData){
        EndOfHandData endOfHandData = new EndOfHandData();
        endOfHandData.setIdTable(sMsgData.getIdTable());
        // The hand id is cast from the long value to int, matching the cast HandStartData applies
        // to the hand id in its own value field.
        endOfHandData.setIdHand((int)sMsgData.getValue());
        return endOfHandData;
    }
}
