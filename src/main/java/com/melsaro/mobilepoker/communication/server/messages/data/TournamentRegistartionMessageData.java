/*
 * Builds a tournament registration request. The id goes out under JSON key IdTournement, and the
 * boolean goes out as Value2, 1 for true and 0 for false.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TournamentRegistartionMessageData  {

    public TournamentRegistartionMessageData(int tournamentId, boolean value2) {
        IdTournament = tournamentId;
        this.value2 = value2?1:0;
    }

    @JsonProperty("IdTournement")
    private int IdTournament;
    @JsonProperty("Value2")
    private int value2;

}
