package com.melsaro.mobilepoker.ui.table.controllers;

import android.graphics.drawable.AnimationDrawable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ImBackFlashingAnimationDrawable;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class SitOutViewController {

    /**
     * Only init is overridden, as a no-op, so the views and the popup menu stay null.
     */
    public static class Null extends SitOutViewController {
        @Override
        public void init(StockActivity stockActivity) {
            // do nothing
        }
    }

    private AppCompatTextView tableSeatOut;
    private AppCompatTextView tableSeatOutIAmBack;
    private PopupMenu popupMenu;

    public void init(StockActivity stockActivity) {
        tableSeatOut = stockActivity.findViewById(R.id.table_seat_out);
        tableSeatOutIAmBack = stockActivity.findViewById(R.id.table_seat_out_i_am_back);

        tableSeatOut.setBackgroundDrawable(ResourcesCompat.getDrawable(stockActivity.getResources(),
                R.drawable.leave_table_sitout, stockActivity.getTheme()));
        tableSeatOutIAmBack.setBackgroundDrawable(ResourcesCompat.getDrawable(stockActivity.getResources(),
                R.drawable.leave_table_sitout_iam_back, stockActivity.getTheme()));
        AnimationDrawable imBackFrameAnimation = new ImBackFlashingAnimationDrawable(stockActivity.getResources());
        tableSeatOutIAmBack.setBackgroundDrawable(imBackFrameAnimation);
        imBackFrameAnimation.start();

        // The menu is anchored to the sit-out button and inflated once here; every later tap shows
        // the same instance.
        popupMenu = new PopupMenu(stockActivity, tableSeatOut);
        popupMenu.getMenuInflater().inflate(R.menu.sitout, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            LocalUserInteractionPerformActionData.PerformActionType performActionType;
            if (item.getItemId() == R.id.sitout_next_bb) {
                performActionType = LocalUserInteractionPerformActionData.PerformActionType.SIT_OUT_NEXT_BB;
            } else if (item.getItemId() == R.id.sitout_next_hand) {
                performActionType = LocalUserInteractionPerformActionData.PerformActionType.SIT_OUT_NEXT_HAND;
            } else {
                // An item id that matches neither option throws, so an item added to the sitout
                // menu needs a matching branch here.
                throw new IllegalStateException("Unknown Sitout PopupMenu id: " + item.getItemId());
            }
            stockActivity.sendLocalMessage(LocalUserInteractionRequest.perform(performActionType));
            // Returning true marks the click as handled.
            return true;
        });

        tableSeatOut.setOnClickListener(view -> popupMenu.show());

        tableSeatOutIAmBack.setOnClickListener(view -> stockActivity.sendLocalMessage(LocalUserInteractionRequest.perform(
                LocalUserInteractionPerformActionData.PerformActionType.SIT_OUT_I_AM_BACK)));
    }

    public void setVisibility(TableData tableData, PlayerData me) {
        // Both buttons are hidden during a hand replay or when the local player is not seated (me
        // is null).
        if (tableData.isHandReplay() || me == null) {
            tableSeatOut.setVisibility(View.GONE);
            tableSeatOutIAmBack.setVisibility(View.GONE);
        } else if (me.getStatus() == PlayerStatus.READY.getValue()) {
            tableSeatOut.setVisibility(View.VISIBLE);
            tableSeatOutIAmBack.setVisibility(View.GONE);
        } else {
            tableSeatOutIAmBack.setVisibility(View.VISIBLE);
            tableSeatOut.setVisibility(View.GONE);
        }
        handlePopupItems(tableData);
    }


    public void handlePopupItems(TableData tableData) {
        // popupMenu is null until init has run, so in that case the method does nothing.
        if (popupMenu == null) {
            return;
        }

        MenuItem nextSbBBItem = popupMenu.getMenu().findItem(R.id.sitout_next_bb);

        int activePlayersCount = tableData.getTableInformation().getActivePlayersCount();

        // The "next big blind" option is shown only with three or more active players. For
        // example, with 2 active players it is hidden, and only "next hand" stays available.
        nextSbBBItem.setVisible(activePlayersCount > 2);
    }
}
