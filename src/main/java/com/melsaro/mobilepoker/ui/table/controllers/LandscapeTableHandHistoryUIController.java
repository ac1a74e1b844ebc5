/*
 * Landscape hand history controller; it only supplies R.id.handIdContainer as the extra view id to
 * the base init.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LandscapeTableHandHistoryUIController extends HandHistoryUIController{

    @Override
    public void init(StockActivity stockActivity, int tableId) {
        super.init(stockActivity, tableId, R.id.handIdContainer);
    }
}
