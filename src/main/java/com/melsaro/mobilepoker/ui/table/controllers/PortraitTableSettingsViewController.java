/*
 * Portrait table settings drawer that adds a close button on top of the base setup and leaves the
 * balance display empty. Wiring the close button uses the inherited stockActivity field, so it
 * runs after super.init.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.util.List;

public class PortraitTableSettingsViewController extends TableSettingsViewController {

    @Override
    public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings,
                     CardSortType cardSortType, boolean isBidKeyboardEnabled) {
        super.init(stockActivity, lobbyDrawerSettings, cardSortType, isBidKeyboardEnabled);

        initCloseDrawer();
    }

    private void initCloseDrawer() {
        // The close item's click closes the activity's drawer.
        stockActivity.findViewById(R.id.navigation_item_close)
                .setOnClickListener((view) -> stockActivity.closeDrawer());
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> balances, CurrencyData currencyData) {

    }
}
