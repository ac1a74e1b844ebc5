/*
 * Turns gift-list and balance messages into GiftsCallback updates limited to the default currency
 * held in PokerData. Both handlers look up the default currency's id when their lambda runs. They
 * then read the gifts or the points balance for that id from PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class GiftsController extends DefaultController<GiftsCallback> {

    private final PokerData pokerData;

    public GiftsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> giftsArray) {
        dispatchData(callback -> {
            // The incoming array is not passed on; the gifts come from PokerData, filtered by the
            // default currency id.
            final int defaultPointsCurrencyId = pokerData.getDefaultCurrency().getId();
            callback.updateGifts(pokerData.getGiftsForCurrency(defaultPointsCurrencyId), pokerData.getDefaultCurrency(),
                    pokerData.getPointsCurrencyBalance(defaultPointsCurrencyId));
        });
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        dispatchData(callback -> {
            final int defaultPointsCurrencyId = pokerData.getDefaultCurrency().getId();
            callback.playerBalanceChanged(pokerData.getPointsCurrencyBalance(defaultPointsCurrencyId));
        });
    }
}
