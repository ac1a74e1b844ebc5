/*
 * Packs a card reveal into a serializable object: getInstance copies the table id, the revealing
 * player's id and the shown cards from a ServerMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Cards a player at a table shows to everyone.
 */
public class RevealCardData implements Serializable {

    /**
     * The fields keep the message's own names, idTable and idPlayer, unlike the sibling classes
     * that use tableId and playerId.
     */
    private int idTable;
    private int idPlayer;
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

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public void setCardDataList(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    /**
     * The card list is stored as given, not copied.
     */
    public static RevealCardData getInstance(ServerMessageData data) {
        RevealCardData result = new RevealCardData();
        result.setIdTable(data.getIdTable());
        result.setIdPlayer(data.getIdPlayer());
        // Readers get the cards in the order the message holds them; nothing here sorts or checks
        // them.
        result.setCardDataList(data.getCardDataList());
        return result;
    }
}
