/*
 * Gives a table id with its list of pot details, taken by getInstance from the message's table
 * field and its pot details list.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class MoveToPotData implements Serializable {

    private int idTable;
    private List<PotDetailData> pots;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public List<PotDetailData> getPots() {
        return pots;
    }

    public void setPots(List<PotDetailData> pots) {
        this.pots = pots;
    }

    public static MoveToPotData getInstance(ServerMessageData sMsgData){
        MoveToPotData moveToPotData = new MoveToPotData();
        moveToPotData.setIdTable(sMsgData.getIdTable());
        // The list is stored as the reference the getter returns, with no copy or null check, so
        // getPots returns null whenever the getter did.
        moveToPotData.setPots(sMsgData.getPotDetailsList());
        return moveToPotData;
    }
}
