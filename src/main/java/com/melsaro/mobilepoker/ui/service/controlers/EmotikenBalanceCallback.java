/*
 * Receives the emotiken balance together with its currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

public interface EmotikenBalanceCallback extends Callback {
    void onEmotikenBalanceChanged(PlayerBalanceData playerBalanceData, CurrencyData defaultCurrency);
}
