/*
 * Shows the current hand id in the portrait table's header text view; init must run before
 * setHandId. Subclasses decide when the id is set.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public abstract class PortraitHandIdViewController extends HandIdViewController {

    protected PokerTextView handIdTv;

    @Override
    public void init(StockActivity activity) {
        // Does not call super.init, so no base setup runs here.
        handIdTv = activity.findViewById(R.id.tableHandId);
    }

    protected void setHandId(int handId) {
        handIdTv.setText(String.valueOf(handId));
    }
}
