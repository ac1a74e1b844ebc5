/*
 * Builds a bid notification from a generic server message and exposes it through plain getters and
 * setters. The static factory is the only code here that reads the message: it takes the table and
 * player ids, then the bet amount and the player's balance from the message's two generic value
 * slots.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerBidActionData implements Serializable
{
    private int tableId;
    private int playerId;
    private long moneyBet;
    private long playerBalance;

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
    }

    public int getPlayerId()
    {
        return playerId;
    }

    public void setPlayerId(int playerId)
    {
        this.playerId = playerId;
    }

    public long getMoneyBet()
    {
        return moneyBet;
    }

    public void setMoneyBet(long moneyBet)
    {
        this.moneyBet = moneyBet;
    }

    public long getPlayerBalance()
    {
        return playerBalance;
    }

    public void setPlayerBalance(long playerSum)
    {
        this.playerBalance = playerSum;
    }

    /**
     * Maps getValue to moneyBet and getValue2 to playerBalance, so a message carrying 200 and 1800
     * yields moneyBet 200 and playerBalance 1800.
     */
    public static PlayerBidActionData getInstance(ServerMessageData messageData)
    {
        PlayerBidActionData playerBid = new PlayerBidActionData();
        playerBid.setTableId(messageData.getIdTable());
        playerBid.setPlayerId(messageData.getIdPlayer());
        playerBid.setMoneyBet(messageData.getValue());
        playerBid.setPlayerBalance(messageData.getValue2());
        return playerBid;
    }
}
