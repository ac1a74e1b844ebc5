/*
 * Describes a blind level for a table in a tournament: the level number, small blind and ante read
 * from a generic message. toString formats these values as stake text.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BlindLevelData implements Serializable {


    private long blindLevel;
    private long smallBlindAmount;
    private int anteAmount;

    private int idTable;

    private int idTournament;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public long getBlindLevel() {
        return blindLevel;
    }

    public void setBlindLevel(long blindLevel) {
        this.blindLevel = blindLevel;
    }

    public long getSmallBlindAmount() {
        return smallBlindAmount;
    }

    public void setSmallBlindAmount(long smallBlindAmount) {
        this.smallBlindAmount = smallBlindAmount;
    }

    public int getAnteAmount() {
        return anteAmount;
    }

    public void setAnteAmount(int anteAmount) {
        this.anteAmount = anteAmount;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    /**
     * The ids are copied directly. value, value2 and value3 become the level, small blind and
     * ante, in that order.
     */
    public static BlindLevelData getInstance(ServerMessageData data) {
        BlindLevelData result = new BlindLevelData();
        result.setIdTournament(data.getIdTournament());
        result.setIdTable(data.getIdTable());
        result.setBlindLevel((int) data.getValue());
        result.setSmallBlindAmount((int) data.getValue2());
        result.setAnteAmount((int) data.getValue3());
        return result;
    }

    @Override
    public String toString() {
        // The big blind is never stored and always shows as twice the small blind. For example,
        // small blind 50 with ante 0 gives "50/100", and with ante 10 gives "50/100/10".
        String result = Long.toString(this.smallBlindAmount);
        result += "/" + Long.toString(smallBlindAmount * 2);
        // An ante of zero is left out of the text entirely, rather than shown as "/0".
        if (anteAmount != 0) {
            result += "/" + Long.toString(anteAmount);
        }
        return result;
    }
}
