/*
 * Tells listeners about emotiken balance changes after a balance update or a package purchase.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class EmotikenBalanceController extends DefaultController<EmotikenBalanceCallback> {
    private final PokerData pokerData;

    public EmotikenBalanceController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        // Only virtual currency balances trigger a dispatch. The values sent are read from
        // PokerData, not taken from the message.
        if (CurrencyData.isVirtualCurrency(data.getCurrency())) {
            dispatchData(callback -> callback.onEmotikenBalanceChanged(pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency()));
        }
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {
        // Every package purchase dispatches the balance stored in PokerData.
        dispatchData(callback -> callback.onEmotikenBalanceChanged(pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency()));
    }
}
