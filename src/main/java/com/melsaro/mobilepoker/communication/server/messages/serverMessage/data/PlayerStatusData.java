/*
 * Holds a player's status change at a table together with a chip count, decoded from a generic
 * server message by the static factory. The numeric status in the message becomes a PlayerStatus
 * enum here, whereas PlayerData keeps its status as a raw int.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;

import java.io.Serializable;

public class PlayerStatusData implements Serializable
{
    private int idTable;
    private int idPlayer;
    private PlayerStatus playerStatus;
    private long chips;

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

    public PlayerStatus getPlayerStatus()
    {
        return playerStatus;
    }

    public void setPlayerStatus(PlayerStatus playerStatus)
    {
        this.playerStatus = playerStatus;
    }

    public long getChips()
    {
        return chips;
    }

    public void setChips(long chips)
    {
        this.chips = chips;
    }

    public static PlayerStatusData getInstance(ServerMessageData messageData)
    {
        PlayerStatusData statusData = new PlayerStatusData();
        statusData.setIdPlayer(messageData.getIdPlayer());
        statusData.setIdTable(messageData.getIdTable());
        // value2 carries the chip count and value the status code; the code is narrowed to int
        // before PlayerStatus.getByValue looks it up, and whatever that lookup returns is stored
        // as is.
        statusData.setChips(messageData.getValue2());
        statusData.setPlayerStatus(PlayerStatus.getByValue((int) messageData.getValue()));
        return statusData;
    }
}
