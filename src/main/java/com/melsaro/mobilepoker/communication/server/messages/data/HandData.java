/*
 * One entry in a hand history list, populated by Jackson from the server keys and exposed only
 * through getters. It holds the hand number, variant, table or tournament name, date, table id,
 * cards, player count and the amounts bet and won, plus the blind.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

import java.io.Serializable;
import java.util.List;

public class HandData implements Serializable {
    @JsonProperty("HandNumber")
    private long handNumber;
    @JsonProperty("Variant")
    private int variant;
    @JsonProperty("TournamentName")
    private String tournamentName;
    @JsonProperty("TableName")
    private String tableName;
    /**
     * The date is kept as the raw string received; nothing here parses it.
     */
    @JsonProperty("Date")
    private String date;
    @JsonProperty("IdTable")
    private int idTable;
    /**
     * Null when Cards is absent; getCards returns this list itself, so changes made by a caller
     * affect this object.
     */
    @JsonProperty("Cards")
    private List<CardData> cards;
    @JsonProperty("NbPlayers")
    private int numberOfPlayers;
    /**
     * The bet and won amounts are raw longs with no formatting applied in this class.
     */
    @JsonProperty("AmountBet")
    private long amountBet;
    @JsonProperty("AmountWon")
    private long amountWon;
    @JsonProperty("Blind")
    private long blind;

    public long getHandNumber() {
        return handNumber;
    }

    public String getDate() {
        return date;
    }

    public int getVariant() {
        return variant;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTableName() {
        return tableName;
    }

    public int getIdTable() {
        return idTable;
    }

    public List<CardData> getCards() {
        return cards;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public long getAmountBet() {
        return amountBet;
    }

    public long getAmountWon() {
        return amountWon;
    }

    public long getBlind() {
        return blind;
    }
}
