/*
 * Holds the result of buying a currency package: the bought currency's id and balance, plus a
 * second currency id and balance. All four are read by position from the message's list of values.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BuyCurrencyPackageData implements Serializable {


    private long currencyToBuyId;
    private long currencyToBuyBalance;
    private long currencyId;
    private long balance;

    public long getCurrencyToBuyId() {
        return currencyToBuyId;
    }

    public void setCurrencyToBuyId(long currencyToBuyId) {
        this.currencyToBuyId = currencyToBuyId;
    }

    public long getCurrencyToBuyBalance() {
        return currencyToBuyBalance;
    }

    public void setCurrencyToBuyBalance(long currencyToBuyBalance) {
        this.currencyToBuyBalance = currencyToBuyBalance;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public static BuyCurrencyPackageData getInstance(ServerMessageData data) {
        BuyCurrencyPackageData result = new BuyCurrencyPackageData();
        // Fields are filled only when the list has at least four entries. A shorter list leaves
        // all four at 0 with no error, and entries after index 3 are ignored.
        if (data.getValues().size() >= 4) {
            // Indexes 0 and 1 go to the bought currency's id and balance, and indexes 2 and 3 go
            // to currencyId and balance.
            result.setCurrencyToBuyId(data.getValues().get(0));
            result.setCurrencyToBuyBalance(data.getValues().get(1));
            result.setCurrencyId(data.getValues().get(2));
            result.setBalance(data.getValues().get(3));
        }
        return result;
    }
}
