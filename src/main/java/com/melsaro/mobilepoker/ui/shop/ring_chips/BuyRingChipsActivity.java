/*
 * Screen for buying ring chips with a currency. createControllers builds the
 * BuyRingChipsUIController, and initControllers, once PokerData is available, binds it to the root
 * view and passes it the playable currencies and the virtual currency. The controller field is set
 * only in createControllers, so initControllers depends on that having run first. Server events
 * arrive through BuyRingChipsCallback. Package lists are passed to the controller, while a
 * successful purchase and insufficient funds each show only a short toast.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.BuyRingChipsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class BuyRingChipsActivity extends StockActivity implements BuyRingChipsCallback {

    private BuyRingChipsUIController buyRingChipsUIController;

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        this.buyRingChipsUIController = new BuyRingChipsUIController(this, screenOrientation);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data) {
        super.initControllers(screenOrientation, data);
        // initView creates the adapter that updateData later writes to, so the views are ready
        // before currencies are set or packages arrive.
        buyRingChipsUIController.initView(getRootView());
        buyRingChipsUIController.initCurrencies(data.getPlayableCurrencies(), data.getVirtualCurrency());
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_ring_chips);
    }

    @Override
    public void onCurrencyPackages(List<CurrencyPackage> currencyPackages) {
        // The controller keeps this whole list and filters it against the picker's selection
        // itself.
        buyRingChipsUIController.updateData(currencyPackages);
    }

    @Override
    public void onNotEnoughFunds() {
        Toast.makeText(this, R.string.not_enough_funds_emotiken_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuyCurrencyPackageSuccess() {
        Toast.makeText(this, R.string.successfully_bought_currency_package, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_ring_chips;
    }
}
