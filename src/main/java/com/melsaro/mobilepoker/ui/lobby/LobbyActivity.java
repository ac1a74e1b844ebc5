/*
 * Builds the lobby screen from controllers that start as Null placeholders. createControllers
 * swaps them for real ones, initActivityViews wires the two drawers, the tab pager and the lobby
 * animation, and initControllers passes each controller its settings from PokerData. When the game
 * service connects, onGameServiceConnected fills the controllers from the stored PokerData,
 * fetches the tables of the default currency, subscribes to lobby updates and opens any table
 * named by a notification. After that the service drives the screen through the callback methods,
 * which forward data to the matching controller. The current tab is kept in selectedTableType and
 * the PokerData reference is kept for later callbacks.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalGetFiltersRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetLobbyChatHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.StatsPlayerOnlineRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.installers.ThemeInstaller;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.model.LobbyFilterSettings;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.theme.ui.anim.ThemeAnimationUIController;
import com.melsaro.mobilepoker.ui.casino.CasinoViewController;
import com.melsaro.mobilepoker.ui.chat.GlobalChatPreviewViewController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.AskQuestionDialog;
import com.melsaro.mobilepoker.ui.dialogs.MessageInfoDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.DrawerManager;
import com.melsaro.mobilepoker.ui.drawer.ProfileDrawerCallback;
import com.melsaro.mobilepoker.ui.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.lobby.controllers.ExternalAlignmentUIController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LandscapeLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LobbyMenuController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.PortraitLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.filters.FiltersUIController;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ExternalAlignmentCallback;
import com.melsaro.mobilepoker.ui.service.controlers.FilterCallback;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MessageInfoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ThemedCurrencyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentRegistrationPopupCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.controllers.HandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.LobbyHandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;
import java.util.Map;

/**
 * The lobby: one tab per enabled table type, the profile/settings drawer on the start side and the
 * filters drawer on the end side, the recent-tables bar, the currency and filter menu, banners,
 * casino button, lobby chat preview and club info. It also opens the password dialog, tournament
 * details and tables that the service navigates to.
 */
public class LobbyActivity extends StockActivity implements ProfileDrawerCallback, UpdateMenuDataCallback,
        UpdateDrawerDataCallback, FilterCallback, ThemedCurrencyCallback, TournamentRegistrationPopupCallback,
        MessageInfoCallback, ClubSettingsCallback, AccountSetReferralCallback, ExternalAlignmentCallback,
        PlayerOnlineCallback, RecentTableBarCallback, HandHistoryCallback, GlobalChatCallback {

    /**
     * Tab ids are TableType values; this is the tab shown until the pager reports one.
     */
    private TableType selectedTableType = TableType.RING;

    /**
     * Created in getSectionPagerAdapter and kept so that pager positions can be mapped back to
     * page ids, which are TableType values.
     */
    private LobbySectionPagerAdapter sectionPagerAdapter;

    /**
     * Each controller field starts as its Null variant, so the forwarding calls below need no null
     * checks even before createControllers or initControllers has run.
     */
    private LobbySettingsViewController lobbySettingsViewController = new LobbySettingsViewController.Null();
    private LobbyMenuController lobbyMenuController = new LobbyMenuController.Null();
    private FiltersUIController filtersUIController = new FiltersUIController.Null();
    private RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    private HandHistoryUIController handHistoryUIController = new HandHistoryUIController.Null();
    private GlobalChatPreviewViewController globalChatPreviewViewController = new GlobalChatPreviewViewController.Null();
    private CasinoViewController casinoViewController = new CasinoViewController.Null();
    /**
     * Unlike the others, this field is not replaced in createControllers; initControllers creates
     * the real controller only when the settings enable clubs.
     */
    private ClubController clubController = new ClubController.Null();
    private ExternalAlignmentUIController externalAlignmentUIController = new ExternalAlignmentUIController.Null();
    private ThemeAnimationUIController themeAnimationUIController = new ThemeAnimationUIController.Null();

    /**
     * Held from the first connection; the callbacks read the current state from it.
     */
    @Nullable
    private PokerData pokerData;
    /**
     * Non-null only while a theme install is running; both installer callbacks set it back to
     * null, and onStop forwards to it while it is set.
     */
    @Nullable
    private ThemeInstaller themeInstaller;

    //region Screen setup
    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        // The orientation chooses the layout, and it also chooses the settings controller and the
        // settings drawer actor below, so the two orientations must stay in step.
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_lobby_activity_layout : R.layout.portrait_lobby_activity_layout;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // Kept in the field before it is returned, because the page listener and
        // onGameServiceConnected read page ids from it.
        sectionPagerAdapter = new LobbySectionPagerAdapter(getSupportFragmentManager());
        return sectionPagerAdapter;
    }

    @Override
    public void createControllers(final ScreenOrientation screenOrientation) {
        // The superclass creates its own controllers first; each line after this replaces a Null
        // placeholder with a working instance.
        super.createControllers(screenOrientation);
        drawerManager = new DrawerManager();
        lobbySettingsViewController = screenOrientation.isAnyLandscape()
                ? new LandscapeLobbySettingsViewController()
                : new PortraitLobbySettingsViewController();
        lobbyMenuController = new LobbyMenuController();
        filtersUIController = new FiltersUIController();
        recentBarViewController = new RecentBarViewController(true, this);
        handHistoryUIController = new LobbyHandHistoryUIController();
        globalChatPreviewViewController = new GlobalChatPreviewViewController();
        casinoViewController = new CasinoViewController();
        externalAlignmentUIController = new ExternalAlignmentUIController();
        themeAnimationUIController = new ThemeAnimationUIController(this);
    }

    @Override
    protected void initActivityViews(final ScreenOrientation screenOrientation, @Nullable final Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        // The start drawer gets the settings actor that matches the orientation, and the end
        // drawer holds the filters.
        drawerManager.init(this, getSettingsDrawerActor(screenOrientation), DrawerActor.FILTERS);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull final View drawerView) {
                // Only the filters drawer, which is the right-hand navigation view, reports its
                // closing to the filters controller; closing the settings drawer is ignored here.
                if (drawerView.getId() == R.id.nav_view_right) {
                    filtersUIController.onDrawerClose();
                }
            }
        });

        final ViewPager pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // The position is turned into a page id and then into a TableType; onTabSelected
                // drops the result if the id matches no type.
                onTabSelected(TableType.getByValue(sectionPagerAdapter.getPageId(position)));
            }
        });

        // The animation controller needs the root view before it is told to play the animations
        // for the lobby location.
        themeAnimationUIController.initView(getRootView());
        themeAnimationUIController.updateData(AnimationLocation.LOBBY);
    }

    @Override
    public void initControllers(final ScreenOrientation screenOrientation, final PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // Stored for the callbacks that run later, such as updateDrawerData and playerOnline,
        // which read balances, currencies and table summaries from it.
        this.pokerData = pokerData;
        final SettingsData settings = pokerData.getSettings();
        final SkinSettingsData skinSettings = settings.getSkinSettingsData();

        // Whether points are shown depends on the default currency: the drawer asks PokerData for
        // that currency's id.
        lobbySettingsViewController.init(this,
                new LobbyDrawerSettings(true, skinSettings, settings.getPlayerPasswordRegex(), settings.getPlayerPasswordRequirementsDescription()),
                pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId()));
        lobbySettingsViewController.showShop(settings.isEnableShopGoods());
        lobbySettingsViewController.updatePlayerStatusVisibility(skinSettings.enableTableCount, skinSettings.enableRingCount,
                skinSettings.enableTournamentCount, skinSettings.enableIdlePlayersCount, skinSettings.enableOnlinePlayersCount);

        lobbyMenuController.initMenu(this, settings.shouldHavePlayNow(), skinSettings.showCurrencyIcon);
        // The filters start on selectedTableType, which is RING until the pager reports a tab.
        filtersUIController.init(this, new LobbyFilterSettings(skinSettings.showPrivacyFilter, false),
                settings.shouldHavePlayNow(), pokerData.getFilters(), selectedTableType);
        recentBarViewController.init();
        handHistoryUIController.init(this, 0);
        globalChatPreviewViewController.init(this, settings.isChatEnabled());
        casinoViewController.init(this, pokerData.getCasinosInfo());

        // The instanceof check means a repeated init keeps the existing club controller. Once a
        // real controller exists it is never put back to Null, even if clubs are later disabled.
        if (settings.isClubEnabled() && clubController instanceof ClubController.Null) {
            clubController = new ClubController();
        }
        clubController.init(this);
        externalAlignmentUIController.init(this);
    }

    @Override
    protected void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        final SettingsData settings = pokerData.getSettings();
        final CurrencyData defaultCurrency = pokerData.getDefaultCurrency();

        // Selecting a page by hand only makes sense when the adapter has pages. This syncs the
        // menu and filters with the tab the pager already shows.
        if (sectionPagerAdapter.getCount() > 0) {
            final ViewPager pager = findViewById(R.id.pager);
            onTabSelected(TableType.getByValue(sectionPagerAdapter.getPageId(pager.getCurrentItem())));
        }
        // showMenuData is used rather than updateMenuData, so the tables are fetched once, at the
        // end of this method, and not twice.
        showMenuData(pokerData.getPlayableCurrencies(), defaultCurrency.getId(), pokerData.getFilters());

        final MemberProfileMessageData memberProfile = pokerData.getMemberProfile();
        // The profile may not have arrived yet; in that case the drawer keeps its current profile
        // until the updateMemberProfile callback runs.
        if (memberProfile != null) {
            updateMemberProfile(memberProfile, pokerData.getServerConfigData().getServerHttp(),
                    settings.isWithdrawalRequireVerification(), settings.shouldShowVerifiedStatus());
        }
        updateDrawerData(pokerData.getPlayerBalanceList(), defaultCurrency, pokerData.shouldShowPointsForCurrency(defaultCurrency.getId()));
        // Online statistics are shown only if they have already been received; the
        // StatsPlayerOnlineRequest sent below asks for fresh ones.
        if (pokerData.getPlayerOnline() != null) {
            playerOnline(pokerData.getPlayerOnline());
        }
        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        globalChatPreviewViewController.displayMessages(pokerData.getLobbyChatMessages());
        clubController.updateDataFromSettings(this, pokerData.getServerConfigData().getServerHttp(),
                ClubController.createClubBundleFromSettings(settings));
        externalAlignmentUIController.updateVisibility(pokerData.isExternalAlignmentActive());

        // With the controllers filled, the tables for each list are requested in the default
        // currency. Then the live lobby subscription, online statistics, chat history and the
        // filters for all table types are requested.
        fetchTables(defaultCurrency.getId());
        sendMessage(LiveLobbyRequest.subscribe());
        sendMessage(StatsPlayerOnlineRequest.create());
        sendMessage(GetLobbyChatHistoryRequest.create());
        sendLocalMessage(LocalGetFiltersRequest.create(TableType.ALL));

        // Runs last, so a table opened from a notification appears on top of a lobby that is
        // already set up.
        openTableFromNotification(pokerData);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so openTableFromNotification reads the
        // new extras. Without a live service and PokerData nothing is opened here; the extras stay
        // on the intent and onGameServiceConnected handles them later.
        setIntent(intent);
        if (pokerData != null && isGameServiceAlive()) {
            openTableFromNotification(pokerData);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An install running when the screen stops is told about it; the installer field stays set
        // until one of its callbacks clears it.
        if (themeInstaller != null) {
            themeInstaller.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is cancelled and the drawer manager released after the superclass has been
        // destroyed.
        themeAnimationUIController.cancelAnimation();
        drawerManager.destroy();
    }

    /**
     * Leaving the lobby leaves the app, after a confirmation.
     */
    @Override
    public void onBackPressed() {
        // Back first closes whichever drawer is open; only with both drawers closed does it ask to
        // exit.
        if (drawerManager.isDrawerOpen()) {
            drawerManager.closeDrawer();
        } else {
            showPokerDialog(ConfirmExitDialog.class);
        }
    }

    private static DrawerActor getSettingsDrawerActor(final ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? DrawerActor.LOBBY_LANDSCAPE_SETTINGS : DrawerActor.LOBBY_PORTRAIT_SETTINGS;
    }

    private void onTabSelected(@Nullable final TableType tableType) {
        // TableType.getByValue gives null for an unknown page id; such a tab change is ignored,
        // and the previous type stays selected.
        if (tableType == null) {
            return;
        }
        // Stored so later menu rebuilds in showMenuData keep the tab the user is on.
        selectedTableType = tableType;
        lobbyMenuController.updateSelectedTab(tableType);
        filtersUIController.updateFiltersType(tableType);
    }

    /**
     * Asks for the tables of every lobby list in the given currency.
     */
    private void fetchTables(final int currencyId) {
        // Each of the four list types is fetched on its own; TableType.ALL, which is used for
        // filters, is not fetched.
        sendLocalMessage(LocalFetchTablesRequest.create(TableType.RING, currencyId));
        sendLocalMessage(LocalFetchTablesRequest.create(TableType.TOURNAMENT, currencyId));
        sendLocalMessage(LocalFetchTablesRequest.create(TableType.SIT_N_GO, currencyId));
        sendLocalMessage(LocalFetchTablesRequest.create(TableType.SPIN_N_GO, currencyId));
    }

    /**
     * A player-turn notification names the table: an open table is switched to and shown, any
     * other one is joined. The extras are removed so the table opens only once.
     */
    private void openTableFromNotification(final PokerData pokerData) {
        final Intent intent = getIntent();
        // No table id extra means the lobby was not opened from a notification, or the extras were
        // already used.
        if (!intent.hasExtra(NotificationController.NOTIFICATION_TABLE_ID)) {
            return;
        }
        // The default 0 is never used, because the extra is known to be present.
        final int tableId = intent.getIntExtra(NotificationController.NOTIFICATION_TABLE_ID, 0);
        // A missing type extra falls back to the value of RING. An unknown value makes getByValue
        // return null, which the join request below also replaces with RING.
        final TableType tableType = TableType.getByValue(intent.getIntExtra(NotificationController.NOTIFICATION_TABLE_TYPE, TableType.RING.getValue()));
        // The extras are removed before acting, so a later onNewIntent or service reconnect with
        // the same intent does not open the table again.
        intent.removeExtra(NotificationController.NOTIFICATION_TABLE_ID);
        intent.removeExtra(NotificationController.NOTIFICATION_TABLE_TYPE);

        // Table data present in PokerData means the player already sits at this table, so it is
        // made current and the table screen is shown. Otherwise a join request is sent and the
        // service handles the rest.
        if (pokerData.getTableData(tableId) != null) {
            sendLocalMessage(LocalSwitchTableRequest.create(tableId));
            startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class));
        } else {
            sendLocalMessage(LocalJoinTableRequest.create(tableId, tableType == null ? TableType.RING : tableType));
        }
    }
    //endregion

    //region Navigation
    @Override
    public void onUserInteraction(final LocalUserInteractionNavigationData.NavigationItemType navigationItemType, @Nullable final Bundle bundle) {
        // Only the password dialog and the three tournament-style detail screens are handled here;
        // any other navigation type goes to the superclass.
        switch (navigationItemType) {
            case SHOW_PASSWORD_DIALOG:
                showPokerDialog(JoinTablePasswordDialog.class, bundle);
                break;
            case OPEN_TOURNAMENT_TABLE_DETAILS:
            // Tournament, Sit & Go and Spin & Go details share one activity, which gets the same
            // bundle.
            case OPEN_SIT_N_GO_TABLE_DETAILS:
            case OPEN_SPIN_N_GO_TABLE_DETAILS:
                startPokerActivity(PokerActivityCreator.create(this, TournamentDetailsActivity.class, bundle));
                break;
            default:
                super.onUserInteraction(navigationItemType, bundle);
                break;
        }
    }
    //endregion

    //region Profile drawer
    @Override
    public void updateMemberProfile(final MemberProfileMessageData memberProfile, final String serverHttp,
                                    final boolean useMemberStatus, final boolean showVerified) {
        lobbySettingsViewController.updateMemberProfile(serverHttp, memberProfile, useMemberStatus, showVerified);
    }

    @Override
    public void updatePlayerBalance(final List<PlayerBalanceData> playerBalance, final CurrencyData currencyData, final boolean showPoints) {
        // The virtual currency comes from the stored PokerData, not from the arguments.
        lobbySettingsViewController.updateBalance(playerBalance, currencyData, pokerData.getVirtualCurrency(), showPoints);
    }

    @Override
    public void updatePlayerLevelStatus(final PlayerLevelStatusData status, final boolean isRakebackEnabled, final List<RakebackLevelStructure> levels) {
        lobbySettingsViewController.updateMemberRakebackLevel(status, isRakebackEnabled, levels);
    }

    @Override
    public void updateAvatarImage(final AvatarUploadData avatarUploadData, final String serverHttp) {
        lobbySettingsViewController.updateAvatar(avatarUploadData, serverHttp);
    }

    /**
     * Sent when the lobby currency changes: balances and the rakeback level of that currency.
     */
    @Override
    public void updateDrawerData(final List<PlayerBalanceData> playerBalanceList, final CurrencyData defaultCurrency, final boolean shouldShowPoints) {
        // Balances of the new currency are shown first. Then the rakeback level of that same
        // currency is shown, together with the rakeback setting and the level structures.
        lobbySettingsViewController.updateBalance(playerBalanceList, defaultCurrency, pokerData.getVirtualCurrency(), shouldShowPoints);
        if (pokerData != null) {
            updatePlayerLevelStatus(pokerData.getPlayerLevelStatusForCurrency(defaultCurrency.getId()),
                    pokerData.getSettings().isRakebackEnabled(), pokerData.getRakebackLevelStructures());
        }
    }

    @Override
    public void playerOnline(final StatsPlayerOnlineData statsPlayerOnlineData) {
        lobbySettingsViewController.updatePlayerOnline(statsPlayerOnlineData);
        if (pokerData != null) {
            // The table count in the drawer is the number of ring table summaries held in
            // PokerData, and it is refreshed together with the online statistics.
            lobbySettingsViewController.updateTableCount(pokerData.getTableSummariesDataList(TableType.RING).size());
        }
    }

    @Override
    public void updateHandHistory(final HandHistoryData handHistoryData) {
        handHistoryUIController.updateData(handHistoryData);
    }
    //endregion

    //region Menu, filters and currency
    /**
     * Sent when the lobby currency changes; the tables of the new currency are fetched again.
     */
    @Override
    public void updateMenuData(final List<CurrencyData> playableCurrencies, final int defaultCurrencyId, final int worldCurrencyId,
                               final Map<Integer, Filters> filters) {
        // The menu is rebuilt on the current tab, and every table list is fetched again in the new
        // default currency, because the shown tables belong to the old one.
        showMenuData(playableCurrencies, defaultCurrencyId, filters);
        fetchTables(defaultCurrencyId);
    }

    private void showMenuData(final List<CurrencyData> playableCurrencies, final int defaultCurrencyId, final Map<Integer, Filters> filters) {
        lobbyMenuController.updateMenu(this, playableCurrencies, defaultCurrencyId, selectedTableType);
        // Filters are keyed by TableType value. Only the ALL entry is passed to the menu, and a
        // map without it leaves the menu's filter state as it was.
        final Filters allFilters = filters.get(TableType.ALL.getValue());
        if (allFilters != null) {
            lobbyMenuController.onFilterChanged(allFilters);
        }
    }

    @Override
    public void onFilterChanged(final Filters filters, final boolean shouldHavePlayNow) {
        lobbyMenuController.onFilterChanged(filters);
    }

    /**
     * Switches to the theme of the lobby currency; a theme that is not installed yet is installed
     * first, silently.
     */
    @Override
    public void onChangeThemeForCurrency(final PokerTheme pokerTheme) {
        // The theme name serves as its id. A disabled theme, or the theme already in use, changes
        // nothing.
        final String themeId = pokerTheme.getName();
        if (!pokerTheme.isEnabled() || TextUtils.equals(themeId, getResources().getThemeId())) {
            return;
        }
        // A theme that is installed and at the required version is applied at once; otherwise it
        // is installed first.
        if (getResources().isThemeInstalled(themeId) && !getResources().shouldUpdateTheme(themeId, pokerTheme.getVersion())) {
            applyTheme(themeId);
            return;
        }
        // Both callbacks clear the field. A successful install applies the theme by the installed
        // id, and a failed one leaves the current theme in place.
        themeInstaller = new ThemeInstaller(this, getResources(), new InstallerCallback() {
            @Override
            public void onInstallFinished(final String entityId) {
                themeInstaller = null;
                applyTheme(entityId);
            }

            @Override
            public void onInstallError(final String entityId, final Exception exception) {
                themeInstaller = null;
            }
        });
        themeInstaller.startInstall(this, pokerTheme, true);
    }

    /**
     * A theme takes effect when the lobby is started again.
     */
    private void applyTheme(final String themeId) {
        // The id is saved before the restart, so the new lobby instance starts with the new theme.
        getResources().saveThemeId(themeId);
        startPokerActivity(PokerActivityCreator.restartLobby(this));
    }
    //endregion

    //region Server messages
    @Override
    public void showTournamentRegistrationPopup(final SettingsData settings) {
        // The tournament registration popup takes its content from the settings passed by the
        // service.
        showPokerDialog(PopupDialog.class, PopupDialog.makeBundle(settings));
    }

    @Override
    public void onBroadcastMessage(final MessageInfoData messageInfoData) {
        showPokerDialog(MessageInfoDialog.class, MessageInfoDialog.makeBundle(messageInfoData));
    }

    @Override
    public void onServerAskQuestion(final AskQuestionData askQuestion) {
        // Question dialogs are shown through the fragment manager directly, not through
        // showPokerDialog.
        AskQuestionDialog.show(getSupportFragmentManager(), askQuestion);
    }

    @Override
    public void onSubmitGovId(final GovIdData govIdData) {
        // An empty or null text shows nothing; any other text is shown as a long toast.
        if (!TextUtils.isEmpty(govIdData.getText())) {
            Toast.makeText(this, govIdData.getText(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onExternalAlignment(final boolean isActive) {
        // The same visibility switch is also set from PokerData when the service connects.
        externalAlignmentUIController.updateVisibility(isActive);
    }

    @Override
    public void openExternalAlignmentUrl(final String url) {
        AndroidUtil.openUrl(this, url);
    }

    @Override
    public void updateRecentBar(final List<RecentTablesData> list) {
        recentBarViewController.updateRecentTableBar(list);
    }

    @Override
    public void onChatMessage(final List<ChatData> chatData) {
        globalChatPreviewViewController.displayMessages(chatData);
    }
    //endregion

    //region Club
    @Override
    public void onClubSettingsChanged(final Bundle clubFragmentArgsBundle, final String serverUrl) {
        // Club changes go through the club controller, which stays a Null placeholder unless clubs
        // were enabled when initControllers ran.
        clubController.updateDataFromSettings(this, serverUrl, clubFragmentArgsBundle);
    }

    @Override
    public void onNewReferralSet(final String clubName, final String serverHttp) {
        clubController.onJoinToClub(this, serverHttp, clubName);
    }

    @Override
    public void onLeave(final String serverHttp) {
        clubController.onLeave(this, serverHttp);
    }

    @Override
    public void onNoReferralChange() {
        clubController.onNoChange(this);
    }

    @Override
    public void onNoRequestedReferralFound(final String clubName) {
        clubController.onClubNotFound(this, clubName);
    }

    @Override
    public void onReferralError(final String message) {
        // Referral errors show the given message as a long toast, not through the club controller.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    //endregion
}
