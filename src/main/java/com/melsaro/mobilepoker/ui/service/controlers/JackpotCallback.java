/*
 * Listener told of a jackpot win, with the winning table's currency (null if unknown) and the
 * currently active table id.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;

public interface JackpotCallback extends Callback {
    void onJackpotWon(JackpotWonData data, CurrencyData currencyData, int activeTableId);
}
