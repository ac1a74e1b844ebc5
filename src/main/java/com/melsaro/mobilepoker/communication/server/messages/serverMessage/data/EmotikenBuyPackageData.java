/*
 * Records the outcome of buying an emotiken package. getInstance fills it in one pass from three
 * numeric fields of a server message: value, value2 and value3.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class EmotikenBuyPackageData implements Serializable {

    private long newEmoticonBalance;
    private long newRealMoneyBalance;
    private int currencyId;

    public long getNewEmoticonBalance() {
        return newEmoticonBalance;
    }

    public void setNewEmoticonBalance(long newEmoticonBalance) {
        this.newEmoticonBalance = newEmoticonBalance;
    }

    public long getNewRealMoneyBalance() {
        return newRealMoneyBalance;
    }

    public void setNewRealMoneyBalance(long newRealMoneyBalance) {
        this.newRealMoneyBalance = newRealMoneyBalance;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public static EmotikenBuyPackageData getInstance( ServerMessageData data){
        EmotikenBuyPackageData emotikenBuyPackageData = new EmotikenBuyPackageData();
        // The mapping is positional: value is the new emoticon balance, value2 the new real-money
        // balance and value3 the currency id. Because all three are plain numbers, swapping slots
        // on either side would go unnoticed by the types.
        emotikenBuyPackageData.setNewEmoticonBalance(data.getValue());
        emotikenBuyPackageData.setNewRealMoneyBalance(data.getValue2());
        emotikenBuyPackageData.setCurrencyId((int)data.getValue3());
        return emotikenBuyPackageData;
    }
}
