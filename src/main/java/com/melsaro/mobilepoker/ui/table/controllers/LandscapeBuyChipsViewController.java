/*
 * Controls the landscape buy-chips button, which has an image background. Once setButtonListener
 * has run, tapping it sends a local request to open the buy-chips dialog with the given buy
 * interval. init must come first because it finds the button. Text updates are ignored, and show
 * or hide just toggles the button.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LandscapeBuyChipsViewController extends BuyChipsViewController {

    private View buyChipsButton;

    @Override
    public void init(StockActivity stockActivity) {
        buyChipsButton = stockActivity.findViewById(R.id.pokerTableBuyChipsBtn);
        buyChipsButton.setBackground(stockActivity.getResources().getDrawable(R.drawable.buy_chips));
    }

    @Override
    public void setButtonListener(StockActivity activity, int buyInterval) {
        buyChipsButton.setOnClickListener(view -> activity.sendLocalMessage(LocalOpenBuyChipsDialogRequest.create(buyInterval)));
    }

    @Override
    protected void setBuyChipsText(String text) {

    }

    @Override
    public void showButtons() {
        AndroidUtil.showView(buyChipsButton);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(buyChipsButton);
    }
}
