/*
 * Shows the chat-bubble shop screen, which is a tabbed pager from ChatBubbleAdapter under an
 * action-bar theme, plus the player's emotiken balance. The balance is drawn through updateBalance
 * from two sources. The first is PokerData when the game service connects, and the second is each
 * new balance reported by onEmotikenBalanceChanged. updateBalance relies on the two text views
 * looked up in initActivityViews.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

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

public class BuyChatBubblesActivity extends StockActivity implements EmotikenBalanceCallback {

    /**
     * Passed to BalanceChangeAnimationUtil with each balance update as the duration argument of
     * the change animation.
     */
    private static final long ANIMATION_DURATION = 1500;
    private PokerTextView balanceTextView;
    private PokerTextView balanceChangedTextView;

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);

        balanceTextView = findViewById(R.id.bubbleBalanceTextView);
        balanceChangedTextView = findViewById(R.id.bubbleBalanceChangedTextView);
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        updateBalance(data.getEmotikenBalance(), data.getEmotikenCurrency());
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new ChatBubbleAdapter(getSupportFragmentManager());
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_chat_bubbles);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_buy_chat_bubbles;
    }

    @Override
    public void onEmotikenBalanceChanged(PlayerBalanceData balance, CurrencyData currency) {
        updateBalance(balance, currency);
    }

    public void updateBalance(PlayerBalanceData balance, CurrencyData currency) {
        if (balance != null) {
            // The old text is read before the setText below replaces it, so the animation receives
            // both the previously shown value and the new balance.
            BalanceChangeAnimationUtil.animateBalanceChanged(balanceTextView.getText().toString(), balance, balanceChangedTextView, ANIMATION_DURATION);
            // currency is used without a null check, so callers must pass a non-null currency
            // whenever balance is non-null.
            balanceTextView.setText(currency.getUserFriendlyValue(balance.getValue()));
            return;
        }

        // With no balance yet (null), the view shows 0 and no animation runs.
        balanceTextView.setText(String.valueOf(0));
    }
}
