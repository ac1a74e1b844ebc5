/*
 * Screen that lists contact entries and shows a recent-tables bar. Both controllers begin as Null
 * objects; createControllers replaces them with real ones, initControllers binds them to views,
 * and when the game service connects the contact list is filled from the settings in PokerData and
 * the recent bar from its recent tables. Later recent-table changes arrive through
 * updateRecentBar. The contact Null ignores init and update, so calls reaching it before
 * createControllers have no effect.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class ContactUsActivity extends StockActivity implements RecentTableBarCallback {

    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    /**
     * Replaced in createControllers; until then update calls on it do nothing.
     */
    ContactUsListViewController contactUsListViewController = new ContactUsListViewController.Null();

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        contactUsListViewController.update(data.getSettings().getContacts());
        recentBarViewController.updateRecentTableBar(data.getRecentTablesList());
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        contactUsListViewController = new ContactUsListViewController();
        recentBarViewController = new RecentBarViewController(true, this);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        recentBarViewController.init();
        // The RecyclerView is looked up in whichever layout getLayout chose for this orientation,
        // so both layouts need contact_list_recycler_view.
        contactUsListViewController.init(this, (RecyclerView) findViewById(R.id.contact_list_recycler_view));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Every landscape variant uses the landscape layout; all other orientations use portrait.
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_contact_list_activity : R.layout.portrait_contact_list_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.contact_us);
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> tables) {
        recentBarViewController.updateRecentTableBar(tables);
    }
}
