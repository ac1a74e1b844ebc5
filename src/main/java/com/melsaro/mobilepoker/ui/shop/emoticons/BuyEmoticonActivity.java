/*
 * Shows the emoticon shop screen: the player's emotiken balance above a tabbed pager whose tabs
 * come from EmoticonAdapter. The balance is filled from PokerData when the game service connects,
 * and again on every onEmotikenBalanceChanged callback. Both paths go through updateBalance. The
 * two text views are looked up in initActivityViews, so updateBalance relies on that having run
 * before either path reaches it.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.service.controlers.EmotikenBalanceCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.BalanceChangeAnimationUtil;

public class BuyEmoticonActivity extends StockActivity implements EmotikenBalanceCallback {

    /**
     * Duration handed to BalanceChangeAnimationUtil for each balance-change animation.
     */
    private static final long ANIMATION_DURATION = 1500;
    private PokerTextView emoticonBalanceTextView;
    private PokerTextView balanceChangedTextView;

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);
        emoticonBalanceTextView = findViewById(R.id.emoticonBalanceTextView);
        balanceChangedTextView = findViewById(R.id.balanceChangedTextView);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Shows the balance PokerData already holds, so the screen has a value before any change
        // callback arrives.
        updateBalance(pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency());
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new EmoticonAdapter(getSupportFragmentManager());
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_emoticons);
    }

    @Override
    public void onEmotikenBalanceChanged(PlayerBalanceData playerBalance, CurrencyData currencyData) {
        updateBalance(playerBalance, currencyData);
    }

    /**
     * The previous text is read for the animation before setText replaces it; swapping the two
     * steps would compare the new value with itself. A non-null balance needs a non-null currency,
     * since the currency is dereferenced to format it. A null balance shows 0 without animating.
     */
    private void updateBalance(PlayerBalanceData emotikenBalance, CurrencyData emotikenCurrency) {
        if (emotikenBalance != null) {
            BalanceChangeAnimationUtil.animateBalanceChanged(emoticonBalanceTextView.getText().toString(), emotikenBalance, balanceChangedTextView, ANIMATION_DURATION);
            emoticonBalanceTextView.setText(emotikenCurrency.getUserFriendlyValue(emotikenBalance.getValue()));
        } else {
            emoticonBalanceTextView.setText(String.valueOf(0));
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_emoticon;
    }
}
