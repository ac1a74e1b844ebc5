/*
 * Records that a draw-game player finished replacing cards: getInstance copies the table, the
 * player and the count from a ServerMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * In draw games, a player finished replacing cards; value holds how many cards were replaced.
 */
public class ReplaceCardsOverData implements Serializable {

    private int tableId;
    private int playerId;
    /**
     * Number of cards swapped; 0 means the player replaced none.
     */
    private int replacedCount;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getReplacedCount() {
        return replacedCount;
    }

    public void setReplacedCount(int replacedCount) {
        this.replacedCount = replacedCount;
    }

    public static ReplaceCardsOverData getInstance(ServerMessageData data) {
        ReplaceCardsOverData result = new ReplaceCardsOverData();
        result.setTableId(data.getIdTable());
        result.setPlayerId(data.getIdPlayer());
        // Narrowed with a cast: a value of 3 gives a count of 3, while a value beyond the int
        // range would not keep its size.
        result.setReplacedCount((int) data.getValue());
        return result;
    }
}
