/*
 * Pairs a table id with player details, both taken by getInstance from a server message with no
 * conversion.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class InfoPlayerData implements Serializable {
    private int tableId;

    private PlayerData playerData;

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public static InfoPlayerData getInstance(ServerMessageData serverMessageData) {
        InfoPlayerData infoPlayerData = new InfoPlayerData();
        infoPlayerData.setTableId(serverMessageData.getIdTable());
        // The PlayerData is kept as the reference the message returns, so it is shared rather than
        // copied here; a null from the getter is stored as is.
        infoPlayerData.setPlayerData(serverMessageData.getPlayerData());

        return infoPlayerData;
    }
}
