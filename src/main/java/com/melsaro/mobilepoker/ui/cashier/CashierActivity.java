/*
 * Hosts the cashier screen: a pager of tabs from CashierSectionPagerAdapter, a balance line and a
 * recent tables bar. The recent bar controller is replaced in createControllers and set up in
 * initControllers. When the game service connects, onGameServiceConnected fills the bar and shows
 * the cash balance in the default currency. Later balance and recent table updates arrive through
 * the callback methods. Moving to another page hides the soft keyboard.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class CashierActivity extends StockActivity implements RecentTableBarCallback,
        CashierCallback,
        ViewPager.OnPageChangeListener {

    /**
     * Starts as the Null variant, so calls made before createControllers swaps in the real
     * controller still have an object to go to.
     */
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    private PokerTextView balance;
    /**
     * Cleared when the activity is restored from saved state, so the cash sound plays only on a
     * fresh open and not after the activity is recreated.
     */
    private boolean isFirstCreate = true;

    @Override
    protected void initActivityViews(final ScreenOrientation screenOrientation, final Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        if (savedInstanceState != null) {
            isFirstCreate = false;
        }

        balance = (PokerTextView) findViewById(R.id.balance);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) { }

    @Override
    public void onPageSelected(final int position) {
        // Hides the keyboard on every page change, so a keyboard opened for one tab's input does
        // not stay over the next tab.
        AndroidUtil.hideSoftKeyboard(this);
    }

    @Override
    public void onPageScrollStateChanged(final int state) { }

    @Override
    public void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        if (isFirstCreate) {
            mediaPlayerController.setSongFromRaw(R.raw.ka_ching);
        }
        // The balance shown is the cash balance for the default currency's id, formatted as that
        // currency's user-friendly value.
        final CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        final PlayerBalanceData balance = pokerData.getCashCurrencyBalance(defaultCurrency.getId());
        this.balance.setText(defaultCurrency.getUserFriendlyValue(balance.getValue()));
    }

    @Override
    public void playerBalanceChanged(final CurrencyData currency, final PlayerBalanceData playerBalance) {
        this.balance.setText(currency.getUserFriendlyValue(playerBalance.getValue()));
    }

    @Override
    public void updateRecentBar(final List<RecentTablesData> recentTablesList) {
        recentBarViewController.updateRecentTableBar(recentTablesList);
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new CashierSectionPagerAdapter(getSupportFragmentManager());
    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        // Every kind of landscape uses the landscape layout; any other orientation uses the
        // portrait one.
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_cashier_layout;
        } else {
            return R.layout.portrait_cashier_layout;
        }
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.cashier);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void createControllers(final ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        // This activity is passed in as the controller's callback.
        recentBarViewController = new RecentBarViewController(true, this);
    }

    @Override
    public void initControllers(final ScreenOrientation screenOrientation, final PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        recentBarViewController.init();
    }


}
