/*
 * Keeps the Sit & Go lobby list current. Currency changes, filter updates, tournament summary
 * updates and table summary updates each lead to one refresh. That refresh sends the SIT_N_GO
 * table summaries, the default currency and the tickets from PokerData to SngTournamentCallback
 * listeners. Event payloads are ignored; only the forceUpdate flag differs between triggers.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SngTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class SitNGoController extends DefaultController<SngTournamentCallback> {
    private final PokerData pokerData;

    public SitNGoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // Local, user-driven changes such as currency and filter pass forceUpdate true, while
        // server summary updates pass false.
        dispatchSitNGO(true);
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        dispatchSitNGO(false);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        dispatchSitNGO(false);
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        dispatchSitNGO(true);
    }

    /**
     * Every value is read from PokerData at dispatch time, so each trigger sends the current full
     * list rather than the change it carried.
     */
    private void dispatchSitNGO(boolean forceUpdate) {
        dispatchData(callback -> {
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO), pokerData.getDefaultCurrency(),
                    pokerData.getTickets(), forceUpdate);
        });
    }
}
