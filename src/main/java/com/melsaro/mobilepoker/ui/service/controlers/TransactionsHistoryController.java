/*
 * Forwards a received transaction history list to the registered callback unchanged, without
 * consulting PokerData or filtering entries.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.List;

public class TransactionsHistoryController extends DefaultController<TransactionsHistoryCallback> {

    @Override
    protected void handleTransactionHistory(List<TransactionsHistoryData> data) {
        dispatchData(tr -> tr.transactionsHistory(data));
    }

}
