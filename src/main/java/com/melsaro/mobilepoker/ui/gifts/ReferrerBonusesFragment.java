/*
 * Hosts the referrer bonus screen and feeds it data through one ReferrerBonusUiController. The
 * controller is built in createControllers and wired to the inflated layout in
 * createControllersView. In initControllers it receives the default currency and the member's id.
 * Bonus lists reach it from two paths: the service-connect handler sends the bonuses filtered to
 * the default currency, and the RAFBonusesAndGiftsCallback update passes its list on unchanged.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.ui.service.controlers.RAFBonusesAndGiftsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.List;

/**
 * The ReferrerBonusesFragment is responsible for showing ui and controlling user interaction in Referrer Bonuses and Gifts Screen
 *
 */
public class ReferrerBonusesFragment extends StockFragment implements RAFBonusesAndGiftsCallback {
    private ReferrerBonusUiController referrerBonusUiController;

    public ReferrerBonusesFragment() {
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        // Built here and used by every later step, so this must run before the view and init steps
        // below.
        referrerBonusUiController = new ReferrerBonusUiController(getStockActivity());
    }

    @Override
    protected void createControllersView(View view) {
        super.createControllersView(view);
        referrerBonusUiController.initView(view);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_bonuses_layout;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        referrerBonusUiController.init(pokerData.getDefaultCurrency(), pokerData.getMemberProfile().getId());
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        // Only bonuses for the default currency's id are shown when the service connects.
        referrerBonusUiController.updateData(pokerData.getRAFBonusesForCurrency(defaultCurrency.getId()));
    }

    @Override
    public void updateRAFBonusesAndGifts(List<RAFBonusData> rafBonusData) {
        // Callback updates go straight to the controller with no currency filtering here.
        referrerBonusUiController.updateData(rafBonusData);
    }

}
