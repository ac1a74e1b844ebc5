/*
 * Portrait hand-history controller that runs the base setup against this layout's hand-id
 * container.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class PortraitTableHandHistoryUIController extends HandHistoryUIController {

    @Override
    public void init(StockActivity stockActivity, int tableId) {

        // Adds the portrait layout's container id as the extra argument that the base init takes.
        super.init(stockActivity, tableId, R.id.handIdContainer);
    }
}
