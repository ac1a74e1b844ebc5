/*
 * Pushes tournament details to the registered TournamentDetailsCallback when tournament
 * information or a summary update arrives, but only for the tournament whose summaries id equals
 * PokerData's active table details summaries id. Both handlers look the summary up again in
 * PokerData by id rather than using the incoming payload. They then bundle it with the member's
 * own id, the summary's currency, the break-minute setting and the number-shortening setting.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class TournamentDetailController extends DefaultController<TournamentDetailsCallback> {

    private final PokerData pokerData;

    public TournamentDetailController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        // The summary is re-fetched from PokerData by tournament id; null means the tournament is
        // unknown, and nothing is dispatched.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        if (tournamentSummaries != null && tournamentSummaries.getId() == pokerData.getActiveTableDetailsSummariesId()) {
            int personalId = pokerData.getMemberProfile().getId();
            dispatchData(dtc -> dtc.tournamentInfo(tournamentSummaries,
                    personalId,
                    pokerData.getCurrencyForId(tournamentSummaries.getCurrency()),
                    pokerData.getSettings().getTournamentBreakMinutes(),
                    pokerData.getSettings().shouldShortenNumbers()));
        }
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        // The stored summary with the same id is used, not the passed-in object, so the view
        // receives whatever PokerData currently holds.
        TournamentSummaries updatedSummary = pokerData.getAnyTournamentSummaries(tournamentSummaries.getId());
        if (updatedSummary != null && updatedSummary.getId() == pokerData.getActiveTableDetailsSummariesId()) {
            int player = pokerData.getMemberProfile().getId();
            dispatchData(dt -> dt.tournamentInfo(updatedSummary,
                    player,
                    pokerData.getCurrencyForId(updatedSummary.getCurrency()),
                    pokerData.getSettings().getTournamentBreakMinutes(),
                    pokerData.getSettings().shouldShortenNumbers()));
        }
    }

}
