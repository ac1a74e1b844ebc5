/*
 * Hosts the emotiken shop screen and forwards its data to a BuyEmotikensUIController. When the
 * game service connects, it sets the title from the virtual currency name. It then either asks the
 * server for the package list, if PokerData has none yet, or hands the stored packages to the
 * controller. Package lists and balance changes arriving through the shop callbacks are passed on
 * the same way, and a successful purchase shows a short toast.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetEmotikenPackagesRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.EmotikenBalanceCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmotikenCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class BuyEmotikensActivity extends StockActivity implements ShopEmotikenCallback, EmotikenBalanceCallback {

    /**
     * Starts as the no-op Null controller, so callbacks that arrive before createControllers do
     * nothing instead of touching views that do not exist yet.
     */
    private BuyEmotikensUIController emotikensUIController = new BuyEmotikensUIController.Null(null);

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_buy_emotikens;
    }

    @Override
    public void createControllers(ScreenOrientation orientation) {
        super.createControllers(orientation);
        emotikensUIController = new BuyEmotikensUIController(this);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        super.initControllers(orientation, pokerData);
        // Views must be found before setOrientation sets the grid layout manager on the recycler,
        // and init must supply the redirect buttons that updateData later iterates over.
        emotikensUIController.initView(getRootView());
        emotikensUIController.setOrientation(orientation);
        emotikensUIController.init(pokerData.getSettings().getShopConfig().getEmotikenCurrencyType(),
                pokerData.getVirtualCurrency(), pokerData.getSettings().getShopConfig().getEmoticonRedirectButtons());
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        CurrencyData virtualCurrency = pokerData.getVirtualCurrency();
        if (virtualCurrency != null) {
            setPokerTitle(getString(R.string.buy_with_placeholder,virtualCurrency.getName()));
        }

        // Only a missing list triggers a request; an empty list is passed to the controller, which
        // shows the no-packages message.
        if (pokerData.getEmotikenPackages() == null) {
            sendMessage(GetEmotikenPackagesRequest.create());
        }
        else {
            emotikensUIController.updateData(pokerData.getAllEmotikenPackages());
        }
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        // Starts blank; onGameServiceConnected sets the real title once the virtual currency is
        // known.
        return "";
    }

    @Override
    public void onEmotikenPackages(List<EmotikenPackageData> emotikenPackages) {
        emotikensUIController.updateData(emotikenPackages);
    }

    @Override
    public void onEmotikenBalanceChanged(PlayerBalanceData playerBalanceData, CurrencyData virtualCurrency) {
        emotikensUIController.updateBalance(playerBalanceData, virtualCurrency);
    }

    @Override
    public void onSuccessfullyBought() {
        Toast.makeText(this,getString(R.string.success),Toast.LENGTH_SHORT).show();
    }
}
