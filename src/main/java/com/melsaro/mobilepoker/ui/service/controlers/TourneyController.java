/*
 * Refreshes the regular-tournament lobby list. Currency changes, filter updates, table summaries,
 * tournament summary updates, live lobby tournament data and ticket responses all funnel into one
 * dispatch. That dispatch sends every tournament-type table summary, the default currency and the
 * ticket list to the callback. The incoming payloads are ignored, and everything is read from
 * PokerData each time.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.RegularTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class TourneyController extends DefaultController<RegularTournamentCallback> {

    private final PokerData pokerData;

    public TourneyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // True asks the view to re-apply its filtering, because the currency used for display has
        // changed.
        dispatchTournament(true);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        dispatchTournament(false);
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        dispatchTournament(false);
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData liveLobbyTournamentData) {
        dispatchTournament(false);
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        dispatchTournament(true);
    }

    @Override
    protected void handleTicketsResponse(List<Ticket> data) {
        dispatchTournament(false);
    }

    /**
     * applyFilter is true only for currency and filter changes; every other event passes false and
     * just refreshes the data.
     */
    private void dispatchTournament(boolean applyFilter) {
        dispatchData(t -> t.updateTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT),
                pokerData.getDefaultCurrency(),
                pokerData.getTickets(),
                applyFilter));
    }

}
