/*
 * Builds a serializable hand-strength record from a ServerMessageData: getInstance copies the
 * table id, the hand value and the card list through the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Strength of the player's hand at a table: the HandType value and the cards that make the hand,
 * main rank first.
 */
public class HandStrengthData implements Serializable {

    /**
     * Table the hand belongs to, taken from the message's table id.
     */
    private int tableId;
    private int value;
    private List<CardData> cards;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public List<CardData> getCards() {
        return cards;
    }

    public void setCards(List<CardData> cards) {
        this.cards = cards;
    }

    /**
     * The hand type comes from value, narrowed to int; the card list is stored as given.
     */
    public static HandStrengthData getInstance(ServerMessageData data) {
        HandStrengthData result = new HandStrengthData();
        result.setTableId(data.getIdTable());
        result.setValue((int) data.getValue());
        // Nothing here checks the list, so getCards returns exactly what getCardDataList gave,
        // whether that is empty or null.
        result.setCards(data.getCardDataList());
        return result;
    }
}
