/*
 * Carries one balance update, made of a currency id, a type and the new amount, each copied by
 * getInstance from a different slot of a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerBalanceData implements Serializable {
    private int currency;
    private long type;
    private long value;

    public int getCurrency() {
        return currency;
    }

    public long getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public static PlayerBalanceData getInstance(ServerMessageData data) {
        PlayerBalanceData playerBalanceData = new PlayerBalanceData();
        playerBalanceData.setCurrency( (int) data.getValue2()); //IDCurrency = value2
        // The values list must be non-null and hold at least one entry. Unlike HandStartData, no
        // check is made here, so a null or empty list throws before any result is returned.
        playerBalanceData.setType(data.getValues().get(0));	    //type is located on values.get(0)
        playerBalanceData.setValue(data.getValue());            //value stores the new balance
        return playerBalanceData;
    }
}
