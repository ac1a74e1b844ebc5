/*
 * Portrait layout version of the buy-chips controls: a main button and a secondary labelled
 * button, and both open the same buy-chips dialog. init looks up the two views and must run before
 * the listener, visibility and text methods.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitBuyChipsViewController extends BuyChipsViewController {

    private View buyChipsButton;
    private PokerButton buyChipsSecondaryButton;

    @Override
    public void init(StockActivity stockActivity) {
        buyChipsButton = stockActivity.findViewById(R.id.pokerTableBuyChipsBtn);
        // Replaces whatever background the layout gives the main button with the buy_chips
        // drawable.
        buyChipsButton.setBackground(stockActivity.getResources().getDrawable(R.drawable.buy_chips));
        buyChipsSecondaryButton = stockActivity.findViewById(R.id.pokerTableBuyChipsSecondaryBtn);
    }

    @Override
    public void setButtonListener(StockActivity stockActivity, int productId) {
        // Both buttons capture the same productId, so either one opens the dialog for the same
        // product. Calling this again replaces both listeners.
        buyChipsButton.setOnClickListener(v -> stockActivity.sendLocalMessage(LocalOpenBuyChipsDialogRequest.create(productId)));
        buyChipsSecondaryButton.setOnClickListener(v -> stockActivity.sendLocalMessage(LocalOpenBuyChipsDialogRequest.create(productId)));
    }

    @Override
    public void showButtons() {
        AndroidUtil.showView(buyChipsButton);
        AndroidUtil.showView(buyChipsSecondaryButton);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(buyChipsButton);
        AndroidUtil.hideView(buyChipsSecondaryButton);
    }

    @Override
    protected void setBuyChipsText(String text) {
        // Only the secondary button gets a label; the main button shows only its drawable.
        buyChipsSecondaryButton.setText(text);
    }

}
