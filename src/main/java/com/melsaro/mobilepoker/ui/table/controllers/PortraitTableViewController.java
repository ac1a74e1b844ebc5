/*
 * Sets the portrait table's background image from the regular-portrait table background the
 * activity's resources provide.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class PortraitTableViewController extends TableViewController {

    @Override
    protected void setTableBackgroundImage(StockActivity stockActivity) {
        ImageView tableBackground = stockActivity.findViewById(R.id.tableBackground);

        // getPokerTableBackground is a method of the activity's resources object and gives the
        // drawable id for REGULAR_PORTRAIT.
        tableBackground.setImageDrawable(stockActivity.getResources().getDrawable
                (stockActivity.getResources().getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
    }
}
