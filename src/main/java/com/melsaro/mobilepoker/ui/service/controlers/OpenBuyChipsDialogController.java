/*
 * Opens the buy-chips dialog only when the request targets the table PokerData holds as active.
 * The cash balance for that table's currency is looked up when the callback runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class OpenBuyChipsDialogController extends DefaultController<OpenBuyChipsDialogCallback> {

    private final PokerData pokerData;

    public OpenBuyChipsDialogController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData localOpenBuyChipsDialogData) {
        TableData activeTable = pokerData.getActiveTable();
        // Requests for any other table, or requests made while no table is active, are dropped.
        if (activeTable != null && activeTable.getTableInformation().getId() == localOpenBuyChipsDialogData.getTableId()) {
            dispatchData(callback -> callback.openBuyChipsDialog(activeTable, pokerData.getCashCurrencyBalance(activeTable.getCurrencyData().getId())));
        }
    }
}
