/*
 * Collects a table id and the list of muted player ids from a ServerMessageData into a
 * serializable object built by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The players whose emoticons are muted at a table; the ids come from the message's values list.
 */
public class MutedPlayersData implements Serializable {

    private int tableId;
    /**
     * Ids are longs, matching the player id carried by the mute and unmute replies.
     */
    private List<Long> playerIds;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public List<Long> getPlayerIds() {
        return playerIds;
    }

    public void setPlayerIds(List<Long> playerIds) {
        this.playerIds = playerIds;
    }

    /**
     * The list is stored as given and may be null when the message has no values.
     */
    public static MutedPlayersData getInstance(ServerMessageData data) {
        MutedPlayersData result = new MutedPlayersData();
        result.setTableId(data.getIdTable());
        // The reference from getValues is stored without copying or filtering, so duplicates and
        // order stay as sent.
        result.setPlayerIds(data.getValues());
        return result;
    }
}
