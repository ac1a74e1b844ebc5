/*
 * Jackson fills the annotated fields from server keys, while the two skin objects are ignored by
 * Jackson and start as default instances, so every skin getter returns a value even before the
 * skin settings arrive. Most getters return a field unchanged. A few derive a value: getChatConfig
 * and getShopConfig build a new object on each call, showLauncherLogo treats null as false, and
 * the two bonus-tab checks scan per-currency lists. The stake filter arrives as a JSON string and
 * is stored in parsed form only through setStakesInfo.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.shop.ShopConfig;
import com.melsaro.mobilepoker.ui.table.data.ChatConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Game settings sent by the server ("Settings" message or "globalSettings" of the game settings
 * call). The skin settings and skin colours arrive separately and are attached through
 * setSkinSettingsData and setSkinColorsData; until then their defaults apply.
 */
public class SettingsData {

    /**
     * Lists start empty, so a missing key leaves an empty list rather than null; an explicit JSON
     * null would still set null.
     */
    @JsonProperty("Banners")
    private List<BannerData> banners = new ArrayList<>();
    /**
     * The rakeback level ladder of each currency.
     */
    @JsonProperty("RakebackLevelStructures")
    private List<RakebackLevelStructure> rakebackLevelStructures = new ArrayList<>();
    /**
     * A banner is shown after every this many ring table rows.
     */
    @JsonProperty("BannersMobilesEvery")
    private int bannersMobilesEvery;

    /**
     * Master chat switch. It is checked on every incoming chat message and is also the global flag
     * of getChatConfig.
     */
    @JsonProperty("ChatEnabled")
    private boolean chatEnabled;
    /**
     * Per-feature switches that getChatConfig bundles with chatEnabled; each is false when its key
     * is absent.
     */
    @JsonProperty("TableChatEnabled")
    private boolean tableChatEnabled;
    @JsonProperty("QuickChatEnabled")
    private boolean quickChatEnabled;
    @JsonProperty("EmoticonsEnabled")
    private boolean emoticonsEnabled;
    @JsonProperty("LobbyChatEnabledAdminOnly")
    private boolean lobbyChatEnabledAdminOnly;
    /**
     * The observer and sit-out flags are read through their own getters and are not part of
     * getChatConfig.
     */
    @JsonProperty("ObserverChatEnabled")
    private boolean observerChatEnabled;
    @JsonProperty("SitoutPlayerChatEnabled")
    private boolean sitoutPlayerChatEnabled;

    /**
     * Seconds between two emoticons of anybody at the table, and of the same player.
     */
    @JsonProperty("EmoticonDelayGlobal")
    private int emoticonDelayGlobal;
    /**
     * Both delays read as 0 when their keys are absent, and this class does not replace 0 with a
     * minimum.
     */
    @JsonProperty("EmoticonDelayPerPlayer")
    private int emoticonDelayPerPlayer;
    /**
     * Charging flag and the two extra prices; the prices are ints, while EmoticonInfoData keeps
     * its cost as a long.
     */
    @JsonProperty("ChargeExtraEmoticon")
    private boolean chargeExtraEmoticon;
    @JsonProperty("ExtraEmoticonCost")
    private int extraEmoticonCost;
    @JsonProperty("ExtraBubbleCost")
    private int extraBubbleCost;

    /**
     * Club fields are null when absent; isClubEnabled comes from the skin settings, not from
     * these.
     */
    @JsonProperty("ClubName")
    private String clubName;
    @JsonProperty("ClubDescription")
    private String clubDescription;
    @JsonProperty("TableClubLogo")
    private String tableClubLogo;
    @JsonProperty("LobbyClubLogo")
    private String lobbyClubLogo;

    /**
     * The pattern is kept as a string and is not compiled here.
     */
    @JsonProperty("PlayerPasswordRegex")
    private String playerPasswordRegex;
    @JsonProperty("PlayerPasswordRequirementsDescription")
    private String playerPasswordRequirementsDescription;

    /**
     * The only server value in this class with a setter, so code can change it after
     * deserialization.
     */
    @JsonProperty("ShowPopup")
    private boolean showPopup;
    @JsonProperty("PopupBannerUrl")
    private String popupBannerUrl;
    @JsonProperty("PopupTitle")
    private String popupTitle;
    @JsonProperty("PopupDescription")
    private String popupDescription;
    /**
     * Tournament linked to the popup; 0 when the key is absent.
     */
    @JsonProperty("PopupIdTournament")
    private int popupIdTournament;

    /**
     * Raw JSON text holding a "PerCurrency" object; SettingsResponse parses it into stakesInfo.
     */
    @JsonProperty("StakeFilterSetting")
    private String stakeFilterSetting;
    /**
     * Ignored by Jackson and filled only through setStakesInfo; it starts as an empty list.
     */
    @JsonIgnore
    private List<CurrencyStakesInfo> stakesInfo = new ArrayList<>();

    /**
     * Seconds a player has to act on fast and on normal tables.
     */
    @JsonProperty("TimeToPlayFast")
    private int timeToPlayFast;
    @JsonProperty("TimeToPlayNormal")
    private int timeToPlayNormal;
    /**
     * Break length in minutes, unlike the per-action times above, which are in seconds.
     */
    @JsonProperty("TournamentBreakMinutes")
    private int tournamentBreakMinutes;

    /**
     * Emotiken currency code, read through EmotikenCurrencyType.getByValue.
     */
    @JsonProperty("WebShopCurrency")
    private int webShopCurrency;
    /**
     * Shop feature switches; getShopConfig hands this whole object, together with the skin
     * settings, to ShopConfig.
     */
    @JsonProperty("EnableTickets")
    private boolean enableTickets;
    @JsonProperty("EnableCurrencyPackages")
    private boolean enableCurrencyPackages;
    @JsonProperty("EnableEmotikens")
    private boolean enableEmotikens;
    @JsonProperty("EnableEmojis")
    private boolean enableEmojis;
    @JsonProperty("EnableShopGoods")
    private boolean enableShopGoods;

    /**
     * Server switches, kept apart from the skin's deposit and withdraw tab flags read further
     * down.
     */
    @JsonProperty("WithdrawalRequireVerification")
    private boolean withdrawalRequireVerification;
    @JsonProperty("PlayNowEnabled")
    private boolean playNowEnabled;

    /**
     * Currencies for which the bonuses tab and the refer-a-friend bonuses tab are enabled.
     */
    @JsonProperty("BonusesEnabled")
    private List<BonusEnabled> bonusesEnabled = new ArrayList<>();
    /**
     * Same shape as bonusesEnabled, with one entry per currency, and read the same way through
     * isEnabledForCurrency.
     */
    @JsonProperty("RAFBonusesEnabled")
    private List<BonusEnabled> rafBonusesEnabled = new ArrayList<>();

    /**
     * Never null: both start as default instances and their setters refuse null, so the skin
     * getters below need no null check.
     */
    @JsonIgnore
    private SkinSettingsData skinSettingsData = new SkinSettingsData();
    @JsonIgnore
    private SkinColorsData skinColorsData = new SkinColorsData();

    /**
     * No-argument constructor for Jackson; the field initializers supply the empty lists and the
     * default skin objects.
     */
    public SettingsData() {
    }

    public SkinSettingsData getSkinSettingsData() {
        return skinSettingsData;
    }

    /**
     * A null value keeps the current skin settings.
     */
    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        // Replaces the whole object rather than merging, so values missing from the new skin
        // settings take that object's defaults, not the previous ones.
        if (skinSettingsData != null) {
            this.skinSettingsData = skinSettingsData;
        }
    }

    /**
     * A null value keeps the current skin colours.
     */
    public void setSkinColorsData(SkinColorsData skinColorsData) {
        if (skinColorsData != null) {
            this.skinColorsData = skinColorsData;
        }
    }

    /**
     * Returns the held list itself; a caller that changes it changes these settings.
     */
    public List<RakebackLevelStructure> getRakebackLevelStructures() {
        return rakebackLevelStructures;
    }

    public List<BannerData> getBanners() {
        return banners;
    }

    public int getBannersMobilesEvery() {
        return bannersMobilesEvery;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    /**
     * Argument order matters: the three per-feature flags come first and the master switch last. A
     * new ChatConfig is made on each call.
     */
    public ChatConfig getChatConfig() {
        return new ChatConfig(tableChatEnabled, quickChatEnabled, emoticonsEnabled, chatEnabled);
    }

    public boolean isLobbyChatEnabledAdminOnly() {
        return lobbyChatEnabledAdminOnly;
    }

    public boolean isObserverChatEnabled() {
        return observerChatEnabled;
    }

    public boolean isSitoutPlayerChatEnabled() {
        return sitoutPlayerChatEnabled;
    }

    public int getEmoticonDelayGlobal() {
        return emoticonDelayGlobal;
    }

    public int getEmoticonDelayPerPlayer() {
        return emoticonDelayPerPlayer;
    }

    public boolean isChargeExtraEmoticon() {
        return chargeExtraEmoticon;
    }

    public int getExtraEmoticonCost() {
        return extraEmoticonCost;
    }

    public int getExtraBubbleCost() {
        return extraBubbleCost;
    }

    public String getClubName() {
        return clubName;
    }

    public String getClubDescription() {
        return clubDescription;
    }

    public String getTableClubLogo() {
        return tableClubLogo;
    }

    public String getLobbyClubLogo() {
        return lobbyClubLogo;
    }

    public String getPlayerPasswordRegex() {
        return playerPasswordRegex;
    }

    public String getPlayerPasswordRequirementsDescription() {
        return playerPasswordRequirementsDescription;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public String getPopupBannerUrl() {
        return popupBannerUrl;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public int getPopupIdTournament() {
        return popupIdTournament;
    }

    public String getStakeFilterSetting() {
        return stakeFilterSetting;
    }

    /**
     * Stores the list as given, without a copy or null check, so a null argument makes stakesInfo
     * null.
     */
    public void setStakesInfo(List<CurrencyStakesInfo> stakesInfo) {
        this.stakesInfo = stakesInfo;
    }

    public int getTimeToPlayFast() {
        return timeToPlayFast;
    }

    public int getTimeToPlayNormal() {
        return timeToPlayNormal;
    }

    public int getTournamentBreakMinutes() {
        return tournamentBreakMinutes;
    }

    public int getWebShopCurrency() {
        return webShopCurrency;
    }

    public boolean isEnableTickets() {
        return enableTickets;
    }

    public boolean isEnableCurrencyPackages() {
        return enableCurrencyPackages;
    }

    public boolean isEnableEmotikens() {
        return enableEmotikens;
    }

    public boolean isEnableEmojis() {
        return enableEmojis;
    }

    public boolean isEnableShopGoods() {
        return enableShopGoods;
    }

    public boolean isWithdrawalRequireVerification() {
        return withdrawalRequireVerification;
    }

    /**
     * Reads the server's PlayNowEnabled flag directly; no skin setting takes part.
     */
    public boolean shouldHavePlayNow() {
        return playNowEnabled;
    }

    /**
     * For example, entries {currency 1 enabled, currency 2 disabled} give true for 1, false for 2
     * and false for 3, which has no entry.
     */
    public boolean shouldHaveGiftsBonusesTab(int currencyId) {
        return isEnabledForCurrency(bonusesEnabled, currencyId);
    }

    public boolean shouldHaveReferBonusesTab(int currencyId) {
        return isEnabledForCurrency(rafBonusesEnabled, currencyId);
    }

    /**
     * Linear scan that returns the flag of the first entry with a matching currency id, so a later
     * duplicate entry is ignored; a null list or no match gives false.
     */
    private static boolean isEnabledForCurrency(List<BonusEnabled> list, int currencyId) {
        // Covers an explicit JSON null, which replaces the empty default list.
        if (list == null) {
            return false;
        }
        for (BonusEnabled bonusEnabled : list) {
            if (bonusEnabled.getCurrencyId() == currencyId) {
                return bonusEnabled.isEnabled();
            }
        }
        return false;
    }

    /**
     * Built on each call from the server shop flags and the skin's redirect buttons.
     */
    public ShopConfig getShopConfig() {
        return new ShopConfig(skinSettingsData, this);
    }

    /**
     * Returns the skin colours' own map, not a copy; after setSkinColorsData it is the map of the
     * new object.
     */
    public HashMap<String, ButtonColorsVariants> getButtonColors() {
        return skinColorsData.buttonColors;
    }

    /**
     * Reads through to the current skin settings object, so the value changes as soon as
     * setSkinSettingsData replaces it; the same holds for every skin getter below.
     */
    public String getDefaultLanguage() {
        return skinSettingsData.defaultLanguage;
    }

    public boolean showLauncherLogo() {
        // Boolean.TRUE.equals is true only for true and gives false for null instead of throwing.
        return Boolean.TRUE.equals(skinSettingsData.showLauncherLogo);
    }

    public boolean useBiometrics() {
        return skinSettingsData.useBiometrics;
    }

    public List<ContactData> getContacts() {
        // Returns the skin's contact list itself.
        return skinSettingsData.contacts;
    }

    public String getWebSignUpUrl() {
        return skinSettingsData.webSignUpUrl;
    }

    public boolean shouldShowSignUp() {
        return skinSettingsData.shouldShowSignUp;
    }

    public boolean shouldShowForgotPassword() {
        return skinSettingsData.shouldShowForgotPassword;
    }

    public boolean isEnableLogoutAfterInactivity() {
        return skinSettingsData.isEnableLogoutAfterInactivity;
    }

    /**
     * In minutes.
     */
    public int getLogoutInactivityTime() {
        return skinSettingsData.logoutInactivityTimeMinutes;
    }

    public int getNumberOfServerAvatars() {
        // Number of avatars the server offers, read from the skin settings' avatarCount.
        return skinSettingsData.avatarCount;
    }

    public boolean shouldUseLocalAvatarUpload() {
        return skinSettingsData.useLocalAvatarUpload;
    }

    public boolean shouldUseServerAvatars() {
        return skinSettingsData.useServerAvatar;
    }

    public boolean shouldShowVerifiedStatus() {
        return skinSettingsData.shouldShowVerifiedStatus;
    }

    public boolean shouldShortenNumbers() {
        return skinSettingsData.shouldShortenNumbers;
    }

    public boolean isRakebackEnabled() {
        return skinSettingsData.rakebackEnabled;
    }

    public boolean isBidKeyboardEnabled() {
        return skinSettingsData.enableBidKeyboard;
    }

    public boolean isClubEnabled() {
        return skinSettingsData.isClubEnabled;
    }

    public boolean shouldHoldemCardsBeNextToEachOther() {
        return skinSettingsData.shouldHoldemCardsBeNextToEachOther;
    }

    public boolean shouldHaveDeposit() {
        return skinSettingsData.shouldHaveDeposit;
    }

    /**
     * The withdraw tab flag and the flag to open a withdrawal URL are separate skin settings and
     * are read independently.
     */
    public boolean shouldHaveWithdraw() {
        return skinSettingsData.shouldHaveWithdraw;
    }

    public boolean shouldOpenWithdrawalURL() {
        return skinSettingsData.shouldOpenWithdrawalURL;
    }

    public boolean shouldHaveHistory() {
        return skinSettingsData.shouldHaveHistory;
    }

    public boolean shouldHaveTransfer() {
        return skinSettingsData.shouldHaveTransfer;
    }

    public boolean shouldHaveVerify() {
        return skinSettingsData.shouldHaveVerify;
    }

    public boolean shouldShowCashierTabTitlePortrait() {
        return skinSettingsData.showCashierTabTitlePortrait;
    }

    public boolean shouldShowCashierTabTitleLandscape() {
        return skinSettingsData.showCashierTabTitleLandscape;
    }

    /**
     * Gift tab flags from the skin; the bonus and refer-a-friend tabs depend on the server's
     * per-currency lists instead.
     */
    public boolean shouldHaveGiftsRakeBackTab() {
        return skinSettingsData.shouldHaveGiftsRakeBackTab;
    }

    public boolean shouldHaveGiftsTicketsTab() {
        return skinSettingsData.shouldHaveGiftsTicketsTab;
    }

    public boolean shouldShowGiftsTabTitlePortrait() {
        return skinSettingsData.showGiftsTabTitlePortrait;
    }

    public boolean shouldShowGiftsTabTitleLandscape() {
        return skinSettingsData.showGiftsTabTitleLandscape;
    }

    /**
     * One skin flag per tournament tab, plus title flags for each screen orientation.
     */
    public boolean shouldHaveTournamentTablesTab() {
        return skinSettingsData.shouldHaveTournamentTablesTab;
    }

    public boolean shouldHaveTournamentInfoTab() {
        return skinSettingsData.shouldHaveTournamentInfoTab;
    }

    public boolean shouldHaveTournamentStructureTab() {
        return skinSettingsData.shouldHaveTournamentStructureTab;
    }

    public boolean shouldHavePlayersAndPrizesTab() {
        return skinSettingsData.shouldHavePlayersAndPrizesTab;
    }

    public boolean shouldShowTournamentTabTitlePortrait() {
        return skinSettingsData.showTournamentTabTitlePortrait;
    }

    public boolean shouldShowTournamentTabTitleLandscape() {
        return skinSettingsData.showTournamentTabTitleLandscape;
    }
}
