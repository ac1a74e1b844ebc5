/*
 * Hand-history controller for the lobby; it passes a fixed view id to the base init instead of
 * taking one from the caller.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LobbyHandHistoryUIController extends HandHistoryUIController {
    @Override
    public void init(StockActivity stockActivity, int tableId) {
        super.init(stockActivity, tableId, R.id.navigation_item_hand_history);

    }
}
