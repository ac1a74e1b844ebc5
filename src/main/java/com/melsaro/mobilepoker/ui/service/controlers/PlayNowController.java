/*
 * Rebuilds the play-now table view whenever the default currency, table summaries, live-lobby ring
 * data, play-now filters or live-lobby selection change. Each of the five overridden handlers
 * ignores its argument and calls one shared method. That method reads the play-now summaries, the
 * filters and the default currency from the shared PokerData and hands them to updateTables
 * through dispatchData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class PlayNowController extends DefaultController<PlayNowCallback> {

    /**
     * Shared state holder that is queried on every dispatch; the controller keeps no copy of the
     * data itself.
     */
    private final PokerData pokerData;

    public PlayNowController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData defaultCurrencyChangedData) {
        dispatchPlayNowData();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> summaries) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        dispatchPlayNowData();
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        dispatchPlayNowData();
    }

    /**
     * The getters sit inside the lambda body, so their values reflect PokerData when the lambda
     * runs, not when the triggering event arrived.
     */
    private void dispatchPlayNowData() {
        dispatchData(it -> it.updateTables(
                pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                pokerData.getPlayNowFilters(),
                pokerData.getDefaultCurrency()));
    }
}
