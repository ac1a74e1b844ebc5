/*
 * Pushes the theme tied to a currency to theme listeners when the default currency changes locally
 * or currency information arrives. Both triggers resolve a currency id and share one theme lookup
 * in PokerData, and a currency without a theme dispatches nothing.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class ThemedCurrencyController extends DefaultController<ThemedCurrencyCallback> {

    private final PokerData pokerData;

    public ThemedCurrencyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        handleThemeForCurrency(data.getCurrencyId());
    }

    @Override
    protected void handleCurrenciesInfo(List<CurrencyData> currencyData) {
        handleThemeForCurrency(pokerData.getDefaultCurrency().getId());
    }

    private void handleThemeForCurrency(int currencyId) {
        PokerTheme themeForCurrency = pokerData.getThemeForCurrency(currencyId);
        if (themeForCurrency != null) {
            dispatchData(themeCallback -> themeCallback.onChangeThemeForCurrency(themeForCurrency));
        }
    }
}
