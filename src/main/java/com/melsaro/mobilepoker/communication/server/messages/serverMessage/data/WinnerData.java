/*
 * Describes one winner of a table's hand, with the amount won, the resulting balance and a card
 * list, all filled by getInstance from a generic server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class WinnerData implements Serializable {

    private int idTable;
    private int idPlayer;
    private long moneyWin;
    private long balance;
    private List<CardData> cardDataList;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public long getMoneyWin() {
        return moneyWin;
    }

    public void setMoneyWin(long moneyWin) {
        this.moneyWin = moneyWin;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public void setCardDataList(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    /**
     * The amount won comes from value and the balance from value2, so these two fields must not be
     * swapped.
     */
    public static WinnerData getInstance(ServerMessageData serverMessageData) {
        WinnerData result = new WinnerData();

        result.setIdPlayer(serverMessageData.getIdPlayer());
        result.setIdTable(serverMessageData.getIdTable());
        // The list reference from the message is stored as given, with no copy made by this class.
        result.setCardDataList(serverMessageData.getCardDataList());
        result.setBalance(serverMessageData.getValue2());
        result.setMoneyWin(serverMessageData.getValue());
        return result;
    }

}
