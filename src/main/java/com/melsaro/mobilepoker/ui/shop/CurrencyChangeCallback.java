/*
 * Receives the shop's selected currency, both the first one and each later pick.
 */
package com.melsaro.mobilepoker.ui.shop;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

public interface CurrencyChangeCallback {
    void onCurrencyChanged(CurrencyData data);
}
