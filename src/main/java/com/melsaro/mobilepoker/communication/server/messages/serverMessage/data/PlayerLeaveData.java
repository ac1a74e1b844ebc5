/*
 * Wraps a player-leave notification taken from a generic server message: the table id, the player
 * id and the leaving player's data. The static factory copies those three values across and reads
 * nothing else from the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerLeaveData implements Serializable
{
    private int idTable;
    private int idPlayer;
    private PlayerData playerData;

    public int getIdTable()
    {
        return idTable;
    }

    public void setIdTable(int idTable)
    {
        this.idTable = idTable;
    }

    public int getIdPlayer()
    {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer)
    {
        this.idPlayer = idPlayer;
    }

    public PlayerData getPlayerData()
    {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData)
    {
        this.playerData = playerData;
    }

    public static PlayerLeaveData getInstance(ServerMessageData messageData)
    {
        PlayerLeaveData playerLeaveData = new PlayerLeaveData();
        playerLeaveData.setIdTable(messageData.getIdTable());
        playerLeaveData.setIdPlayer(messageData.getIdPlayer());
        // Stores whatever reference getPlayerData returns, without copying it here.
        playerLeaveData.setPlayerData(messageData.getPlayerData());
        return playerLeaveData;
    }
}
