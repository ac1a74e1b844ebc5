/*
 * Rebuilds the menu data when the default currency changes. The playable currencies, the default
 * and world currency ids and the filter map are all read from PokerData, and the change message
 * itself is not used.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class UpdateMenuDataController extends DefaultController<UpdateMenuDataCallback> {

    private final PokerData pokerData;

    public UpdateMenuDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        dispatchData(dt -> dt.updateMenuData(pokerData.getPlayableCurrencies(),
                pokerData.getDefaultCurrency().getId(),
                pokerData.getWorldCurrencyId(),
                pokerData.getFilters()));
    }

}
