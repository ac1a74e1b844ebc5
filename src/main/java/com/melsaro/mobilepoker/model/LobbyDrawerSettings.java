/*
 * Holds a fixed snapshot of which lobby drawer entries and features to show, copied once at
 * construction. Most values come from the server's SkinSettingsData. The self-exclude flag and the
 * password-change regex and description are passed in separately. Every field is final, so a
 * settings change needs a new instance.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;

public class LobbyDrawerSettings {
    private final boolean showSelfExclude;
    private final boolean showAbout;
    private final boolean showChangeSkin;
    private final boolean showChangePassword;
    private final boolean showLeaderboard;
    private final String leaderboardUrl;
    private final boolean showContactUs;
    private final boolean cardSortingEnabled;
    private final boolean showCashier;
    private final boolean showCustomizeButtons;
    /**
     * The pattern text and its user-facing description are stored and returned unchanged; this
     * class neither compiles nor applies the regex.
     */
    private final String changePasswordRegex;
    private final String changePasswordDescription;

    /**
     * skinSettingsData must be non-null because its fields are read directly. The boolean flags
     * are copied by value, so later changes to that object do not reach this instance.
     */
    public LobbyDrawerSettings(boolean showSelfExclude, SkinSettingsData skinSettingsData, String changePasswordRegex, String changePasswordDescription) {
        this.showSelfExclude = showSelfExclude;
        this.showAbout = skinSettingsData.showAbout;
        this.showChangeSkin = skinSettingsData.showChangeSkin;
        this.showChangePassword = skinSettingsData.shouldShowChangePassword;
        this.showLeaderboard = skinSettingsData.showLeaderboard;
        // The skin's leaderboardLink is kept here and handed out by getLeaderboardUrl.
        this.leaderboardUrl = skinSettingsData.leaderboardLink;
        this.showContactUs = skinSettingsData.showContactUs;
        this.cardSortingEnabled = skinSettingsData.cardSortingEnabled;
        this.showCashier = skinSettingsData.showCashier;
        this.showCustomizeButtons = skinSettingsData.showCustomizeButtons;
        this.changePasswordRegex = changePasswordRegex;
        this.changePasswordDescription = changePasswordDescription;
    }

    public boolean isShowSelfExclude() {
        return showSelfExclude;
    }

    public boolean isShowAbout() {
        return showAbout;
    }

    public boolean isShowChangeSkin() {
        return showChangeSkin;
    }

    public boolean isShowChangePassword() {
        return showChangePassword;
    }

    public boolean isShowLeaderboard() {
        return showLeaderboard;
    }

    public boolean isShowContactUs() {
        return showContactUs;
    }

    public boolean isCardSortingEnabled() {
        return cardSortingEnabled;
    }

    public String getLeaderboardUrl() {
        return leaderboardUrl;
    }

    public boolean isShowCashier() {
        return showCashier;
    }

    public boolean isShowCustomizeButtons() {
        return showCustomizeButtons;
    }

    public String getChangePasswordRegex() {
        return changePasswordRegex;
    }

    public String getChangePasswordDescription() {
        return changePasswordDescription;
    }
}
