/*
 * Reads a server push that pairs a tournament id with its replacement summary, both filled by
 * Jackson from their annotated keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A changed tournament summary pushed by the server: the tournament id and its new summary, which
 * replaces the stored one.
 */
public class TournamentSummaryUpdatedData implements Serializable {

    /**
     * Read from its own key, separately from the Id field inside the summary.
     */
    @JsonProperty("IdTournament")
    private int idTournament;
    /**
     * Null when the message carries no "Summary".
     */
    @JsonProperty("Summary")
    private TournamentSummaries tournamentSummaries;

    public int getIdTournament() {
        return idTournament;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }
}
