/*
 * Callback contract through which the theme chosen for a currency reaches listeners.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;

public interface ThemedCurrencyCallback extends Callback {
    void onChangeThemeForCurrency(PokerTheme pokerThemes);
}
