/*
 * Listener contract for the ring lobby list. It receives the ring summaries, the settings'
 * banners-every value as a position, the banners to show, the default currency and a flag telling
 * it whether to reset filters.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.ArrayList;
import java.util.List;

public interface RingGameCallback extends Callback {

    void updateRingTables(ArrayList<RingSummariesData> ringSummariesDataList,
                          int bannersPosition,
                          List<BannerData> bannersToShow,
                          CurrencyData defaultCurrency,
                          boolean shouldResetFilters);
}
