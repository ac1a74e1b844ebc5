/*
 * Builds a client-side record of a player's waiting state at a table from a generic server
 * message: table and player ids, a waiting flag and a list of player names. getInstance is the
 * only shown code that fills it, reading the message value as the flag and the message text as a
 * comma-separated list of names.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data sent when a player is waiting
 */
public class PlayerWaitingData implements Serializable {
    private int tableId;
    private int idPlayer;
    private List<String> playerNames;
    private boolean isPlayerWaiting;

    public int getPlayerId() {
        return idPlayer;
    }

    public void setPlayerId(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public boolean isPlayerWaiting() {
        return isPlayerWaiting;
    }

    public void setIsPlayerWaiting(boolean isPlayerWaiting) {
        this.isPlayerWaiting = isPlayerWaiting;
    }

    public List<String> getPlayerNames() {
        return playerNames;
    }

    public void setPlayerNames(List<String> playerNames) {
        this.playerNames = playerNames;
    }

    public static PlayerWaitingData getInstance(ServerMessageData serverMessageData) {

        PlayerWaitingData playerWaitingData = new PlayerWaitingData();
        playerWaitingData.setTableId(serverMessageData.getIdTable());
        playerWaitingData.setPlayerId(serverMessageData.getIdPlayer());
        // Only a value of exactly 1 counts as waiting; 0, 2 or any other number gives false.
        playerWaitingData.setIsPlayerWaiting(serverMessageData.getValue() == 1);
        String names = serverMessageData.getText();

        // no names found
        if (names == null) {
            // A null text gives an empty, modifiable list, so callers can iterate the names
            // without a null check.
            playerWaitingData.setPlayerNames(new ArrayList<>());
        } else {
            // Arrays.asList returns a fixed-size list backed by the split array, so adding or
            // removing names throws; "a,b," becomes ["a", "b"] because split drops trailing empty
            // entries.
            playerWaitingData.setPlayerNames(Arrays.asList(names.split(",")));
        }

        return playerWaitingData;
    }
}
