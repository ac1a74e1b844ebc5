/*
 * Keeps the Spin & Go lobby list current. A currency change, a filter update, a tournament summary
 * update or a table summary update each cause one refresh. That refresh hands the SPIN_N_GO table
 * summaries, the default currency and the tickets from PokerData to SpinNGoTournamentCallback
 * listeners. The triggers differ only in the forceUpdate flag.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SpinNGoTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class SpinNGoController extends DefaultController<SpinNGoTournamentCallback> {
    private final PokerData pokerData;

    public SpinNGoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // Currency and filter changes come from the user and set forceUpdate true, while the
        // summary updates below set it to false.
        dispatchSpinNGo(true);
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        dispatchSpinNGo(false);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        dispatchSpinNGo(false);
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        dispatchSpinNGo(true);
    }

    /**
     * The list, currency and tickets are all fetched from PokerData inside the lambda, so
     * listeners see the stored state at dispatch time, not the triggering payload.
     */
    private void dispatchSpinNGo(boolean forceUpdate) {
        dispatchData(callback -> {
            callback.updateTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO), pokerData.getDefaultCurrency(),
                    pokerData.getTickets(), forceUpdate);
        });
    }
}
