/*
 * Holds the dealer tip state of one table. getInstance builds it from a generic server event by
 * copying that event's generic slots into named fields. Unlike the JSON payloads around it, it
 * declares no JsonProperty keys and is populated only through its setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class DealerTipStatusData implements Serializable {

    private int idTable;
    private long value;
    private String imageUrl;
    private long upgradeDealerTipAmount;
    private long changeDealerTipAmount;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getUpgradeDealerTipAmount() {
        return upgradeDealerTipAmount;
    }

    public void setUpgradeDealerTipAmount(long upgradeDealerTipAmount) {
        this.upgradeDealerTipAmount = upgradeDealerTipAmount;
    }

    public long getChangeDealerTipAmount() {
        return changeDealerTipAmount;
    }

    public void setChangeDealerTipAmount(long changeDealerTipAmount) {
        this.changeDealerTipAmount = changeDealerTipAmount;
    }

    /**
     * Slot mapping: idTable comes from the event's table id, imageUrl from its text, value from
     * value, the upgrade amount from value2 and the change amount from value3. Any change in how
     * the server fills these slots must be mirrored here.
     */
    public static DealerTipStatusData getInstance(ServerMessageData eventReceived) {
        DealerTipStatusData dealerTipStatusData = new DealerTipStatusData();
        dealerTipStatusData.setIdTable(eventReceived.getIdTable());
        dealerTipStatusData.setImageUrl(eventReceived.getText());
        dealerTipStatusData.setChangeDealerTipAmount(eventReceived.getValue3());
        dealerTipStatusData.setUpgradeDealerTipAmount(eventReceived.getValue2());
        dealerTipStatusData.setValue(eventReceived.getValue());
        return dealerTipStatusData;
    }
}
