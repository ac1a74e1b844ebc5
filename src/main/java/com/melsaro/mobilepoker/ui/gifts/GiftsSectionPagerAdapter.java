/*
 * Builds the gift dialog's tabs from server settings: rake back, bonuses, referrer and tickets, in
 * that fixed order, each added only when its setting allows it. Whether tab titles show follows a
 * separate setting for each orientation.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class GiftsSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Each tab type has a fixed id that does not shift when earlier tabs are left out; with rake
     * back hidden, the bonuses tab sits at position 0 yet keeps id 1.
     */
    private static final int RAKEBACK_ID = 0;
    private static final int BONUSES_ID = 1;
    private static final int REFER_BONUSES_ID = 2;
    private static final int TICKETS_ID = 3;

    public GiftsSectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends to the caller's list in place. With rake back off and the rest on, it adds bonuses,
     * referrer and tickets in that order. Titles example: portrait setting on, landscape setting
     * off, isLandscape true gives showTitles false.
     */
    @Override
    protected void addTabs(Context context, SettingsData settingsData, int currencyId,
                           List<PokerTab> tabs, boolean isLandscape) {

        String rakeBackTitle = context.getResources().getString(R.string.rake_back);
        String bonusesTitle = context.getResources().getString(R.string.bonuses);
        String referrerTitle = context.getResources().getString(R.string.referrer);
        String ticketsTitle = context.getResources().getString(R.string.tickets);

        // Titles follow a separate setting for each orientation. isLandscape selects the
        // landscape setting.
        boolean showTitles = (settingsData.shouldShowGiftsTabTitlePortrait() && !isLandscape)
                || (settingsData.shouldShowGiftsTabTitleLandscape() && isLandscape);

        if (settingsData.shouldHaveGiftsRakeBackTab()) {
            PokerTab rakeBackTab = new PokerTab(rakeBackTitle, RAKEBACK_ID, R.drawable.tab_bonus_rakeback, showTitles, new RakeBackFragment());
            tabs.add(rakeBackTab);
        }
        // The bonuses and referrer tabs also depend on the current currency id.
        if (settingsData.shouldHaveGiftsBonusesTab(currencyId)) {
            PokerTab bonusesTab = new PokerTab(bonusesTitle, BONUSES_ID, R.drawable.tab_bonus_bonuses, showTitles, new BonusesFragment());
            tabs.add(bonusesTab);
        }
        if (settingsData.shouldHaveReferBonusesTab(currencyId)) {
            PokerTab referrerTab = new PokerTab(referrerTitle, REFER_BONUSES_ID, R.drawable.tab_raf_bonuses, showTitles, new ReferrerBonusesFragment());
            tabs.add(referrerTab);
        }
        if (settingsData.shouldHaveGiftsTicketsTab()) {
            PokerTab ticketsTab = new PokerTab(ticketsTitle, TICKETS_ID, R.drawable.tab_bonus_tickets, showTitles, new TicketsFragment());
            tabs.add(ticketsTab);
        }
    }
}
