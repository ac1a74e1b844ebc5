/*
 * Carries per-skin client configuration read from JSON: feature toggles, display options for
 * lobby, cashier, tab and tournament screens, links, counts, and lists of contacts, languages and
 * emoticon buttons. Every field is public and annotated with its JSON key, so Jackson writes
 * straight into it and other code reads it directly. A key present in the message overrides the
 * initializer. An absent key leaves the initializer in place, so the defaults written here decide
 * behaviour for partial payloads.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkinSettingsData implements Serializable {

    /**
     * Fields without an initializer in this class fall back to Java defaults (false, 0 or null)
     * when their key is missing.
     */
    @JsonProperty("defaultLanguage")
    public String             defaultLanguage = "en";
    @JsonProperty("showCurrencyIcon")
    public boolean            showCurrencyIcon = true;
    @JsonProperty("shouldShowForgotPassword")
    public boolean shouldShowForgotPassword = true;
    @JsonProperty("shouldShowSignUp")
    public boolean            shouldShowSignUp = true;
    /**
     * Defaults to 120 when absent. Nothing here checks the range, so 0 or a negative value from
     * the message passes through unchanged.
     */
    @JsonProperty("logoutInactivityTimeMinutes")
    public int                logoutInactivityTimeMinutes = 120;
    @JsonProperty("shouldShowVerifiedStatus")
    public boolean            shouldShowVerifiedStatus = true;
    @JsonProperty("useBiometrics")
    public boolean            useBiometrics = true;
    /**
     * Defaults to 15 when absent; nothing in this class checks it against the size of any avatar
     * list.
     */
    @JsonProperty("avatarCount")
    public int                avatarCount = 15;
    @JsonProperty("useLocalAvatarUpload")
    public boolean            useLocalAvatarUpload = true;
    @JsonProperty("useServerAvatar")
    public boolean            useServerAvatar = true;
    @JsonProperty("showChangeSkin")
    public boolean            showChangeSkin = true;
    @JsonProperty("showAbout")
    public boolean            showAbout = true;
    @JsonProperty("showPrivacyFilter")
    public boolean            showPrivacyFilter = true;
    @JsonProperty("enableTableCount")
    public boolean            enableTableCount = true;
    @JsonProperty("enableRingCount")
    public boolean            enableRingCount = true;
    @JsonProperty("enableTournamentCount")
    public boolean            enableTournamentCount = true;
    @JsonProperty("enableIdlePlayersCount")
    public boolean            enableIdlePlayersCount = true;
    @JsonProperty("enableOnlinePlayersCount")
    public boolean            enableOnlinePlayersCount = true;
    /**
     * Has no initializer, so it defaults to false, unlike most of the display flags above it.
     */
    @JsonProperty("shouldShortenNumbers")
    public boolean            shouldShortenNumbers;
    @JsonProperty("showLeaderboard")
    public boolean            showLeaderboard = false;
    /**
     * Null when the key is absent; nothing in this class ties it to showLeaderboard.
     */
    @JsonProperty("leaderboardLink")
    public String             leaderboardLink;
    @JsonProperty("shouldHideCurrencySymbol")
    public boolean            shouldHideCurrencySymbol;
    @JsonProperty("showPotWithRakeAmount")
    public boolean            showPotWithRakeAmount;
    @JsonProperty("accessLimitedTablesOnTop")
    public boolean            accessLimitedTablesOnTop;
    @JsonProperty("showTableInfo")
    public boolean            showTableInfo;
    @JsonProperty("showContactUs")
    public boolean            showContactUs = false;
    /**
     * Starts as an empty list, so a missing key gives no contacts rather than null. An explicit
     * JSON null still replaces it with null.
     */
    @JsonProperty("contacts")
    public List<ContactData>  contacts = new ArrayList<>();
    @JsonProperty("shouldShowChangePassword")
    public boolean            shouldShowChangePassword = true;
    @JsonProperty("rakebackEnabled")
    public boolean            rakebackEnabled = false;
    @JsonProperty("enableBidKeyboard")
    public boolean            enableBidKeyboard;
    @JsonProperty("cardSortingEnabled")
    public boolean            cardSortingEnabled = false;
    @JsonProperty("isClubEnabled")
    public boolean            isClubEnabled;
    /**
     * This is a boxed Boolean, so a JSON null stores null here, and unboxing that into a boolean
     * throws NullPointerException.
     */
    @JsonProperty("showLauncherLogo")
    public Boolean            showLauncherLogo = false;
    @JsonProperty("shouldHoldemCardsBeNextToEachOther")
    public boolean            shouldHoldemCardsBeNextToEachOther;
    @JsonProperty("languages")
    public List<LanguageData> languages = new ArrayList<>();

    /**
     * Also a boxed Boolean, so it has the same null case as showLauncherLogo.
     */
    @JsonProperty("forceFirebase")
    public Boolean forceFirebase = false;

    /**
     * From here down to isShopDialogEnabled, the cashier, tab-title and game-type flags have no
     * initializer and default to false. Only showCashier defaults to true.
     */
    @JsonProperty("shouldHaveDeposit")
    public boolean            shouldHaveDeposit;
    @JsonProperty("shouldHaveWithdraw")
    public boolean            shouldHaveWithdraw;

    @JsonProperty("showCashierTabTitlePortrait")
    public boolean            showCashierTabTitlePortrait;
    @JsonProperty("showCashierTabTitleLandscape")
    public boolean            showCashierTabTitleLandscape;
    @JsonProperty("showCashier")
    public boolean            showCashier = true;

    @JsonProperty("showLobbyTabTitlePortrait")
    public boolean            showLobbyTabTitlePortrait;
    @JsonProperty("showLobbyTabTitleLandscape")
    public boolean            showLobbyTabTitleLandscape;

    @JsonProperty("showTournamentTabTitlePortrait")
    public boolean            showTournamentTabTitlePortrait;
    @JsonProperty("showTournamentTabTitleLandscape")
    public boolean            showTournamentTabTitleLandscape;

    @JsonProperty("showGiftsTabTitlePortrait")
    public boolean            showGiftsTabTitlePortrait;
    @JsonProperty("showGiftsTabTitleLandscape")
    public boolean            showGiftsTabTitleLandscape;

    @JsonProperty("shouldOpenWithdrawalURL")
    public boolean            shouldOpenWithdrawalURL;
    @JsonProperty("webSignUpUrl")
    public String             webSignUpUrl;

    @JsonProperty("shouldHaveHistory")
    public boolean            shouldHaveHistory;
    @JsonProperty("shouldHaveRing")
    public boolean            shouldHaveRing;
    @JsonProperty("shouldHaveSitNGo")
    public boolean            shouldHaveSitNGo;
    @JsonProperty("shouldHaveSpinNGo")
    public boolean            shouldHaveSpinNGo;
    @JsonProperty("shouldHaveTournament")
    public boolean            shouldHaveTournament;


    @JsonProperty("shouldHaveTournamentTablesTab")
    public boolean            shouldHaveTournamentTablesTab;
    @JsonProperty("shouldHaveTournamentInfoTab")
    public boolean            shouldHaveTournamentInfoTab;
    @JsonProperty("shouldHaveTournamentStructureTab")
    public boolean            shouldHaveTournamentStructureTab;

    @JsonProperty("shouldHaveTransfer")
    public boolean            shouldHaveTransfer;

    @JsonProperty("showTermsAndConditions")
    public boolean            showTermsAndConditions;
    @JsonProperty("termsAndConditionsLink")
    public String             termsAndConditionsLink;

    @JsonProperty("isVersionBeta")
    public boolean            isVersionBeta;

    @JsonProperty("shouldHaveVerify")
    public boolean            shouldHaveVerify;

    @JsonProperty("shouldHavePlayersAndPrizesTab")
    public boolean            shouldHavePlayersAndPrizesTab;

    @JsonProperty("shouldHaveGiftsTicketsTab")
    public boolean          shouldHaveGiftsTicketsTab;
    @JsonProperty("shouldHaveGiftsRakeBackTab")
    public boolean          shouldHaveGiftsRakeBackTab;
    @JsonProperty("isEnableLogoutAfterInactivity")
    public boolean          isEnableLogoutAfterInactivity;
    @JsonProperty("isShopDialogEnabled")
    public boolean          isShopDialogEnabled;

    /**
     * The JSON key emoticonRedirectionButtons differs from the field name, so a payload keyed by
     * the field name does not fill this list. Absent the key, the list stays empty.
     */
    @JsonProperty("emoticonRedirectionButtons")
    public List<EmoticonRedirectButton> emoticonRedirectButtons = new ArrayList<>();

    @JsonProperty("showCustomizeButtons")
    public boolean             showCustomizeButtons = false;
}
