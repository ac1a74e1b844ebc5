/*
 * Shows the table's ring bounty in an on-screen badge, opens an information popup when the badge
 * is tapped, and anchors chip animations on that badge. init must run first, since it looks up the
 * badge views in the activity and builds the popup. parseBounty then shows or hides the badge on
 * each table update.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class TableBountyViewController {
    private PokerTextView tableBountyTextView;
    private RelativeLayout tableBountyLayout;

    protected PopupWindow popupWindow;

    public void init(StockActivity activity) {
        tableBountyLayout = activity.findViewById(R.id.tableBountyLayout);
        tableBountyTextView = activity.findViewById(R.id.tableBountyTextView);
        View popUpDetailsContainer = LayoutInflater.from(activity).inflate(R.layout.bounty_info_pop_up_layout, null);
        popupWindow = new PopupWindow(popUpDetailsContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
    }

    public void resetState() {
        AndroidUtil.hideView(tableBountyLayout);
    }

    /**
     * Only a positive bounty is shown; zero or less hides the badge. The click listener is set
     * again on each call, replacing the previous one.
     */
    public void parseBounty(TableData tableData) {
        if (tableData.getTableInformation().getRingBounty() > 0) {
            String userFriendlyValue = tableData.getCurrencyData().getUserFriendlyValue(tableData.getTableInformation().getRingBounty(), true);
            tableBountyTextView.setText(userFriendlyValue);
            tableBountyLayout.setOnClickListener(v -> openPopupWindow());
            AndroidUtil.showView(tableBountyLayout);
        } else {
            AndroidUtil.hideView(tableBountyLayout);
        }
    }

    /**
     * The y offset of minus the badge height lifts the popup so it lies over the badge instead of
     * below it, aligned to the right.
     */
    private void openPopupWindow() {
        popupWindow.showAsDropDown(
                tableBountyLayout,
                0,
                -tableBountyLayout.getHeight(),
                Gravity.RIGHT
        );
    }

    /**
     * ChipsView animates from the bounty badge as its source.
     */
    public void animateBountyWon(ChipsView targetView, BountyRingData bountyRingData) {
        targetView.moveFromViewAnimation(tableBountyLayout);
    }

    /**
     * ChipsView animates toward the bounty badge as its target.
     */
    public void animateBountyCollected(ChipsView targetView, BountyRingData bountyRingData) {
        targetView.moveToViewAnimation(tableBountyLayout);
    }
}
