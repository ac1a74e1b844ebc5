/*
 * Callback that receives the withdrawal response data, the currency and whether the user
 * verification popup was confirmed.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface WithdrawCallback extends Callback
{
  void requestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData, CurrencyData currency, boolean isUserVerifypopupConfirmed);
}
