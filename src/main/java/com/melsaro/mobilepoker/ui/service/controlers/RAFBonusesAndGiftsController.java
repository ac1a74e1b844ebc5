/*
 * Refreshes the RAF bonus list whenever either bonus data or gift data arrives. Both handlers
 * ignore their arguments and instead read the bonuses from PokerData for the default currency's
 * id.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class RAFBonusesAndGiftsController extends DefaultController<RAFBonusesAndGiftsCallback> {

    private final PokerData pokerData;

    public RAFBonusesAndGiftsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleRAFBonusesData(ArrayList<RAFBonusData> rAFBonusesData) {
        // The currency id is read once, when the event arrives, while the bonus lookup itself runs
        // only when the lambda runs.
        final int currencyId = pokerData.getDefaultCurrency().getId();
        dispatchData(callback -> callback.updateRAFBonusesAndGifts(pokerData.getRAFBonusesForCurrency(currencyId)));
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> giftsData) {
        // A gift arrival triggers the same bonus refresh; no gift data reaches the callback.
        final int currencyId = pokerData.getDefaultCurrency().getId();
        dispatchData(callback -> callback.updateRAFBonusesAndGifts(pokerData.getRAFBonusesForCurrency(currencyId)));
    }
}
