/*
 * Shop screen that shows the purchase sections enabled in the settings as a grid of buttons. The
 * controller is created and initialized through the StockActivity hooks, and the field starts as a
 * no-op Null controller, so calls made before createControllers do nothing. When the game service
 * connects, the activity builds the virtual-currency item and, using the ShopConfig flags, the
 * full item list, then hands it to the UI controller. Each item opens its own purchase activity.
 */
package com.melsaro.mobilepoker.ui.shop;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.BuyChatBubblesActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikensActivity;
import com.melsaro.mobilepoker.ui.shop.ring_chips.BuyRingChipsActivity;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketsActivity;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends StockActivity {

    /**
     * The Null variant absorbs calls until createControllers swaps in the real controller.
     */
    private ShopUIController shopUIController = new ShopUIController.Null();

    @Override
    public void createControllers(ScreenOrientation orientation) {
        super.createControllers(orientation);
        shopUIController = new ShopUIController();
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        super.initControllers(orientation, pokerData);
        // updateUI relies on the recycler view and grid that init sets up.
        shopUIController.init(this, orientation);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        CurrencyData virtualCurrency = pokerData.getVirtualCurrency();

        // With no virtual currency, no list is built at all, so the shop stays empty even when
        // some sections are enabled.
        if (virtualCurrency != null) {
            EmotikenCurrencyType emotikenCurrencyType = pokerData.getSettings().getShopConfig().getEmotikenCurrencyType();
            int buyVirtualIcon;
            // DIAMONDS gets the diamond icon; COINS, and any other type through the default
            // branch, gets the coin icon.
            switch (emotikenCurrencyType) {
                case DIAMONDS:
                    buyVirtualIcon = R.drawable.shop_icon_diamonds;
                    break;
                case COINS:
                default:
                    buyVirtualIcon = R.drawable.shop_icon_coin;
            }

            // The button label puts the currency's name into the buy_virtual_currency string.
            ShopItem buyVirtualCurrency = new ShopItem(getString(R.string.buy_virtual_currency, virtualCurrency.getName()), buyVirtualIcon, BuyEmotikensActivity.class);

            shopUIController.updateUI(getShopItems(buyVirtualCurrency, pokerData.getSettings().getShopConfig()));
        }
    }

    /**
     * Builds the items in a fixed order (virtual currency, tickets, ring chips, emoticons, chat
     * bubbles) and adds each one only when its flag is set. With every flag off, the list is
     * empty.
     */
    private List<ShopItem> getShopItems(ShopItem buyVirtualCurrency, ShopConfig shopConfig) {
        List<ShopItem> shopItems = new ArrayList<>();

        if (shopConfig.isShowBuyVirtualCurrency()) {
            shopItems.add(buyVirtualCurrency);
        }

        if (shopConfig.isShowBuyTickets()) {
            ShopItem buyTickets = new ShopItem(getString(R.string.buy_tickets), R.drawable.shop_icon_tickets, BuyTicketsActivity.class);
            shopItems.add(buyTickets);
        }

        if (shopConfig.isShowBuyRingChips()) {
            ShopItem buyRingChips = new ShopItem(getString(R.string.buy_ring_chips), R.drawable.shop_icon_chips, BuyRingChipsActivity.class);
            shopItems.add(buyRingChips);
        }

        if (shopConfig.isShowBuyEmoticons()) {
            ShopItem buyEmoticons = new ShopItem(getString(R.string.buy_emoticons), R.drawable.shop_icon_emoji, BuyEmoticonActivity.class);
            shopItems.add(buyEmoticons);
        }

        if (shopConfig.isShowBuyChatBubbles()) {
            ShopItem buyChatBubbles = new ShopItem(getString(R.string.buy_chat_bubbles), R.drawable.shop_icon_chat, BuyChatBubblesActivity.class);
            shopItems.add(buyChatBubbles);
        }

        return shopItems;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.shop);
    }

    /**
     * The same layout serves every orientation; only the grid's column count changes, and
     * ShopUIController sets it.
     */
    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_shop;
    }

}
