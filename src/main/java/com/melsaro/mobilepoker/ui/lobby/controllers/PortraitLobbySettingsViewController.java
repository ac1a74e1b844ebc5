/*
 * Portrait form of the lobby drawer controller that also shows the player's balances. init finds
 * the balance container after the shared setup. Each updateBalance call rebuilds that container
 * from scratch: it sums chips on tables, builds one row per account type in the application
 * currency, then adds rows in a fixed order. That order is available cash, money in play, loyalty
 * points (only when showPoints is set) and, if found, the virtual currency balance.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.HashMap;
import java.util.List;

public class PortraitLobbySettingsViewController extends LobbySettingsViewController {
    private LinearLayout balanceContainer;

    @Override
    public void init(StockActivity stockActivity, LobbyDrawerSettings drawerSettings, boolean showPoints) {
        super.init(stockActivity, drawerSettings, showPoints);
        balanceContainer = stockActivity.findViewById(R.id.navigation_item_portrait_balance_container);
    }

    @Override
    public void updateBalance(final List<PlayerBalanceData> playerBalanceDatas,
                              final CurrencyData applicationCurrency, final CurrencyData virtualCurrencyData, final boolean showPoints) {
        // Clearing first makes repeated calls replace the rows rather than append duplicates.
        balanceContainer.removeAllViews();
        // Rows are keyed by account type, so a later balance of the same type replaces the earlier
        // row.
        HashMap<AccountType, View> children = new HashMap<>();
        Context context = balanceContainer.getContext();
        long moneyOnTable = 0;
        PlayerBalanceData virtualCurrency = null;

        for (PlayerBalanceData playerBalanceData : playerBalanceDatas) {
            if (playerBalanceData.getCurrency() == applicationCurrency.getId()) {
                if (playerBalanceData.getType() == AccountType.CASH_ON_TABLE.getValue()) {
                    // Chips on tables are summed by absolute value, so entries of -300 and 200
                    // give 500 in play. They are skipped for the rest of the loop and never become
                    // a row of their own.
                    moneyOnTable += Math.abs(playerBalanceData.getValue());
                    continue;
                } else {
                    children.put(AccountType.getByValue(playerBalanceData.getType()),
                            getBalanceChild(playerBalanceData, applicationCurrency,
                                    stockActivity.getLayoutInflater(), context));
                }
            }
            // Tested for every entry that is not chips on table. When several entries match, the
            // last one is the one shown.
            if (CurrencyData.isVirtualCurrency(playerBalanceData.getCurrency())) {
                virtualCurrency = playerBalanceData;
            }
        }

        // Rows are added in a fixed order, whatever the order of the incoming list. Account types
        // other than cash and points are built but never added.
        View cashChild = children.get(AccountType.CASH);
        if (cashChild != null) {
            balanceContainer.addView(cashChild);
        }
        // The in-play row is always added, even when the sum is zero.
        addMoneyOnTableChild(applicationCurrency, moneyOnTable, stockActivity.getLayoutInflater());

        if (showPoints) {
            View loyaltyPointsChild = children.get(AccountType.POINTS);
            if (loyaltyPointsChild != null) {
                balanceContainer.addView(loyaltyPointsChild);
            }
        }
        if (virtualCurrency != null) {
            addVirtualCurrency(virtualCurrencyData, virtualCurrency, stockActivity.getLayoutInflater());
        }
    }

    /**
     * The label is the virtual currency name followed by a colon. The value is formatted by the
     * virtual currency's own definition, not the application currency's.
     */
    private void addVirtualCurrency(CurrencyData virtualCurrencyData, PlayerBalanceData virtualBalanceData, LayoutInflater inflater) {
        View child = inflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = child.findViewById(R.id.balanceText);
        PokerTextView balanceValue = child.findViewById(R.id.balanceValue);
        balanceText.setText(String.format("%s:", virtualCurrencyData.getName()));
        balanceValue.setText(virtualCurrencyData.getUserFriendlyValue(virtualBalanceData.getValue(), true));
        balanceContainer.addView(child);
    }

    private void addMoneyOnTableChild(CurrencyData applicationCurrency,
                                      long moneyOnTable, LayoutInflater inflater) {
        View child = inflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = child.findViewById(R.id.balanceText);
        PokerTextView balanceValue = child.findViewById(R.id.balanceValue);
        balanceText.setText(R.string.in_play);
        balanceValue.setText(applicationCurrency.getUserFriendlyValue(moneyOnTable, true));
        balanceContainer.addView(child);
    }

    /**
     * Points are shown as the raw number. A cash balance is labelled with the available string and
     * any other type with the currency name, and both are formatted through the application
     * currency.
     */
    private View getBalanceChild(PlayerBalanceData playerBalanceData,
                                 CurrencyData applicationCurrency,
                                 LayoutInflater inflater, Context context) {
        View child = inflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = child.findViewById(R.id.balanceText);
        PokerTextView balanceValue = child.findViewById(R.id.balanceValue);
        if (playerBalanceData.getType() == AccountType.POINTS.getValue()) {
            balanceText.setText(context.getString(R.string.loyalty_points));
            balanceValue.setText(String.valueOf(playerBalanceData.getValue()));
        } else {
            if (playerBalanceData.getType() == AccountType.CASH.getValue()) {
                balanceText.setText(context.getString(R.string.available));
            } else {
                balanceText.setText(applicationCurrency.getName());
            }
            balanceValue.setText(applicationCurrency.getUserFriendlyValue(playerBalanceData.getValue(), true));
        }
        return child;
    }
}
