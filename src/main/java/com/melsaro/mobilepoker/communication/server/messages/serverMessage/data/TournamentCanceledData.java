/*
 * Holds the id of a cancelled tournament, taken by getInstance from a generic server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class TournamentCanceledData implements Serializable {

    private int IdTournament;

    public int getIdTournament() {
        return IdTournament;
    }

    public void setIdTournament(int idTournament) {
        IdTournament = idTournament;
    }

    /**
     * Copies only the tournament id and ignores every other field of the message.
     */
    public static TournamentCanceledData getInstance(ServerMessageData serverMessageData) {
        TournamentCanceledData result = new TournamentCanceledData();

        result.setIdTournament(serverMessageData.getIdTournament());
        return result;
    }

}
