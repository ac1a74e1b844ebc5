/*
 * Screen that lists the available casinos above a recent-tables bar. Both controllers start as
 * Null objects and are replaced in createControllers. initControllers then sets them up with the
 * root view and the casino server address. Each time the game service connects, they are fed the
 * recent tables and the casino list.
 */
package com.melsaro.mobilepoker.ui.casino;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class CasinoListActivity extends StockActivity implements RecentTableBarCallback {

    /**
     * Null instances make calls that arrive before createControllers do nothing instead of
     * throwing NullPointerException.
     */
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    CasinoListViewController casinoListViewController = new CasinoListViewController.Null();

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        casinoListViewController.updateData(pokerData.getCasinosInfo());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_casino_list_activity;
        }

        return R.layout.portrait_casino_list_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.casino_lobby);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);

        recentBarViewController = new RecentBarViewController(true, this);
        casinoListViewController = new CasinoListViewController(this);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);

        // initView creates the adapter that updateData later writes to, so it must run first.
        casinoListViewController.initView(getRootView());
        recentBarViewController.init();
        // Stores the casino server address used to locate each row's image.
        casinoListViewController.init(pokerData.getServerConfigData().getCasinoServer());
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> recentTablesDataList) {
        recentBarViewController.updateRecentTableBar(recentTablesDataList);
    }
}
