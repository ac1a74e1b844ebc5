/*
 * Reports the player's balance in the default currency whenever a balance update or a withdrawal
 * response arrives. Neither handler reads the incoming data. Both re-read the default currency and
 * its cash balance from PokerData, so callbacks always get the stored state instead of the message
 * contents.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.cashier.CashierCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CashierController extends DefaultController<CashierCallback> {
    private final PokerData pokerData;

    public CashierController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerBalance(final PlayerBalanceData data) {
        final CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        // Other code checks this lookup for null, so callbacks may receive a null balance here.
        final PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(defaultCurrency.getId());
        dispatchData(callback -> callback.playerBalanceChanged(defaultCurrency, cashCurrencyBalance));
    }

    @Override
    protected void handleRequestWithdrawalResponse(final RequestWithdrawalResponseData data) {
        // Same lookup as the balance handler, because a withdrawal changes the same stored
        // balance.
        final CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        final PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(defaultCurrency.getId());
        dispatchData(callback -> callback.playerBalanceChanged(defaultCurrency, cashCurrencyBalance));
    }
}
