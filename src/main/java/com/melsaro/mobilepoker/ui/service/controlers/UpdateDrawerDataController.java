/*
 * Refreshes drawer data when the default currency changes, reading balances, the default currency
 * and its show-points flag from PokerData rather than from the change message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class UpdateDrawerDataController extends DefaultController<UpdateDrawerDataCallback> {

    private final PokerData pokerData;

    public UpdateDrawerDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        dispatchData(dt -> dt.updateDrawerData(pokerData.getPlayerBalanceList(),
                pokerData.getDefaultCurrency(),
                pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId())));
    }

}
