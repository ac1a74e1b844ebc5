/*
 * Shows the current and previous hand ids on the landscape table. init finds the views and must
 * run before populateData, which fills them. A previous id of zero or more is shown and made
 * clickable, and a click sends a HandReplayRequest for that hand to the server through the
 * activity. A negative previous id hides its container. The tableId and online arguments are not
 * read.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class LandscapeHandIdViewController extends HandIdViewController {

    private PokerTextView previousIdTv;
    private PokerTextView handIdTv;
    private View previousIdContainer;

    @Override
    public void init(StockActivity stockActivity) {
        previousIdTv = stockActivity.findViewById(R.id.tablePreviousHandId);
        handIdTv = stockActivity.findViewById(R.id.tableHandId);
        previousIdContainer = stockActivity.findViewById(R.id.previousIdContainer);
    }

    @Override
    public void populateData(StockActivity stockActivity, int handId, int previousHandId, String tableId, boolean online) {
        setHandId(handId);
        setPreviousId(stockActivity, previousHandId);
    }

    protected void setHandId(int handId) {
        // The id is shown as a plain decimal number.
        handIdTv.setText(String.valueOf(handId));
    }

    private void setPreviousId(StockActivity stockActivity, int previousId) {
        // A negative previous id means there is none to show. INVISIBLE keeps the container's
        // space, so the rest of the layout does not shift.
        if (previousId < 0) {
            previousIdContainer.setVisibility(View.INVISIBLE);
            return;
        }
        previousIdContainer.setVisibility(View.VISIBLE);
        previousIdTv.setText(String.valueOf(previousId));
        setPreviousHandListener(stockActivity, previousId);
    }

    private void setPreviousHandListener(StockActivity stockActivity, int previousId) {
        if (previousId < 0) {
            return;
        }
        // Each call replaces the listener, so a click always requests replay of the most recently
        // shown previous hand.
        previousIdTv.setOnClickListener(v -> stockActivity.sendMessage(HandReplayRequest.create(previousId)));
    }
}
