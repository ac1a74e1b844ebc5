package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

import java.util.List;
import java.util.Map;

public interface UpdateMenuDataCallback extends Callback {

    /**
     * defaultCurrencyId and worldCurrencyId let the menu mark the current currency among the
     * playable ones.
     */
    void updateMenuData(List<CurrencyData> playableCurrencies, int defaultCurrencyId, int worldCurrencyId, Map<Integer, Filters> filters);

}
