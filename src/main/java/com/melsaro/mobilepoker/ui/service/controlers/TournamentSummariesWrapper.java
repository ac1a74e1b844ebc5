/*
 * Serializable pair of a tournament summary and a table id, with plain getters and setters and no
 * validation.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.io.Serializable;

public class TournamentSummariesWrapper implements Serializable {

    /**
     * Writing the wrapper with Java serialization fails with NotSerializableException unless the
     * object held here is serializable as well.
     */
    private TournamentSummaries tournamentSummaries;

    private int tableId;

    public TournamentSummariesWrapper(TournamentSummaries tournamentSummaries, int tableId) {
        this.tournamentSummaries = tournamentSummaries;
        this.tableId = tableId;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public void setTournamentSummaries(TournamentSummaries tournamentSummaries) {
        this.tournamentSummaries = tournamentSummaries;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

}
