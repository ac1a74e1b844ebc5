/*
 * Controls the table chat/history button and the history drawer. init wires the button to open the
 * TABLE_HISTORY drawer and sets up the pager inside the left navigation view through
 * SectionPagerUIController. setVisibility then decides from table state and settings whether the
 * button shows, and openChat moves the pager to the chat page. init must run first, because the
 * other methods use the views it finds. The Null variant hides the button and ignores later calls.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.chat.HistoryPagerAdapter;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class HistoryTableController {
    public static final int ITEM_CHAT = 0;
    private View tableHistoryButton;
    private ViewPager historyViewPager;

    public void init(StockActivity activity, SettingsData gameSettings, int tableId,
                     ScreenOrientation screenOrientation) {
        View historyDrawerView = activity.findViewById(R.id.nav_view_left);

        tableHistoryButton = activity.findViewById(R.id.tableChat);
        tableHistoryButton.setOnClickListener(view -> activity.openDrawer(DrawerActor.TABLE_HISTORY));

        historyViewPager = historyDrawerView.findViewById(R.id.pager);
        // The adapter is only built here and handed over; this class keeps a reference to the
        // pager, not to the adapter.
        HistoryPagerAdapter historyPagerAdapter = new HistoryPagerAdapter(activity.getSupportFragmentManager());
        new SectionPagerUIController().init(historyPagerAdapter, historyDrawerView, gameSettings, tableId, screenOrientation);
    }

    public void setVisibility(TableData tableData, PlayerData playerData, SettingsData gameSettings) {
        // The rules apply in order. In a replay the button is hidden. Otherwise it shows if
        // observer chat is on, or if sit-out chat is on and the user is seated (playerData is
        // non-null), or if the seated player's status is READY. In every other case it is hidden,
        // and INVISIBLE keeps its layout space.
        if (tableData.isHandReplay()) {
            tableHistoryButton.setVisibility(View.INVISIBLE);
        } else {
            if (gameSettings.isObserverChatEnabled()) {
                tableHistoryButton.setVisibility(View.VISIBLE);
            } else if (gameSettings.isSitoutPlayerChatEnabled() && playerData != null) {
                tableHistoryButton.setVisibility(View.VISIBLE);
            } else if (playerData != null && playerData.getStatus() == PlayerStatus.READY.getValue()) {
                tableHistoryButton.setVisibility(View.VISIBLE);
            } else {
                tableHistoryButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void openChat() {
        // Page 0 is the chat page of the history pager.
        historyViewPager.setCurrentItem(ITEM_CHAT);
    }

    public static class Null extends HistoryTableController {

        @Override
        public void init(StockActivity activity, SettingsData gameSettings, int tableId, ScreenOrientation screenOrientation) {
            // GONE, unlike INVISIBLE, frees the button's space. No listener or pager is set up in
            // this variant.
            activity.findViewById(R.id.tableChat).setVisibility(View.GONE);
        }

        @Override
        public void setVisibility(TableData tableData, PlayerData playerData, SettingsData gameSettings) {

        }

        @Override
        public void openChat() {

        }
    }
}
