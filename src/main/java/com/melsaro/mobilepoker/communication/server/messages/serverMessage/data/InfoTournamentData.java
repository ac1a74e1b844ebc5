/*
 * Wraps the tournament id of a tournament-info server message in a serializable object;
 * getInstance reads only that id and ignores the rest of the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament info for a table; only the tournament id is carried.
 */
public class InfoTournamentData implements Serializable {

    private int tournamentId;

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public static InfoTournamentData getInstance(ServerMessageData data) {
        InfoTournamentData result = new InfoTournamentData();
        // The table id in the message is not copied into this object.
        result.setTournamentId(data.getIdTournament());
        return result;
    }
}
