package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

/**
 * Landscape variant that fills the left navigation drawer with the player's cash balance, points
 * and money currently on tables. init runs the base setup, finds the three number views inside
 * nav_view_left, and shows the loyalty container and its divider only when friendsAvailable is
 * true. updateBalance scans the balance list for entries in the given currency and writes each
 * figure to its view.
 */
public class LandscapeLobbySettingsViewController extends LobbySettingsViewController {

    private PokerTextView points;
    private PokerTextView balance;
    private PokerTextView moneyOnTable;

    @Override
    public void init(StockActivity context, LobbyDrawerSettings lobbyDrawerSettings, boolean friendsAvailable) {
        // The base init runs first; the lookups below then search only inside the nav_view_left
        // view.
        super.init(context, lobbyDrawerSettings, friendsAvailable);
        View profileView = context.findViewById(R.id.nav_view_left);

        balance = profileView.findViewById(R.id.navigation_item_available_number);
        points = profileView.findViewById(R.id.navigation_item_points_number);
        moneyOnTable = profileView.findViewById(R.id.navigation_item_on_table_number);

        profileView.findViewById(R.id.loyalty_container).setVisibility(friendsAvailable ? View.VISIBLE : View.GONE);
        profileView.findViewById(R.id.loyalty_divider).setVisibility(friendsAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> playerBalanceList, CurrencyData currencyData, CurrencyData virtualCurrency, boolean friendsAvailable) {
        // This local shadows the moneyOnTable field, which is the text view written at the end
        // through this.moneyOnTable.
        float moneyOnTable = 0;

        for (PlayerBalanceData playerBalanceData: playerBalanceList) {
            // Only entries in currencyData's currency count. If several CASH entries match, the
            // last one written wins, and with none the view keeps its old text.
            if (playerBalanceData.getCurrency() == currencyData.getId() && playerBalanceData.getType() == AccountType.CASH.getValue()) {
                this.balance.setText(currencyData.getUserFriendlyValue(playerBalanceData.getValue()));
            } else if (playerBalanceData.getCurrency() == currencyData.getId() && playerBalanceData.getType() == AccountType.POINTS.getValue()) {
                this.points.setText(FormattingUtil.getFormattedValue(playerBalanceData.getValue()));
            } else if (playerBalanceData.getCurrency() == currencyData.getId() && playerBalanceData.getType() == AccountType.CASH_ON_TABLE.getValue()) {
                // Each on-table value is added as its absolute value, so entries of -50 and 20
                // give 70.
                moneyOnTable += Math.abs(playerBalanceData.getValue());
            }
        }

        // Written on every call, so with no on-table entries the view shows the formatted zero.
        this.moneyOnTable.setText(currencyData.getUserFriendlyValue(moneyOnTable, true));
    }
}
