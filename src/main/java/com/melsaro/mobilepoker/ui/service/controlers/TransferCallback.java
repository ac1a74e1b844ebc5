/*
 * View-side callback for money transfers: a local transfer request checked against the balance,
 * and the server's transfer response with the currency to show it in.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;

public interface TransferCallback extends Callback {

    void onTransfer(int currencyId, long transferAmount, boolean insufficientBalance);

    void onTransferMoneyResponse(TransferMoneyData data, CurrencyData currency);

}
