/*
 * Reports a change of game status at a table. getInstance maps the message's numeric value to a
 * GameStatus and copies two card lists from the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;

import java.io.Serializable;
import java.util.List;

public class GameStatusChangedData implements Serializable {
    private int idTable;
    /**
     * Never set by getInstance, so it stays 0 unless a caller uses setId.
     */
    private int id;
    private GameStatus gameStatus;
    private List<CardData> cardsList;
    private List<CardData> allCardsList;

    public List<CardData> getAllCardsList() {
        return allCardsList;
    }

    public void setAllCardsList(List<CardData> allCardsList) {
        this.allCardsList = allCardsList;
    }

    public GameStatus getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(GameStatus gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CardData> getCardsList() {
        return cardsList;
    }

    public void setCardsList(List<CardData> cardsList) {
        this.cardsList = cardsList;
    }

    public static GameStatusChangedData getInstance(ServerMessageData data) {
        GameStatusChangedData gameStatusChangedData = new GameStatusChangedData();
        gameStatusChangedData.setIdTable(data.getIdTable());
        // The value is narrowed to int before GameStatus.getByValue looks it up; what comes back
        // for an unknown number is decided inside GameStatus.
        gameStatusChangedData.setGameStatus(GameStatus.getByValue((int)data.getValue()));
        // Both lists are kept as the very references the getters return; this method makes no copy
        // and does no null check.
        gameStatusChangedData.setAllCardsList( data.getAllCardDataList());
        gameStatusChangedData.setCardsList(data.getCardDataList());

        return gameStatusChangedData;
    }
}
