/*
 * Converts a server message about an amount donated to a pot into a table id and a long value;
 * getInstance copies the message's idTable and value as they are, with no checks.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class PotDonationData extends BaseObject implements Serializable {

    private int tableId;

    /**
     * The amount donated to the pot
     **/
    private long value;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public static PotDonationData getInstance(ServerMessageData serverMessageData) {

        PotDonationData potDonationData = new PotDonationData();
        potDonationData.setTableId(serverMessageData.getIdTable());
        // The message value is stored as a long, so no narrowing cast happens here.
        potDonationData.setValue(serverMessageData.getValue());

        return potDonationData;
    }
}
