/*
 * Pairs a tournament's summaries with one of its table ids for the tables list; the tables
 * fragment creates it empty and then sets both values.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import com.melsaro.mobilepoker.ui.service.controlers.TournamentSummariesWrapper;

/**
 * One table of a running tournament, with the tournament it belongs to; filled through the
 * wrapper's setters.
 */
public class TournamentDetailsTableData extends TournamentSummariesWrapper {

    public TournamentDetailsTableData() {
        super(null, 0);
    }
}
