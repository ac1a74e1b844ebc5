/*
 * Portrait hand-id display that shows the current hand number and, when one exists, a tappable
 * previous-hand number that asks the server for a replay of that hand. init extends the base setup
 * with the previous-hand view, which must be found before populateData runs.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitHandIdViewController extends PortraitHandIdViewController {

    private PokerTextView previousIdTv;

    @Override
    public void init(StockActivity stockActivity) {
        super.init(stockActivity);
        previousIdTv = stockActivity.findViewById(R.id.tablePreviousHandId);
    }

    @Override
    public void populateData(StockActivity stockActivity, int currentHand, int previousHand, String handId, boolean isTournament) {
        setPreviousHand(stockActivity, previousHand);
        setHandId(stockActivity, currentHand);
    }

    protected void setHandId(Context context, int hand) {
        // The hand number is formatted as decimal text before being put into the placeholder
        // string.
        String text = context.getString(R.string.hand_id_placeholder, String.valueOf(hand));
        handIdTv.setText(text);
    }

    private void setPreviousHand(StockActivity stockActivity, int previousHandId) {
        // A negative previous hand id means there is no previous hand, so the view is hidden. The
        // text below is still set, which is harmless while the view is hidden.
        if (previousHandId < 0) {
            AndroidUtil.hideView(previousIdTv);
        } else {
            AndroidUtil.showView(previousIdTv);
        }

        setPreviousHandListener(stockActivity, previousHandId);

        String text = stockActivity.getString(R.string.previous_hand_placeholder, String.valueOf(previousHandId));
        previousIdTv.setText(text);
    }

    private void setPreviousHandListener(StockActivity stockActivity, int previousHandId) {
        // For a negative id no listener is set, and any listener from an earlier call stays on the
        // view. For example, with previousHandId 1234 a tap sends HandReplayRequest.create(1234).
        if (previousHandId < 0) {
            return;
        }

        previousIdTv.setOnClickListener(v -> stockActivity.sendMessage(HandReplayRequest.create(previousHandId)));
    }

}
