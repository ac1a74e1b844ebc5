/*
 * Immutable record of which shop sections are enabled, copied from the settings at construction.
 * Each flag comes from one settings switch: ring chips come from currency packages, virtual
 * currency from emotikens, emoticons from emojis and chat bubbles from shop goods. The currency
 * type is decoded from the numeric web-shop currency setting, and the redirect buttons come from
 * the skin data.
 */
package com.melsaro.mobilepoker.ui.shop;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonRedirectButton;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;

import java.util.List;

public class ShopConfig {

    private final boolean showBuyTickets;
    private final boolean showBuyRingChips;
    private final boolean showBuyVirtualCurrency;;
    private final boolean showBuyEmoticons;;
    private final boolean showBuyChatBubbles;
    private final EmotikenCurrencyType emotikenCurrencyType;
    private final List<EmoticonRedirectButton> emoticonRedirectButtons;

    public ShopConfig(SkinSettingsData skinData, SettingsData settings) {
        showBuyTickets = settings.isEnableTickets();
        showBuyRingChips = settings.isEnableCurrencyPackages();
        showBuyVirtualCurrency = settings.isEnableEmotikens();
        showBuyEmoticons = settings.isEnableEmojis();
        showBuyChatBubbles = settings.isEnableShopGoods();
        // getByValue returns null for any value other than 0 or 1, so getEmotikenCurrencyType can
        // return null.
        emotikenCurrencyType = EmotikenCurrencyType.getByValue(settings.getWebShopCurrency());
        // The list reference is stored without a copy, so later changes to the skin data's list
        // show through this getter.
        emoticonRedirectButtons = skinData.emoticonRedirectButtons;
    }

    public boolean isShowBuyTickets() {
        return showBuyTickets;
    }

    public boolean isShowBuyRingChips() {
        return showBuyRingChips;
    }

    public boolean isShowBuyVirtualCurrency() {
        return showBuyVirtualCurrency;
    }

    public boolean isShowBuyEmoticons() {
        return showBuyEmoticons;
    }

    public boolean isShowBuyChatBubbles() {
        return showBuyChatBubbles;
    }

    public EmotikenCurrencyType getEmotikenCurrencyType() {
        return emotikenCurrencyType;
    }

    public List<EmoticonRedirectButton> getEmoticonRedirectButtons() {
        return emoticonRedirectButtons;
    }
}
