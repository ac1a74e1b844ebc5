/*
 * Shows the player's account figures in the landscape table's navigation drawer. init runs the
 * base setup, then finds the three number views and shows or hides the loyalty section.
 * updateBalance writes into those views, so it must run only after init. Each balance update keeps
 * only the entries in the table currency and sends each account type to its own view.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class LandscapeTableSettingsViewController extends TableSettingsViewController {

    /**
     * Views filled by updateBalance; null until init has run.
     */
    private PokerTextView balance;
    private PokerTextView points;
    private PokerTextView moneyOnTable;

    @Override
    public void init(StockActivity stockActivity, LobbyDrawerSettings drawerSettings, CardSortType cardSortType, boolean isLoyaltyEnabled) {
        super.init(stockActivity, drawerSettings, cardSortType, isLoyaltyEnabled);
        // The drawer container is looked up on the activity, and all three number views are then
        // looked up inside it.
        View drawerLayoutRight = stockActivity.findViewById(R.id.nav_view_left);
        balance = drawerLayoutRight.findViewById(R.id.navigation_item_available_number);
        points = drawerLayoutRight.findViewById(R.id.navigation_item_points_number);
        moneyOnTable = drawerLayoutRight.findViewById(R.id.navigation_item_on_table_number);
        initLoyaltyPoints(drawerLayoutRight, isLoyaltyEnabled);
    }

    private void initLoyaltyPoints(View parent, boolean isLoyaltyEnabled) {
        // One visibility value drives both the loyalty container and its divider, so they appear
        // or vanish together; GONE also frees their layout space.
        int isLoyaltyEnabledMask = isLoyaltyEnabled ? View.VISIBLE : View.GONE;
        parent.findViewById(R.id.loyalty_container).setVisibility(isLoyaltyEnabledMask);
        parent.findViewById(R.id.loyalty_divider).setVisibility(isLoyaltyEnabledMask);
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> playerBalanceDatas, CurrencyData currency) {
        // Cash on the table can be split across several entries, so it is summed here and written
        // once after the loop; with no such entry the view shows a formatted zero.
        float onTableBalance = 0;

        for (PlayerBalanceData playerBalanceData : playerBalanceDatas) {
            // Entries in another currency match no branch and are skipped. For cash and points, a
            // later matching entry overwrites the text of an earlier one; if none matches, the
            // view keeps its previous text.
            if (playerBalanceData.getCurrency() == currency.getId() && playerBalanceData.getType() == AccountType.CASH.getValue()) {
                balance.setText(currency.getUserFriendlyValue(playerBalanceData.getValue()));
            } else if (playerBalanceData.getCurrency() == currency.getId() && playerBalanceData.getType() == AccountType.POINTS.getValue()) {
                points.setText(FormattingUtil.getFormattedValue(playerBalanceData.getValue()));
            } else if (playerBalanceData.getCurrency() == currency.getId() && playerBalanceData.getType() == AccountType.CASH_ON_TABLE.getValue()) {
                // Absolute values are summed, so entries of -50 and 30 give 80.
                onTableBalance += Math.abs(playerBalanceData.getValue());
            }
        }
        moneyOnTable.setText(currency.getUserFriendlyValue(onTableBalance, true));
    }
}
