/*
 * Forwards jackpot wins to JackpotCallback listeners. It adds the currency of the table where the
 * win occurred and the active table id, both from PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class JackpotController extends DefaultController<JackpotCallback> {

    private final PokerData pokerData;

    public JackpotController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleJackpotWon(JackpotWonData jackpotWonData) {
        TableData tableData = pokerData.getTableData(jackpotWonData.getTableId());
        // A win on a table that PokerData does not hold is still dispatched, with a null currency.
        final CurrencyData currencyData = tableData != null ? tableData.getCurrencyData() : null;

        dispatchData(callback -> callback.onJackpotWon(jackpotWonData, currencyData, pokerData.getActiveTableId()));
    }
}
