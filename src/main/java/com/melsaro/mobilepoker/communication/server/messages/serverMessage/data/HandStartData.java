/*
 * Gathers the details of a new hand at a table. getInstance always sets the table id, hand id and
 * player number. It then reads up to three optional entries from the message's values list, so a
 * shorter or null list leaves the jackpot prize, ring bounty and straddle flag at 0 and false.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class HandStartData implements Serializable {
    private int idTable;
    private int playerNumber;
    private int idHand;
    private long ringBounty;
    private boolean isStraddle;
    private long jackPotPrize;

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdHand() {
        return idHand;
    }

    public void setIdHand(int idHand) {
        this.idHand = idHand;
    }

    public long getRingBounty() {
        return ringBounty;
    }

    public void setRingBounty(long ringBounty) {
        this.ringBounty = ringBounty;
    }

    public boolean isStraddle() {
        return isStraddle;
    }

    public void setStraddle(boolean straddle) {
        isStraddle = straddle;
    }

    public long getJackPotPrize() {
        return jackPotPrize;
    }

    public void setJackPotPrize(long jackPotPrize) {
        this.jackPotPrize = jackPotPrize;
    }

    public static HandStartData getInstance(ServerMessageData data) {
        HandStartData handStartData = new HandStartData();
        handStartData.setIdTable(data.getIdTable());
        handStartData.setIdHand((int) data.getValue());
        handStartData.setPlayerNumber((int) data.getValue2());

        // Each optional entry has its own size check. A list of exactly 4 sets only the straddle
        // flag, 5 adds the ring bounty, and 6 or more adds the jackpot prize too. Indexes 0 to 2
        // are not read here.
        if (data.getValues() != null && data.getValues().size() >= 6) {
            handStartData.setJackPotPrize(data.getValues().get(5));
        }
        if (data.getValues() != null && data.getValues().size() >= 5) {
            handStartData.setRingBounty(data.getValues().get(4));
        }
        if (data.getValues() != null && data.getValues().size() >= 4) {
            // Any positive entry means straddle; 0 or a negative number leaves it false.
            handStartData.setStraddle(data.getValues().get(3) > 0);
        }
        return handStartData;
    }
}
