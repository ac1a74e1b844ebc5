/*
 * Callback that reports a changed player balance for a currency; CashierActivity implements it by
 * reformatting its balance line.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface CashierCallback extends Callback {
    void playerBalanceChanged(CurrencyData currency, PlayerBalanceData playerBalance);
}
