/*
 * Pushes ring-game lobby data to listeners: the ring table summaries, the banner interval and
 * banners from settings, and the default currency. Five events trigger it. Currency changes and
 * filter updates ask listeners to reset their filters, while summary, live-lobby ring and
 * live-lobby selection updates keep them.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class RingController extends DefaultController<RingGameCallback> {

    private final PokerData pokerData;

    public RingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData defaultCurrencyChangedData) {
        // Passes true, so listeners reset their filters along with the currency switch.
        dispatchRing(true);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> summaries) {
        // Data refreshes pass false, which leaves the user's filters in place.
        dispatchRing(false);
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        dispatchRing(false);
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        dispatchRing(false);
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData filterData) {
        dispatchRing(true);
    }

    private void dispatchRing(boolean shouldResetFilters) {
        // Every value except the reset flag is read inside the lambda, when the callback runs; the
        // flag is fixed at call time.
        dispatchData(callback -> callback.updateRingTables(
                pokerData.getTableSummariesDataList(TableType.RING),
                pokerData.getSettings().getBannersMobilesEvery(),
                pokerData.getSettings().getBanners(),
                pokerData.getDefaultCurrency(),
                shouldResetFilters));
    }
}
