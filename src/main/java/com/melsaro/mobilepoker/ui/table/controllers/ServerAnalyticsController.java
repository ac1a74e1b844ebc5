/*
 * Reports each hand start to the server together with the screen orientation and the table id.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.requests.HandStartOrientationRequest;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class ServerAnalyticsController {

    public void logHandStart(StockActivity stockActivity, ScreenOrientation currentOrientation, int tableId) {
        // Every portrait variant counts as portrait; every other orientation is reported as
        // landscape.
        int orient = (currentOrientation.isAnyPortrait()) ? 3 : 2; // 2 for Landscape, 3 for Portrait
        stockActivity.sendMessage(HandStartOrientationRequest.create(orient, tableId));
    }
}
