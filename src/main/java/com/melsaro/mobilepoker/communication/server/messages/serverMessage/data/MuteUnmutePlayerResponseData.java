/*
 * Turns a mute or unmute reply into a serializable pair of table id and player id; getInstance
 * fills both from the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Reply to a mute or unmute of a player's emoticons at a table. As in the request, the player id
 * travels in value; it is kept as a long.
 */
public class MuteUnmutePlayerResponseData implements Serializable {

    private int tableId;
    /**
     * Long because it is taken straight from the message value rather than from the message's
     * player id field.
     */
    private long playerId;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public static MuteUnmutePlayerResponseData getInstance(ServerMessageData data) {
        MuteUnmutePlayerResponseData result = new MuteUnmutePlayerResponseData();
        result.setTableId(data.getIdTable());
        // No cast is needed here, unlike the classes that narrow value to an int.
        result.setPlayerId(data.getValue());
        return result;
    }
}
