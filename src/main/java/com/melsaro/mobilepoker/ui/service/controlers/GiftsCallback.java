/*
 * Listener for the gift catalogue. updateGifts delivers one currency's gifts with that currency
 * and its balance, and playerBalanceChanged delivers only a new points balance.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

public interface GiftsCallback extends Callback {

    void updateGifts(List<GiftData> gifts, CurrencyData defaultCurrency, PlayerBalanceData balance);

    void playerBalanceChanged(PlayerBalanceData pointsBalance);
}
