/*
 * Receives a deposit start response with the default currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;

public interface DepositCallback extends Callback {
    void onDepositResponse(DepositInitiateResponseData data, CurrencyData currencyData);
}
