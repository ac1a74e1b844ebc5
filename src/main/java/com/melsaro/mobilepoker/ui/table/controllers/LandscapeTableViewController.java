/*
 * Sets the table background image for the landscape layout by overriding a hook of the base table
 * controller.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LandscapeTableViewController extends TableViewController {

    @Override
    protected void setTableBackgroundImage(StockActivity stockActivity) {
        // The drawable id is looked up for REGULAR_LANDSCAPE, so this controller always loads the
        // landscape background.
        ImageView tableImageView = stockActivity.findViewById(R.id.tableBackground);
        tableImageView.setImageDrawable(stockActivity.getResources().getDrawable(stockActivity.getResources().getPokerTableBackground(ScreenOrientation.REGULAR_LANDSCAPE)));
    }
}
