/*
 * Shows the ring-game lobby list and forwards all work to an orientation-specific UI controller.
 * createControllers picks the landscape or portrait controller. createControllersView gives that
 * controller its root view. The lifecycle starts and stops its load timer. Table and banner data
 * reach it twice: once as a snapshot when the game service connects, then on each RingGameCallback
 * update.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.service.controlers.RingGameCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;

public class RingGameFragment extends StockFragment implements RingGameCallback {

    /**
     * Starts as the Null controller so lifecycle and callback calls have a non-null target before
     * createControllers replaces it.
     */
    private RingGameFragmentUIController ringGameFragmentUIController = new RingGameFragmentUIController.Null();

    @Override
    public void onResume() {
        super.onResume();

        // The load timer runs only between resume and pause, so it is not active while the
        // fragment is hidden.
        ringGameFragmentUIController.startLoadTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        ringGameFragmentUIController.stopLoadTimer();
    }

    @Override
    public void createControllers(ScreenOrientation orientation) {
        // Any landscape variant gets the landscape controller; all other orientations get
        // portrait, matching the layout chosen in getLayout.
        if (orientation.isAnyLandscape()) {
            ringGameFragmentUIController = new LandscapeRingGameFragmentUIController(getStockActivity());
        } else {
            ringGameFragmentUIController = new PortraitRingGameFragmentUIController(getStockActivity());
        }
    }

    @Override
    public void createControllersView(View rootView) {
        super.createControllersView(rootView);

        // initView goes to whichever controller createControllers last installed, so that call
        // must come first for the real controller to get the view.
        ringGameFragmentUIController.initView(rootView);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            return R.layout.landscape_ring_lobby_fragment;
        } else {
            return R.layout.portrait_ring_lobby_fragment;
        }
    }

    @Override
    public void updateRingTables(ArrayList<RingSummariesData> ringSummaries, int bannersMobilesEvery, List<BannerData> banners, CurrencyData defaultCurrency, boolean doNotDelay) {
        ringGameFragmentUIController.updateBannersAndData(banners, bannersMobilesEvery, ringSummaries, defaultCurrency, doNotDelay);
    }

    @Override
    public void onGameServiceConnected(PokerData value) {
        super.onGameServiceConnected(value);

        final List<BannerData> banners = value.getSettings().getBanners();
        final int bannersMobilesEvery = value.getSettings().getBannersMobilesEvery();
        // Pushes the service's current ring tables and banners right after connecting; true asks
        // for no delay, so the list fills at once.
        ringGameFragmentUIController.updateBannersAndData(banners, bannersMobilesEvery, value.getTableSummariesDataList(TableType.RING), value.getDefaultCurrency(), true);
    }
}
