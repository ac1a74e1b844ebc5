/*
 * Copies a chip purchase at a table out of a ServerMessageData: getInstance sets the table id, the
 * player id and the amount, each through its setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player at a table bought chips; the amount bought comes from value.
 */
public class PlayerBuyChipsData implements Serializable {

    private int tableId;
    /**
     * An int taken from the message's player id field; messages that carry a player id in value
     * keep it as a long instead.
     */
    private int playerId;
    /**
     * Long, so the amount taken from value is kept at full width without a cast.
     */
    private long chips;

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

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public static PlayerBuyChipsData getInstance(ServerMessageData data) {
        PlayerBuyChipsData result = new PlayerBuyChipsData();
        result.setTableId(data.getIdTable());
        result.setPlayerId(data.getIdPlayer());
        result.setChips(data.getValue());
        return result;
    }
}
