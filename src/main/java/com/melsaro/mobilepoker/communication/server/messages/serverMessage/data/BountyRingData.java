/*
 * Holds a bounty event for one player at a table. The message's player and table ids and its three
 * numeric values fill the amount, the player's money and the bounty pot.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BountyRingData implements Serializable {
    private int playerId;
    private int tableId;
    private long amount;
    private long playerMoney;
    private long bountyPot;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getPlayerMoney() {
        return playerMoney;
    }

    public void setPlayerMoney(long playerMoney) {
        this.playerMoney = playerMoney;
    }

    public long getBountyPot() {
        return bountyPot;
    }

    public void setBountyPot(long bountyPot) {
        this.bountyPot = bountyPot;
    }

    /**
     * The mapping is purely by position: value is the amount, value2 the player's money and value3
     * the pot. No totals are checked or derived.
     */
    public static BountyRingData getInstance(ServerMessageData data) {
        BountyRingData result = new BountyRingData();
        result.setPlayerId(data.getIdPlayer());
        result.setTableId(data.getIdTable());
        result.setAmount(data.getValue());
        result.setPlayerMoney(data.getValue2());
        result.setBountyPot(data.getValue3());
        return result;
    }
}
