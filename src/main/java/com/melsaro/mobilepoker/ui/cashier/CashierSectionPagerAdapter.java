/*
 * Builds the cashier's tab list. addTabs appends up to five tabs, in this order: deposit,
 * withdraw, history, transfer and verify. Each tab is added only when the settings allow it, and
 * carries its title, id, icon, label flag and a new fragment. Whether tab titles show depends on
 * the setting for the current orientation.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.WithdrawFragment;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class CashierSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * These ids are fixed and separate from a tab's place in the list. When earlier tabs are
     * turned off, a tab keeps its id but moves up; for example, with deposit off, withdraw (id 1)
     * comes first.
     */
    private static final int DEPOSIT_ID = 0;
    private static final int WITHDRAW_ID = 1;
    private static final int HISTORY_ID = 2;
    private static final int TRANSFER_ID = 3;
    private static final int VERIFY_ID = 4;

    public CashierSectionPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void addTabs(final Context context, final SettingsData settingsData, final int currencyId, final List<PokerTab> tabs, final boolean isLandscape) {
        final String depositTitle = context.getResources().getString(R.string.deposit_tab_label);
        final String withdrawTitle = context.getResources().getString(R.string.withdraw_tab_label);
        final String historyTitle = context.getResources().getString(R.string.history_tab_label);
        final String transferTitle = context.getResources().getString(R.string.transfer_tab_label);
        final String verifyTitle = context.getResources().getString(R.string.verify_tab_label);

        // Titles show in portrait only if the portrait setting is on, and in landscape only if the
        // landscape setting is on. Because && binds tighter than ||, each side pairs one setting
        // with its orientation.
        final boolean showLabel = settingsData.shouldShowCashierTabTitlePortrait() && !isLandscape ||
                settingsData.shouldShowCashierTabTitleLandscape() && isLandscape;

        if (settingsData.shouldHaveDeposit()) {
            // A new fragment is created on each call, so every tab list built gets its own
            // instances.
            tabs.add(new PokerTab(depositTitle, DEPOSIT_ID, R.drawable.tab_cashier_deposit, showLabel, new DepositFragment()));
        }

        if (settingsData.shouldHaveWithdraw()) {
            tabs.add(new PokerTab(withdrawTitle, WITHDRAW_ID, R.drawable.tab_cashier_withdraw, showLabel, new WithdrawFragment()));
        }

        if (settingsData.shouldHaveHistory()) {
            tabs.add(new PokerTab(historyTitle, HISTORY_ID, R.drawable.tab_cashier_history, showLabel, new HistoryFragment()));
        }

        if (settingsData.shouldHaveTransfer()) {
            tabs.add(new PokerTab(transferTitle, TRANSFER_ID, R.drawable.tab_cashier_transfer, showLabel, new TransferFragment()));
        }

        if (settingsData.shouldHaveVerify()) {
            tabs.add(new PokerTab(verifyTitle, VERIFY_ID, R.drawable.tab_cashier_verify, showLabel, new VerifyFragment()));
        }
    }
}
