/*
 * Binds the lobby drawer's views inside a StockActivity and keeps them up to date. init must run
 * first, because it is the only place the fields are assigned. It looks up every view by id, wires
 * the navigation items to dialogs, activities or drawers, and shows or hides items from the
 * LobbyDrawerSettings flags. The update methods then push server data into those views: rakeback
 * progress, online-player counts and the table count. Subclasses supply updateBalance, and the
 * nested Null variant turns every call into a no-op.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoReBuySettingsDialog;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.common.SettingsViewController;
import com.melsaro.mobilepoker.ui.contactUs.ContactUsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.dialogs.RakebackLevelDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.gifts.GiftsDialog;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaVolumeControlDialog;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public abstract class LobbySettingsViewController extends SettingsViewController {

    /**
     * Rakeback views. rakebackContainer holds the progress towards the next level and
     * maxRakebackContainer is shown instead once the top level is reached.
     * updateMemberRakebackLevel keeps at most one of them visible.
     */
    protected PokerTextView currentRankTextView;
    protected PokerTextView nextRankTextView;
    protected ProgressBar rakeProgressBar;
    protected PokerTextView progressTextView;
    protected View rakebackContainer;
    protected View maxRakebackContainer;
    protected PokerTextView maxRankTextView;

    /**
     * Count labels written as plain decimal text by updatePlayerOnline and updateTableCount.
     */
    protected PokerTextView playerOnlineAll;
    protected PokerTextView playerOnlineRing;
    protected PokerTextView playerOnlineTournament;
    protected PokerTextView playerOnlineIdle;
    protected PokerTextView numOfTables;

    /**
     * Wrappers around the count labels, shown or hidden as whole rows by
     * updatePlayerStatusVisibility.
     */
    protected View playerOnlineAllContainer;
    protected View playerOnlineRingContainer;
    protected View playerOnlineTournamentContainer;
    protected View playerOnlineIdleContainer;
    protected View numOfTablesContainer;

    /**
     * Calls super.init before its own lookups. Every navigation view found here is dereferenced
     * right away to attach a listener, so the activity's layout must contain each id or
     * findViewById returns null and init throws NullPointerException.
     */
    public void init(StockActivity stockActivity, LobbyDrawerSettings drawerSettings, boolean showPoints) {
        super.init(stockActivity);
        maxRakebackContainer = stockActivity.findViewById(R.id.maxRakebackContainer);
        maxRankTextView = stockActivity.findViewById(R.id.maxRankTextView);
        currentRankTextView = stockActivity.findViewById(R.id.currentRankTextView);
        nextRankTextView = stockActivity.findViewById(R.id.nextRankTextView);
        rakeProgressBar = stockActivity.findViewById(R.id.rakeProgressBar);
        progressTextView = stockActivity.findViewById(R.id.progressTextView);
        rakebackContainer = stockActivity.findViewById(R.id.rakebackContainer);

        playerOnlineAll = (PokerTextView) stockActivity.findViewById(R.id.navigation_item_players_online_all);
        playerOnlineRing = stockActivity.findViewById(R.id.navigation_item_players_online_ring);
        playerOnlineTournament = stockActivity.findViewById(R.id.navigation_item_players_online_tournament);
        playerOnlineIdle = stockActivity.findViewById(R.id.navigation_item_players_online_idles);
        numOfTables = stockActivity.findViewById(R.id.navigation_item_tables_count);

        playerOnlineAllContainer = stockActivity.findViewById(R.id.stats_player_online_all_container);
        playerOnlineRingContainer = stockActivity.findViewById(R.id.stats_player_online_ring_container);
        playerOnlineTournamentContainer = stockActivity.findViewById(R.id.stats_player_online_tournament_container);
        playerOnlineIdleContainer = stockActivity.findViewById(R.id.stats_player_online_idle_container);
        numOfTablesContainer = stockActivity.findViewById(R.id.stats_player_online_tables_container);


        View settingsButton = stockActivity.findViewById(R.id.navigation_open_settings);
        // The drawer is chosen from the orientation at click time, not at init. Any landscape
        // variant opens the landscape settings drawer and everything else opens the portrait one.
        settingsButton.setOnClickListener(v -> {
            if (stockActivity.getScreenOrientation().isAnyLandscape()) {
                stockActivity.openDrawer(DrawerActor.LOBBY_LANDSCAPE_SETTINGS);
            } else {
                stockActivity.openDrawer(DrawerActor.LOBBY_PORTRAIT_SETTINGS);
            }
        });

        View navigationLogOutItem = stockActivity.findViewById(R.id.navigation_item_logout);

        View navigationCashierItem = stockActivity.findViewById(R.id.navigation_item_cashier);
        View navigationAutoReBuyItem = stockActivity.findViewById(R.id.navigation_item_auto_rebuy);
        View navigationAboutItem = stockActivity.findViewById(R.id.navigation_item_about);
        View navigationChangeSkinItem = stockActivity.findViewById(R.id.navigation_item_change_skin);
        View navigationHandIdItem = stockActivity.findViewById(R.id.navigation_item_hand_history);
        View navigationChangePasswordItem = stockActivity.findViewById(R.id.navigation_item_change_password);
        View navigationContactUsItem = stockActivity.findViewById(R.id.navigation_item_contact_us);
        View navigationCustomizeSkinItem = stockActivity.findViewById(R.id.navigation_item_customize_skin);
        View navigationGiftsItem = stockActivity.findViewById(R.id.navigation_item_gifts);
        View navigationSelfExclusion = stockActivity.findViewById(R.id.navigation_item_self_exclusion);
        View navigationLeaderboard = stockActivity.findViewById(R.id.navigation_item_leaderboard);
        View navigationCustomizeButtons = stockActivity.findViewById(R.id.navigation_item_customize_buttons);

        View navigationMediaVolume = stockActivity.findViewById(R.id.navigation_item_media_volume);

        // Items follow three patterns: dialogs shown through showPokerDialog, full screens started
        // via PokerActivityCreator, and drawers opened with openDrawer.
        navigationGiftsItem.setOnClickListener(v -> stockActivity.showPokerDialog(GiftsDialog.class));

        navigationCustomizeSkinItem.setOnClickListener(v ->
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, CustomizeSkinActivity.class)));

        navigationCashierItem.setOnClickListener(v ->
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, CashierActivity.class)));

        navigationAutoReBuyItem.setOnClickListener(v -> stockActivity.showPokerDialog(AutoReBuySettingsDialog.class));

        navigationAboutItem.setOnClickListener(v ->
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, AboutActivity.class)));

        navigationChangeSkinItem.setOnClickListener(v ->
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ChangeSkinActivity.class)));

        navigationHandIdItem.setOnClickListener(v -> stockActivity.openDrawer(DrawerActor.HAND_ID));

        // The password regex and description are read from drawerSettings each time the item is
        // clicked, and are passed to ChangePasswordActivity through its bundle.
        navigationChangePasswordItem.setOnClickListener(v ->
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ChangePasswordActivity.class,
                        ChangePasswordActivity.createChangePasswordBundle(drawerSettings.getChangePasswordRegex(),
                                drawerSettings.getChangePasswordDescription()))));

        navigationContactUsItem.setOnClickListener(v ->
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ContactUsActivity.class)));

        navigationLogOutItem.setOnClickListener(v -> stockActivity.showPokerDialog(LogoutDialog.class));
        rakebackContainer.setOnClickListener(v -> stockActivity.showPokerDialog(RakebackLevelDialog.class));
        maxRakebackContainer.setOnClickListener(v -> stockActivity.showPokerDialog(RakebackLevelDialog.class));

        navigationSelfExclusion.setOnClickListener(v -> stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity,
                SelfExcludeActivity.class)));

        navigationCustomizeButtons.setOnClickListener(v -> stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity,
                CustomizeButtonsActivity.class)));

        // Sound and music volumes are read from the table settings storage at click time, so the
        // dialog opens with the values stored at that moment.
        navigationMediaVolume.setOnClickListener(v -> stockActivity.showPokerDialog(MediaVolumeControlDialog.class,
                MediaVolumeControlDialog.makeBundle(stockActivity.getTableSettingsStorage().getSoundsVolume(),
                        stockActivity.getTableSettingsStorage().getBackgroundMusicVolume())));

        // Routed through the overridable openLeaderboardUrl, which lets subclasses change the
        // behaviour; Null turns it into a no-op.
        navigationLeaderboard.setOnClickListener(v -> openLeaderboardUrl(stockActivity, drawerSettings.getLeaderboardUrl()));

        // Hidden items use GONE, so they take no space in the drawer. Items not listed in this
        // block keep the visibility set by the layout.
        navigationSelfExclusion.setVisibility(drawerSettings.isShowSelfExclude() ? View.VISIBLE : View.GONE);

        navigationLeaderboard.setVisibility(drawerSettings.isShowLeaderboard() ? View.VISIBLE : View.GONE);

        navigationContactUsItem.setVisibility(drawerSettings.isShowContactUs() ? View.VISIBLE : View.GONE);

        navigationAboutItem.setVisibility(drawerSettings.isShowAbout() ? View.VISIBLE : View.GONE);
        navigationChangeSkinItem.setVisibility(drawerSettings.isShowChangeSkin() ? View.VISIBLE : View.GONE);

        navigationChangePasswordItem.setVisibility(drawerSettings.isShowChangePassword() ? View.VISIBLE : View.GONE);
        navigationCashierItem.setVisibility(drawerSettings.isShowCashier() ? View.VISIBLE : View.GONE);
        navigationCustomizeButtons.setVisibility(drawerSettings.isShowCustomizeButtons() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hook for opening the leaderboard; the default hands the URL to AndroidUtil.openUrl with the
     * activity.
     */
    protected void openLeaderboardUrl(final StockActivity stockActivity, final String url) {
        AndroidUtil.openUrl(stockActivity, url);
    }

    /**
     * Finds the level ladder whose currency matches the player's currency id; the first match
     * wins, so rakebackLevels must be non-null. Returns without touching any view when data is
     * null or no ladder matches that currency.
     */
    public void updateMemberRakebackLevel(final PlayerLevelStatusData data, final boolean isMemberLevelExist, final List<RakebackLevelStructure> rakebackLevels) {
        if (data == null) {
            return;
        }
        List<RakebackLevel> rakebackLevelList = null;
        for (RakebackLevelStructure rakebackLevelStructure : rakebackLevels) {
            if (rakebackLevelStructure.getCurrency() == data.getCurrencyId()) {
                rakebackLevelList = rakebackLevelStructure.getRakebackLevelList();
                break;
            }
        }
        if (rakebackLevelList == null) {
            return;
        }

        // A missing member level hides both rakeback areas, but only once a matching ladder has
        // been found.
        if (!isMemberLevelExist) {
            AndroidUtil.hideView(rakebackContainer);
            AndroidUtil.hideView(maxRakebackContainer);
        } else {
            Context context = currentRankTextView.getContext();
            // data.getLevel() is used directly as a list index, so the ladder must be ordered with
            // each level at its own index. A level outside the list throws
            // IndexOutOfBoundsException.
            RakebackLevel currentLevel = rakebackLevelList.get(data.getLevel());
            String formattedRewardPercentage = FormattingUtil.getFormattedValue(data.getRewardPercentage());
            String currentLevelText = context.getString(R.string.rakeback_level_with_percentage, currentLevel.getName(),
                    formattedRewardPercentage);
            // Top-level test: with five levels the last index is 4. Level 4 shows only the max
            // container with the current level's text and colour. Level 2 shows the progress
            // container, with level 3 as the next rank.
            if (currentLevel.getLevel() != rakebackLevelList.size() - 1) {
                maxRakebackContainer.setVisibility(View.GONE);
                rakebackContainer.setVisibility(View.VISIBLE);
                currentRankTextView.setText(currentLevelText);
                currentRankTextView.setTextColor(currentLevel.getColor(context));
                // The progress value feeds both the bar and the label, formatted through the
                // number_with_percent string resource.
                rakeProgressBar.setProgress(data.getProgress());
                progressTextView.setText(context.getString(R.string.number_with_percent, data.getProgress()));

                // Index level + 1 exists on this branch because the current level is not the last
                // one.
                RakebackLevel nextLevel = rakebackLevelList.get(data.getLevel() + 1);
                String formattedRewardPercentageNextLevel = FormattingUtil.getFormattedValue(data.getRewardPercentageNextLevel());
                String nextLevelText = context.getString(R.string.rakeback_level_with_percentage, nextLevel.getName(),
                        formattedRewardPercentageNextLevel);
                nextRankTextView.setText(nextLevelText);
                nextRankTextView.setTextColor(nextLevel.getColor(context));
            } else {
                rakebackContainer.setVisibility(View.GONE);
                maxRakebackContainer.setVisibility(View.VISIBLE);
                maxRankTextView.setText(currentLevelText);
                maxRankTextView.setTextColor(currentLevel.getColor(context));
            }
        }
    }

    /**
     * Writes the four counts into their labels as decimal strings; statsPlayerOnlineData must not
     * be null.
     */
    public void updatePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {
        playerOnlineAll.setText(String.valueOf(statsPlayerOnlineData.getPlayersConnected()));
        playerOnlineRing.setText(String.valueOf(statsPlayerOnlineData.getPlayersRing()));
        playerOnlineTournament.setText(String.valueOf(statsPlayerOnlineData.getPlayersTournament()));
        playerOnlineIdle.setText(String.valueOf(statsPlayerOnlineData.getPlayersIdles()));
    }

    public void updateTableCount(int number) {
        numOfTables.setText(String.valueOf(number));
    }

    /**
     * The parameter order (tables, ring, tournament, idle, all) differs from the order of the
     * statements, so callers must match by position. Each false flag collapses its row with GONE.
     */
    public void updatePlayerStatusVisibility(boolean tables, boolean ring, boolean tournament, boolean idle, boolean all) {
        playerOnlineAllContainer.setVisibility(all ? View.VISIBLE : View.GONE);
        playerOnlineRingContainer.setVisibility(ring ? View.VISIBLE : View.GONE);
        playerOnlineTournamentContainer.setVisibility(tournament ? View.VISIBLE : View.GONE);
        playerOnlineIdleContainer.setVisibility(idle ? View.VISIBLE : View.GONE);
        numOfTablesContainer.setVisibility(tables ? View.VISIBLE : View.GONE);
    }

    /**
     * Each orientation builds its own balance display from the raw balance list and currency
     * definitions.
     */
    public abstract void updateBalance(final List<PlayerBalanceData> playerBalanceDatas,
                                      final CurrencyData applicationCurrency, final CurrencyData virtualCurrency, final boolean showPoints);

    /**
     * Stand-alone implementation whose overrides do nothing. Its init overrides skip every view
     * lookup, and each method declared in this class is overridden, so no call ever reaches the
     * unassigned view fields.
     */
    public static class Null extends LobbySettingsViewController {
        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void init(StockActivity stockActivity, LobbyDrawerSettings drawerSettings, boolean showPoints) {

        }

        @Override
        public void updateBalance(List<PlayerBalanceData> playerBalanceDatas, CurrencyData applicationCurrenci, CurrencyData virtualCurrency, boolean showPoints) {
        }

        @Override
        public void updateTableCount(int number) {
        }

        @Override
        public void updateMemberRakebackLevel(final PlayerLevelStatusData data, final boolean isMemberLevelExist, final List<RakebackLevelStructure> rakebackLevels) {
        }

        @Override
        public void updatePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {
        }

        @Override
        public void updatePlayerStatusVisibility(boolean tables, boolean ring, boolean tournament, boolean idle, boolean all_tables) {
        }

        /**
         * Members inherited from SettingsViewController are likewise emptied, so this class does
         * no view work of its own.
         */
        @Override
        public void updateAvatar(AvatarUploadData avatarUploadData, String name) {

        }

        @Override
        public void updateMemberProfile(String playerNick, final MemberProfileMessageData data, final boolean isCashier, final boolean needsToValidatePhone) {
        }

        @Override
        public void showShop(final boolean isEnabled) {

        }

        @Override
        protected void setOnPokerSwitchChangeListener(final PokerSwitch pokerSwitch, final PokerSwitchAction action) {
        }

        @Override
        protected void openLeaderboardUrl(final StockActivity stockActivity, final String url) {
        }
    }
}
