/*
 * Carries a server prompt offering a player an add-on during a tournament pause. It copies the
 * table, tournament and player ids and a pause length from one generic message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class AskPlayerAddOnData implements Serializable {
    /**
     * Holds the raw message value as copied by getInstance, with no unit conversion.
     * AskPlayerRebuyData, by contrast, turns its minutes into an end timestamp.
     */
    private long pauseDuration;
    private int idTable;
    private int idTournament;
    private int playerId;

    public long getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(long pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    /**
     * Only primitive fields are read from the message, so the result keeps no link to the message
     * object once built.
     */
    public static AskPlayerAddOnData getInstance(ServerMessageData data) {
        AskPlayerAddOnData result = new AskPlayerAddOnData();
        result.setPauseDuration(data.getValue());
        result.setPlayerId(data.getIdPlayer());
        result.setIdTable(data.getIdTable());
        result.setIdTournament(data.getIdTournament());
        return result;
    }
}
