package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

/**
 * Receives the player's balances, the default currency and whether points should be shown for it,
 * to refresh the drawer.
 */
public interface UpdateDrawerDataCallback extends Callback {

    void updateDrawerData(List<PlayerBalanceData> playerBalanceList, CurrencyData defaultCurrency, boolean shouldShowPoints);

}
