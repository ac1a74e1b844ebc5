/*
 * Runs the table screen. createControllers picks landscape or portrait view controllers,
 * initActivityViews initialises those that need only the activity, and initControllers binds the
 * table, controls, settings and history views once the first service connection delivers the
 * server settings. Table events arrive through the many callback interfaces, mostly with a
 * TableData, and are forwarded to the controller that draws that part, while full redraws go
 * through redrawTable. pokerData, stored on each connection, gives callbacks the active table,
 * customized settings and member profile; it is null until the first connection, so callbacks
 * check it before use. myNickname follows the member profile and is passed to the table view with
 * every seat update.
 */
package com.melsaro.mobilepoker.ui.table;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.DrawerManager;
import com.melsaro.mobilepoker.ui.mediaplayer.EmoticonMediaGifController;
import com.melsaro.mobilepoker.ui.table.controllers.GestureController;
import com.melsaro.mobilepoker.ui.table.controllers.HandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.HistoryTableController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableHandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitTableHandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableSettingsViewController;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.AntiBotCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CardSortCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageCallback;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayCallback;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.ui.service.controlers.JackpotCallback;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PerformActionCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerCallTimeCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RefreshCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TimeBankCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableCallback;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.callbacks.GestureCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.table.controllers.BuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.GameControlsController;
import com.melsaro.mobilepoker.ui.table.controllers.HandStrengthController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeGameControlsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.MuteChatController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitGameControlsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RabbitHuntingViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.SitOutViewController;
import com.melsaro.mobilepoker.ui.table.controllers.StraddleViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableViewController;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.AddOnDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.AntiBotDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.LeaveTableDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.ReBuyDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.table.waitlist.WaitListUITableController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The table screen: shows the active table and routes the table controllers' callbacks to the
 * view controllers of the current orientation.
 */
public class PokerTableActivity extends StockActivity implements TableCallback, OpenBuyChipsDialogCallback,
        StraddleCallback, RabbitHuntingCallback, DealerBountyCallback, JackpotCallback, WaitListCallback,
        GestureCallback, RefreshCallback, CardSortCallback, ShowEmptySeatsCallback, PlayerInfoCallback,
        PreferencesCallback, HandReplayCallback, TripleDrawTableCallback, PerformActionCallback,
        TimeBankCallback, PlayerCallTimeCallback, HandHistoryCallback, AntiBotCallback, ChatMessageCallback {

    /**
     * Starts as the Null controller and is replaced by createControllers during onCreate before
     * any callback can reach it.
     */
    private TableViewController tableViewController = new TableViewController.Null();
    /**
     * Has no Null default; both branches of createControllers assign it, and its init and
     * listeners follow only on the first connection.
     */
    private GameControlsController gameControlsController;
    private BuyChipsViewController buyChipsViewController = new BuyChipsViewController.Null();
    /**
     * Shared by both orientations; initialised in initActivityViews with the orientation and reset
     * at every hand start.
     */
    private final HandStrengthController handStrengthController = new HandStrengthController();
    private final StraddleViewController straddleViewController = new StraddleViewController();
    private final RabbitHuntingViewController rabbitHuntingViewController = new RabbitHuntingViewController();
    /**
     * Orientation-independent like the controllers above it; its visibility is set from the user's
     * own seat on every redraw, seat change and status change.
     */
    private final SitOutViewController sitOutViewController = new SitOutViewController();
    private final WaitListUITableController waitListUITableController = new WaitListUITableController();
    private TableSettingsViewController tableSettingsViewController = new TableSettingsViewController.Null();
    /**
     * Bound in initControllers because it needs the settings and the active table id.
     */
    private final HistoryTableController historyTableController = new HistoryTableController();
    private HandHistoryUIController handHistoryUIController = new HandHistoryUIController.Null();
    /**
     * Built with the activity and initialised in initActivityViews; it draws the recent tables
     * list and moves between tables on swipes.
     */
    private final RecentBarViewController recentBarViewController = new RecentBarViewController(false, this);
    private final GestureController gestureController = new GestureController();
    private TableAdditionalInfoViewController tableAdditionalInfoViewController = new TableAdditionalInfoViewController.Null();
    /**
     * Replaced with a real controller in initActivityViews and released in onDestroy.
     */
    private EmoticonMediaGifController emoticonMediaGifController = new EmoticonMediaGifController.Null();

    /**
     * Set on every connection by initControllers; null before the first one, and callbacks that
     * read it check this first.
     */
    @Nullable
    private PokerData pokerData;
    /**
     * Empty until a member profile is known; then kept up to date by initControllers and
     * updateMemberProfile.
     */
    private String myNickname = "";
    /**
     * Set on the first connection so later connections do not bind the views and listeners a
     * second time.
     */
    private boolean areViewsInitialised;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // The same isAnyLandscape test as in createControllers keeps the controllers matched to
        // the layout that was inflated.
        return screenOrientation.isAnyLandscape() ? R.layout.activity_poker_table_landscape : R.layout.activity_poker_table_portrait;
    }

    @Override
    protected ThemeType getThemeType() {
        // The fullscreen theme makes the base class create a real immersive mode controller.
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        // A real drawer manager replaces the base Null one, so back presses and openDrawer work on
        // this screen; it is initialised in initActivityViews.
        drawerManager = new DrawerManager();
        if (screenOrientation.isAnyLandscape()) {
            // Landscape controllers are used for every landscape variant the orientation reports.
            tableViewController = new LandscapeTableViewController();
            gameControlsController = new LandscapeGameControlsViewController();
            buyChipsViewController = new LandscapeBuyChipsViewController();
            tableSettingsViewController = new LandscapeTableSettingsViewController();
            handHistoryUIController = new LandscapeTableHandHistoryUIController();
            tableAdditionalInfoViewController = new LandscapeTableAdditionalInfoViewController();
        } else {
            tableViewController = new PortraitTableViewController();
            gameControlsController = new PortraitGameControlsViewController();
            // Portrait gets the regular portrait buy-chips and additional-info controllers.
            buyChipsViewController = new RegularPortraitBuyChipsViewController();
            tableSettingsViewController = new PortraitTableSettingsViewController();
            handHistoryUIController = new PortraitTableHandHistoryUIController();
            tableAdditionalInfoViewController = new RegularPortraitTableAdditionalInfoViewController();
        }
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, @Nullable Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        // The drawer opens on the table history; the last argument is left null.
        drawerManager.init(this, DrawerActor.TABLE_HISTORY, null);
        buyChipsViewController.init(this);
        handStrengthController.init(this, screenOrientation);
        straddleViewController.init(this);
        rabbitHuntingViewController.init(this);
        sitOutViewController.init(this);
        waitListUITableController.init(this);
        recentBarViewController.init();
        // The swipe setting is read once at start; swipeStatus changes it later while the screen
        // runs.
        gestureController.init(this, GestureController.getSwipeToMoveStatus(this));
        tableAdditionalInfoViewController.init(this);
        // Created only after the views exist; the base default is the Null controller.
        emoticonMediaGifController = new EmoticonMediaGifController(this);
    }

    /**
     * The table and command views need the settings, so they are bound on the first connection.
     */
    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        // Stored on every connection so later callbacks see the data of the latest one.
        this.pokerData = pokerData;
        if (!areViewsInitialised) {
            areViewsInitialised = true;
            // All bindings below need the server settings, which exist only once the service has
            // connected.
            tableViewController.init(this, screenOrientation, pokerData.getSettings());
            gameControlsController.init(this, pokerData.getSettings());
            // Listeners are set right after init, so the controls are wired only once.
            gameControlsController.initListeners();
            SettingsData settings = pokerData.getSettings();
            tableSettingsViewController.init(this, new LobbyDrawerSettings(true, settings.getSkinSettingsData(), settings.getPlayerPasswordRegex(),
                    settings.getPlayerPasswordRequirementsDescription()), pokerData.getCardSortType(), false);
            // History and hand history are tied to the table active at the first connection.
            historyTableController.init(this, settings, pokerData.getActiveTableId(), screenOrientation);
            handHistoryUIController.init(this, pokerData.getActiveTableId());
        }
        // The profile can be absent, for example while a login is still in progress; myNickname
        // then keeps its previous value.
        if (pokerData.getMemberProfile() != null) {
            myNickname = pokerData.getMemberProfile().getUsername();
            tableSettingsViewController.updateMemberProfile(pokerData.getServerConfigData().getServerHttp(), pokerData.getMemberProfile(), false, true);
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        // The recent tables bar is refreshed on every connection, even when there is no active
        // table.
        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
        TableData activeTable = pokerData.getActiveTable();
        // Without an active table nothing is drawn; a later tableInformation or refresh callback
        // draws it.
        if (activeTable == null) {
            return;
        }
        // A fresh CardConfig is used because no card settings come with the connection.
        redrawTable(activeTable, new CardConfig());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees emoticon playback after the base class released its sound players.
        emoticonMediaGifController.release();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, as in the base class.
        if (drawerManager.isDrawerOpen()) {
            drawerManager.closeDrawer();
            return;
        }
        // Back never finishes this screen directly; the GO_BACK request goes to the service, and
        // doAction with GO_BACK shows the leave-table dialog.
        sendLocalMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_BACK));
    }

    private void redrawTable(TableData tableData, CardConfig cardConfig) {
        // Without table information nothing is drawn, so every controller below may use it.
        if (tableData.getTableInformation() == null) {
            return;
        }
        // The table view is drawn first with the user's nickname so the controllers that follow
        // act on the current seats.
        tableViewController.tableInformation(tableData, cardConfig, myNickname);
        // Controls need the customized settings of pokerData, so they are skipped before the first
        // connection.
        if (pokerData != null) {
            gameControlsController.setupControls(tableData, pokerData.getCustomizedSettingsData());
        }
        buyChipsViewController.update(this, tableData);
        straddleViewController.updateIconState(this, tableData);
        // The straddle icon is visible only when summaries exist and the table allows straddle.
        straddleViewController.updateIconVisibility(tableData.getTableSummariesData() != null && tableData.getTableSummariesData().isStraddle());
        rabbitHuntingViewController.handleRabbitHunting(this, tableData);
        sitOutViewController.setVisibility(tableData, tableData.getMyData());
        // The wait list applies only to ring and play-now tables; the last argument is true when
        // the user has no seat.
        if (tableData.isRingOrPlayNow()) {
            waitListUITableController.updateData(tableData, myNickname, tableData.getMyData() == null);
        }
        tableSettingsViewController.setupTableR2TControls(tableData);
        tableAdditionalInfoViewController.setButtonsVisibilityAndListener(tableData);
        // Also updates the tournament info panel when the table is a tournament.
        updateTableInfoData(tableData);
        if (pokerData != null) {
            // History visibility depends on the user's seat and on the settings, so it too waits
            // for pokerData.
            historyTableController.setVisibility(tableData, tableData.getMyData(), pokerData.getSettings());
        }
    }

    @Override
    public void updateHandHistory(HandHistoryData handHistoryData) {
        // Hand history goes straight to the controller of the current orientation.
        handHistoryUIController.updateData(handHistoryData);
    }

    //region TableCallback
    @Override
    public void handStart(TableData tableData, int playerPosition, boolean isSpectateMode) {
        // Hand strength and rabbit hunting state belong to one hand, so they are cleared before
        // the new hand is drawn.
        handStrengthController.reset();
        rabbitHuntingViewController.resetState();
        tableViewController.handStart(tableData);
        if (pokerData != null) {
            gameControlsController.setupControls(tableData, pokerData.getCustomizedSettingsData());
        }
        straddleViewController.updateIconState(this, tableData);
        sitOutViewController.setVisibility(tableData, tableData.getMyData());
    }

    @Override
    public void handEnd(TableData tableData, CustomizedSettingsData userSettings, int winnerPosition, boolean isSpectateMode) {
        tableViewController.handEnd(tableData);
        // Uses the settings that came with the event rather than those stored in pokerData.
        gameControlsController.setupControls(tableData, userSettings);
        // Buy-chips state is refreshed at hand end, when the stacks have changed.
        buyChipsViewController.update(this, tableData);
    }

    @Override
    public void askShowCard(TableData tableData, CustomizedSettingsData itemsSettings) {
        gameControlsController.setupControls(tableData, itemsSettings);
    }

    @Override
    public void winnerByStrongestHand(TableData tableData, WinnerData winnerData) {
        // Strongest hand, split and fold winners are all drawn the same way by winnerData.
        tableViewController.winnerData(tableData, winnerData);
    }

    @Override
    public void winnerBySplit(TableData tableData, WinnerData winnerData) {
        tableViewController.winnerData(tableData, winnerData);
    }

    @Override
    public void winnerByFold(TableData tableData, WinnerData winnerData) {
        tableViewController.winnerData(tableData, winnerData);
    }

    @Override
    public void gamePause(long timeOut, int tableSize, boolean showGuiHand) {
        if (pokerData != null && pokerData.getActiveTable() != null) {
            // Only the active table is paused on screen; timeOut is passed on, while tableSize and
            // showGuiHand are not used.
            tableViewController.gamePause(timeOut, pokerData.getActiveTableId(), true, false);
        }
    }

    @Override
    public void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResultData, CurrencyData currencyData, boolean isDroppedPlayerMe) {
        // Another player's drop-out shows nothing; only the user's own leads to the tournament end
        // dialog.
        if (isDroppedPlayerMe) {
            TournamentEndDialog.show(getSupportFragmentManager(), tournamentEndResultData, currencyData, false);
        }
    }

    @Override
    public void onRingSummaryChanged(RingSummariesData ringSummaries, boolean hidden) {
        // The ringSummaries argument is not read; the active table in pokerData is redrawn
        // instead.
        if (pokerData != null && pokerData.getActiveTable() != null) {
            tableViewController.updateTableInfoData(pokerData.getActiveTable());
            // The last argument is true when the user has no seat at the active table.
            waitListUITableController.updateData(pokerData.getActiveTable(), myNickname, pokerData.getActiveTable().getMyData() == null);
        }
    }

    @Override
    public void onWaitingPlayerSeated(int playerSeated) {
        if (pokerData != null && pokerData.getActiveTable() != null) {
            // A seated waiting player means the wait list is drawn as if the user were seated.
            waitListUITableController.updateData(pokerData.getActiveTable(), myNickname, false);
        }
    }

    @Override
    public void dealer(int dealerSeatNumber) {
        tableViewController.setDealer(dealerSeatNumber);
    }

    @Override
    public void updatePlayerMoneyOnTheTable(TableData tableData, int tableSize, long currentRaiseAmount) {
        PlayerData myData = tableData.getMyData();
        // Only the user's own stack is updated, and only while the user has a seat.
        if (myData != null) {
            tableViewController.updatePlayerMoneyOnTheTable(tableData, myData.getId(), myData.getMoney());
        }
    }

    @Override
    public void sendCardHidden(List<CardData> playerCardsData, int position, CardConfig cards, boolean isSpectateMode) {
        // isMine is true only when a profile is loaded and its id equals position.
        boolean isMine = pokerData != null && pokerData.getMemberProfile() != null && pokerData.getMemberProfile().getId() == position;
        tableViewController.sendCardHidden(playerCardsData, position, cards, isMine);
    }

    @Override
    public void potResult(TableData tableData, PotData potResult, CardConfig cards) {
        tableViewController.displayWinner(tableData, potResult, cards);
    }

    @Override
    public void rockPlayer(TableData tableData) {
        tableViewController.rockPlayer(tableData);
    }

    @Override
    public void revealCard(RevealCardData revealCard, CardConfig cards) {
        tableViewController.revealCard(revealCard, cards);
    }

    @Override
    public void updateAvatarImage(AvatarUploadData avatarData, String serverHttp) {
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfileMessageData, String lastTableId, boolean sound, boolean animationGif) {
        // Only the nickname is kept; later seat updates use it to find the user's seat.
        myNickname = memberProfileMessageData.getUsername();
    }

    @Override
    public void handStrengthChanged(HandStrengthData handStrengthData) {
        // First and second hand strength go to separate calls of the same controller.
        handStrengthController.cardsChanged(handStrengthData);
    }

    @Override
    public void moveToPot(TableData tableData) {
        tableViewController.moveToPot(tableData);
    }

    @Override
    public void cardDiscard(CardDiscardData cardDiscardData) {
        tableViewController.cardDiscard(cardDiscardData);
    }

    @Override
    public void splitPot(TableData tableData) {
        tableViewController.splitPot(tableData);
    }

    @Override
    public void communityCards(CommunityCardsData communityCardsData) {
        tableViewController.communityCards(communityCardsData);
    }

    @Override
    public void secondHandStrengthChanged(HandStrengthData handStrengthData) {
        handStrengthController.secondCardsChanged(handStrengthData);
    }

    @Override
    public void tournamentInfo(TableData tableData, int tableSize, CardConfig cards, String serverHttp) {
        tableViewController.updateTableInfoData(tableData);
    }

    @Override
    public void bidSmallBlind(TableData tableData, PlayerBidActionData playerBidActionData) {
        // Each bid callback maps to one PlayerBidAction value; only a check uses its own view
        // call.
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.SMALL_BLIND);
    }

    @Override
    public void bidBigBlind(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.BIG_BLIND);
    }

    @Override
    public void bidAnte(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.ANTE);
    }

    @Override
    public void bidStraddle(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.STRADDLE);
    }

    @Override
    public void bidRaise(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.RAISE);
    }

    @Override
    public void bidRock(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.ROCK);
    }

    @Override
    public void bidBet(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.BET);
    }

    @Override
    public void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.ALL_IN);
    }

    @Override
    public void bidCheck(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidCheck(tableData, playerBidActionData);
    }

    @Override
    public void bidCall(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.CALL);
    }

    @Override
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        tableViewController.playerBuyChips(tableData, playerBuyChipsData);
    }

    @Override
    public void playerStatus(TableData tableData, PlayerData playerData, PlayerStatusData playerStatusData, PlayerData currentPlayer,
                             CardConfig cards, SettingsData itemsSettings, String serverHttp) {
        // The sit-out control follows the current player given with the event rather than the seat
        // in tableData.
        tableViewController.playerStatus(tableData, playerStatusData, playerData, cards, myNickname);
        sitOutViewController.setVisibility(tableData, currentPlayer);
    }

    @Override
    public void playerTakeSeat(TableData tableData, PlayerData playerData, PlayerBalanceData playerBalanceData, boolean isBuyAllowed,
                               boolean hideCheckBox, int tableSize, CardConfig cards, String serverHttp) {
        // The check box is shown when hideCheckBox is false.
        tableViewController.playerTakeSeat(tableData, playerData, !hideCheckBox, cards, myNickname);
        // The buy dialog opens only when buying is allowed and a balance came with the seat; the
        // user has 0 chips on the table at that moment.
        if (isBuyAllowed && playerBalanceData != null) {
            BuyChipsDialog.show(getSupportFragmentManager(), tableData, playerBalanceData.getValue(), 0);
        }
        // Buy-chips and sit-out state are refreshed after the seat changed.
        buyChipsViewController.update(this, tableData);
        sitOutViewController.setVisibility(tableData, tableData.getMyData());
    }

    @Override
    public void tableInformation(TableData tableData, PlayerData playerData, PlayerBalanceData playerBalanceData, boolean isCurrentPlayerSeated,
                                 CardConfig cards, SettingsData itemsSettings, String serverHttp, CustomizedSettingsData userSettings) {
        // A full table information message is drawn with redrawTable, like a connection or a
        // refresh.
        redrawTable(tableData, cards);
    }

    @Override
    public void playerLeave(TableData tableData, PlayerData playerData, int tableSize, boolean isCurrentPlayerSeated, CardConfig cards,
                            SettingsData itemsSettings, String serverHttp) {
        // The leaving seat is found by the player's id.
        tableViewController.playerLeave(tableData, playerData.getId(), isCurrentPlayerSeated, cards, myNickname);
        buyChipsViewController.update(this, tableData);
        sitOutViewController.setVisibility(tableData, tableData.getMyData());
    }

    @Override
    public void askPlayerReBuy(TableData tableData, PlayerBalanceData playerBalanceData, boolean rettingOutOfRing) {
        // Rebuys exist only for tournament tables; others are ignored.
        if (!(tableData.getTableSummariesData() instanceof TournamentSummaries)) {
            return;
        }
        TournamentSummaries summaries = (TournamentSummaries) tableData.getTableSummariesData();
        // ReBuyDialog counts the offer's time in seconds; the pause is given in whole minutes.
        long pauseSeconds = tableData.getPlayerRebuyData() != null ? tableData.getPlayerRebuyData().getPauseDuration() * 60 : 0;
        // The rebuy's end and the break's end are compared as times in milliseconds.
        long now = System.currentTimeMillis();
        // Worked example: a pause duration of 2 gives pauseSeconds 120 and a rebuy end at now plus
        // 120000 ms; a getBreakEndIn of 300 gives a break end at now plus 300000 ms.
        ReBuyDialog.showReBuyDialog(getSupportFragmentManager(), summaries.getId(), tableData.getTableInformation().getId(),
                now + pauseSeconds * 1000, now + summaries.getBreakEndIn() * 1000L, summaries, summaries.getBreakEndTimestamp(), pauseSeconds);
    }

    @Override
    public void updateTableInfoData(TableData tableData) {
        tableViewController.updateTableInfoData(tableData);
        if (tableData.isTournament()) {
            // The cast takes a tournament table to carry TournamentSummaries; askPlayerReBuy and
            // askPlayerAddOn check with instanceof instead.
            tableAdditionalInfoViewController.updateData((TournamentSummaries) tableData.getTableSummariesData(), tableData.getMyId(), tableData.getCurrencyData());
        }
    }

    @Override
    public void gameStatusChanged(TableData tableData, CustomizedSettingsData itemsSettings, GameStatusChangedData gameStatus) {
        // Controls are rebuilt after every status change with the settings that came with it.
        tableViewController.gameStatusChanged(tableData, gameStatus);
        gameControlsController.setupControls(tableData, itemsSettings);
    }

    @Override
    public void fold(TableData tableData, int position, boolean isSmallScreen) {
        tableViewController.playerFold(position);
        // Before the first connection the controls get null settings.
        gameControlsController.setupControls(tableData, pokerData != null ? pokerData.getCustomizedSettingsData() : null);
    }

    @Override
    public void playerTurnChange(TableData tableData, CustomizedSettingsData itemsSettings, boolean isPauseScreen) {
        // The turn data is taken from tableData, not from a separate argument.
        tableViewController.playerTurnChange(tableData, tableData.getPlayerTurnChangeData());
        gameControlsController.setupControls(tableData, itemsSettings);
    }

    @Override
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        tableViewController.returnBackMoney(tableData, returnBackMoneyData);
    }

    @Override
    public void dealerTipStatus(String url) {
        tableViewController.dealerTipStatus(url);
    }

    @Override
    public void onLeftAllTables() {
        // The screen closes when no table is left to show.
        finish();
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> recentBarList) {
        recentBarViewController.updateRecentTableBar(recentBarList);
    }

    @Override
    public void updatePlayerBalance(List<PlayerBalanceData> playerBalanceData, CurrencyData currencyData) {
    }

    @Override
    public void askPlayerAddOn(TableData tableData) {
        if (tableData.getTableSummariesData() instanceof TournamentSummaries) {
            // Add-ons exist only for tournament tables; others show nothing.
            AddOnDialog.showAddonDialog(getSupportFragmentManager(), (TournamentSummaries) tableData.getTableSummariesData(),
                    tableData.getTableInformation().getId(), tableData.getCurrencyData());
        }
    }

    @Override
    public void askPlayerReEntry(TournamentSummaries activeTournament, CurrencyData playerCurrency) {
        // Re-entry is offered for the given tournament, not read from the active table.
        TournamentReEntryDialog.show(getSupportFragmentManager(), activeTournament, playerCurrency);
    }

    @Override
    public void showSpinNGoMultiplier(int multiplier, ArrayList<Integer> possibleMultipliers) {
        // The spinner shows the chosen multiplier among the possible ones.
        SpinAndGoSpinnerDialog.showDialog(getSupportFragmentManager(), multiplier, possibleMultipliers);
    }

    @Override
    public void closeTable() {
        // The table is closed by finishing the screen; what comes next is the screen below it.
        finish();
    }
    //endregion

    //region Other table callbacks
    @Override
    public void openBuyChipsDialog(TableData tableData, PlayerBalanceData playerBalanceData) {
        PlayerData myData = tableData.getMyData();
        // An unknown balance is shown as 0, as is the stack of a user without a seat.
        long balance = playerBalanceData != null ? playerBalanceData.getValue() : 0;
        BuyChipsDialog.show(getSupportFragmentManager(), tableData, balance, myData != null ? myData.getMoney() : 0);
    }

    @Override
    public void onStraddleStatusChanged(TableData table) {
        // Only the icon state is refreshed; its visibility is set on redraw.
        straddleViewController.updateIconState(this, table);
    }

    @Override
    public void offerRabbitHunting(TableData tableData) {
        // The same handling as on a redraw, with the table that came with the offer.
        rabbitHuntingViewController.handleRabbitHunting(this, tableData);
    }

    @Override
    public void rabbitHuntingStarted(PlayerData player) {
        rabbitHuntingViewController.announceRabbitHuntingRequest(player);
    }

    @Override
    public void hideRabbitHuntingButton() {
        // Clears the offer the same way a new hand does.
        rabbitHuntingViewController.resetState();
    }

    @Override
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
        // Bounties are drawn with the user's nickname so the user's own seat can be told apart.
        tableViewController.bountyAwarded(tableData, bountyRingData, cardConfig, myNickname);
    }

    @Override
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
        tableViewController.bountyCollected(tableData, bountyRingData, cardConfig, myNickname);
    }

    @Override
    public void onJackpotWon(JackpotWonData data, CurrencyData currencyData, int activeTableId) {
        // The table id is passed on so the view can show the jackpot for the table it belongs to.
        tableViewController.onJackpotWon(data, currencyData, activeTableId);
    }

    @Override
    public void swiped(LocalTableSwipedData.SwipeDirection direction) {
        // LEFT moves to the next table and RIGHT to the previous one; other directions do nothing.
        if (direction == LocalTableSwipedData.SwipeDirection.LEFT) {
            recentBarViewController.moveToNextTable();
        } else if (direction == LocalTableSwipedData.SwipeDirection.RIGHT) {
            recentBarViewController.moveToPreviousTable();
        }
    }

    @Override
    public void swipeStatus(boolean enabled) {
        // Turns table swipes on or off after the setting read in initActivityViews.
        gestureController.setTableSwipeEnabled(enabled);
    }

    @Override
    public void refresh(TableData table, PlayerData myPlayerData, PlayerBalanceData defaultCurrencyBalance, boolean showGiveExtraBigBlindBtn,
                        CardConfig cardConfig, SettingsData settingsData, String serverHttp, CustomizedSettingsData customizedSettingsData) {
        // A refresh redraws the whole table first, so the big blind button is added on top of
        // freshly set controls.
        redrawTable(table, cardConfig);
        // The pay big blind button is shown only to a seated user.
        if (showGiveExtraBigBlindBtn && myPlayerData != null) {
            gameControlsController.showPayBigBlindButton(table);
        }
    }

    @Override
    public void sortCards(TableData activeTable, PlayerData player, CardConfig cardConfig) {
        // Only the given player's cards are sorted with the card settings.
        tableViewController.sortCards(activeTable, player, cardConfig);
    }

    @Override
    public void onShowEmptySeatsChanged(TableData activeTable, PlayerBalanceData cashBalance, CardConfig cardConfig, SettingsData settingsData,
                                        String serverHttp, CustomizedSettingsData customizedSettings) {
        // Showing or hiding empty seats changes the layout of the seats, so the table is fully
        // redrawn.
        redrawTable(activeTable, cardConfig);
    }

    @Override
    public void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean show) {
        tableViewController.showHidePlayerFoldedCards(playerData, cardConfig, show);
    }

    @Override
    public void onPlayerInfo(boolean isMe, String serverHttp, PlayerData player, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        // Goes through showPokerDialog, so a second player info request is dropped while one is
        // shown.
        showPokerDialog(PlayerInfoDialog.class, PlayerInfoDialog.makeBundle(isMe, serverHttp, player, note, noteColorId, currencyData, tableId));
    }

    @Override
    public void onNotesUpdated(LinkedHashMap<Integer, String> playerNotes, LinkedHashMap<Integer, String> playerColors) {
        // Notes and their colours come as two maps keyed by the same player ids.
        tableViewController.updatePlayerNotes(playerNotes, playerColors);
    }

    @Override
    public void onHandReplayPaused() {
        gameControlsController.onHandReplayPaused();
    }

    @Override
    public void onHandReplayPlay() {
        gameControlsController.onHandReplayStarted();
    }

    @Override
    public void onHandReplayNext() {
        gameControlsController.onHandReplayNext();
    }

    @Override
    public void onHandReplayStopped() {
        // Stopping a replay resets both the controls and the table view; pause, play and next
        // touch only the controls.
        gameControlsController.onHandReplayStopped();
        tableViewController.onHandReplayStopped();
    }

    @Override
    public void discardCardCountChanged(int count) {
        gameControlsController.discardCardCountChanged(count);
    }

    @Override
    public void discardSelectedCards(int tableId, int handNumber, boolean replaceNone) {
        // The table and hand number are passed so the discard is sent for the right hand.
        tableViewController.discardSelectedCards(tableId, handNumber, replaceNone);
    }

    @Override
    public void playerReplacedCards(PlayerData player, TableData tableData, CardConfig cardConfig, String serverConfig) {
        // The player's new cards are redrawn from the player data.
        tableViewController.parsePlayerData(player, tableData, cardConfig, myNickname);
    }

    @Override
    public void selectCard(TableData tableData, int index, boolean isSelected, CardConfig cardConfig, String serverConfig) {
        PlayerData myData = tableData.getMyData();
        // An index out of range or a user without cards is ignored; the selection is only stored
        // on the card data and not redrawn here.
        if (myData != null && myData.getCardDatas() != null && index >= 0 && index < myData.getCardDatas().size()) {
            myData.getCardDatas().get(index).setSelectedForDiscard(isSelected);
        }
    }

    @Override
    public void doAction(LocalUserInteractionPerformActionData.PerformActionType actionType) {
        // Only GO_BACK is handled; it is what onBackPressed sends.
        if (actionType == LocalUserInteractionPerformActionData.PerformActionType.GO_BACK) {
            LeaveTableDialog.showLeaveTableDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onTimeBankStart(int playerId, long timeToStartMillis) {
        // The player is looked up in the active table; without pokerData or a table nothing
        // starts.
        PlayerData player = pokerData != null && pokerData.getActiveTable() != null ? pokerData.getActiveTable().getPlayer(playerId) : null;
        if (player != null) {
            // The time bank starts from the player's remaining balance after the given delay.
            tableViewController.startPlayerBankTime(playerId, player.getTimeBankBalanceMillis(), timeToStartMillis);
        }
    }

    @Override
    public void onPlayersCallTimeStatusChanged(TableData tableData) {
        // Call time status is redrawn for all players of the table.
        tableViewController.playersCallTimeStatusChanged(tableData);
    }

    /**
     * Chat over the sender's seat: plain text unless chat is hidden, an emoticon unless its kind
     * (GIF or bubble) is hidden, with its sound unless that kind is muted.
     */
    @Override
    public void chatMessage(ChatData message, boolean isPrivateMessage) {
        // An emoticon that is not text counts as a GIF; a text emoticon is drawn as a bubble.
        boolean isGif = message.getEmoticonInfo() != null && !message.getEmoticonInfo().isText();
        // For example a bubble while bubbles are disabled is dropped entirely; a message with no
        // emoticon is never dropped here.
        if (message.getEmoticonInfo() != null && (isGif ? MuteChatController.isDisableGif() : MuteChatController.isDisableBubble())) {
            return;
        }
        // The disable flag is passed on so the view decides whether to show the text.
        tableViewController.chatMessageArrived(message, MuteChatController.isDisableChat());
        ImageView emoticonView = tableViewController.getEmoticonImageView(message);
        if (message.getEmoticonInfo() != null && emoticonView != null) {
            // A muted kind plays at volume 0; otherwise the stored sounds volume is used.
            emoticonMediaGifController.setVolume((isGif ? MuteChatController.isMuteGif() : MuteChatController.isMuteBubble())
                    ? 0 : getTableSettingsStorage().getSoundsVolume());
            emoticonMediaGifController.playEmoticon(emoticonView, message, new EmoticonMediaGifController.Callback() {
                @Override
                public void onPlay() {
                }

                @Override
                public void onStop() {
                    // The emoticon view is hidden when playback stops.
                    tableViewController.hideEmoticon(message);
                }
            }, isGif);
        }
    }

    @Override
    public void cannotSendMessage(ChatError chatError, int type) {
    }

    @Override
    public void displayAntiBotQuestion(AntiBotQuestionData data) {
        // Before the first connection the table id 0 is passed.
        showPokerDialog(AntiBotDialog.class, AntiBotDialog.makeBundle(data, pokerData != null ? pokerData.getActiveTableId() : 0));
    }

    /**
     * The leave-table dialog belongs to this screen; the rest is shared with every screen.
     */
    @Override
    public void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType navigationItemType, @Nullable Bundle bundle) {
        if (navigationItemType == LocalUserInteractionNavigationData.NavigationItemType.SHOW_LEAVE_TABLE_DIALOG) {
            LeaveTableDialog.showLeaveTableDialog(getSupportFragmentManager());
        } else if (navigationItemType != LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY) {
            super.onUserInteraction(navigationItemType, bundle);
        }
    }
    //endregion
}
