package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

/**
 * Gives the loaded transaction history list.
 */
public interface TransactionsHistoryCallback extends Callback {
    void transactionsHistory(List<TransactionsHistoryData> items);
}
