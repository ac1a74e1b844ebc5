/*
 * Describes a player taking a seat: the table and player ids, the chosen seat index, the new
 * player's data and a time limit for buying chips in seconds. The static factory fills every field
 * from a generic server message, taking the seat index from value and the seconds from value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerTakeSeatData implements Serializable
{
    private int idTable;
    private int idPlayer;
    private int seatIndex; // the seat to which player want to sit
    private PlayerData playerData; // details of new player on table
    private int secondsToBuyChips;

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

    public int getSeatIndex()
    {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex)
    {
        this.seatIndex = seatIndex;
    }

    public int getSecondsToBuyChips()
    {
        return secondsToBuyChips;
    }

    public void setSecondsToBuyChips(int secondsToBuyChips)
    {
        this.secondsToBuyChips = secondsToBuyChips;
    }

    public static PlayerTakeSeatData getInstance(ServerMessageData messageData)
    {
        PlayerTakeSeatData takeSeatData = new PlayerTakeSeatData();
        takeSeatData.setIdTable(messageData.getIdTable());
        takeSeatData.setIdPlayer(messageData.getIdPlayer());
        // Both generic numeric slots are narrowed to int with a cast: value becomes the seat index
        // here and value2 the seconds to buy chips below, so values 3 and 60 give seat 3 with 60
        // seconds.
        takeSeatData.setSeatIndex((int) messageData.getValue());
        takeSeatData.setPlayerData(messageData.getPlayerData());
        takeSeatData.setSecondsToBuyChips((int) messageData.getValue2());
        return takeSeatData;
    }

}
