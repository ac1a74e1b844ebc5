/*
 * Drives the poker table screen: table state and server events become updates on a fixed pool of
 * seat views and on shared table widgets (community cards and pots, pause overlay, bounty,
 * jackpot, table info, drawing-game cards, hand-won banner). init must run first; it binds the
 * views from the activity, creates a main-looper Handler and builds one PlayerView per
 * PlayerContract entry. tableInformation resets everything and rebuilds from a full TableData
 * snapshot, and it configures the chair mapping that later position lookups rely on. The other
 * public methods handle single events incrementally; they find a seat either by player id, with a
 * linear scan, or by seat position through the chair mapping. Subclasses supply the table
 * background, and the nested Null subclass turns many handlers into empty methods.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalPlayerInfoRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalPlayerShowFoldedCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.jackpot.JackpotViewController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerContract;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.customViews.TableCardsAndPotsView;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.table.customViews.TwoStateTable;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Subclasses must implement setTableBackgroundImage, which init calls before the table image is
 * set for the current orientation.
 */
public abstract class TableViewController {
    /**
     * Protected so that subclasses, for example in setTableBackgroundImage, can reach the table
     * image view.
     */
    protected TwoStateTable tableImage;
    /**
     * Filled once in init, in PlayerContract.playersList order. Indices returned by
     * chairsController.getChair select from this list, and player-id lookups scan it from the
     * start.
     */
    private final List<PlayerView> playerViews = new ArrayList<>();// pool of player views
    /**
     * Configured in tableInformation from the seat count and the local player's rank;
     * getPlayerViewByPosition and the seat loops depend on that setup.
     */
    private final ChairsController chairsController = new ChairsController();
    private StockActivity stockActivity;
    private ImageView tableDealerView;
    private PokerTextView dealerText;
    /**
     * Created in init on the activity's main looper. It runs the delayed folded-card reveal and is
     * shared with each seat's UpdatePlayerTimeUIController.
     */
    private Handler handler;
    private HandWonController handWonController = new HandWonController();
    private TableCardsAndPotsView tableCardsAndPotsView;
    private TablePauseView tablePausedView;
    private DrawingGameController drawingGameController = new DrawingGameController();
    private TableBountyViewController tableBountyViewController = new TableBountyViewController();
    private JackpotViewController jackpotViewController = new JackpotViewController();
    private TableInfoController tableInfoController = new TableInfoController();
    /**
     * Milliseconds. The same value is the delay before folded cards are revealed and the upper
     * bound of a press that still counts as a tap.
     */
    private static final long LONG_CLICK_THRESHOLD = 300;
    /**
     * Holds only the most recently scheduled reveal, so that ACTION_UP can cancel it; a new
     * ACTION_DOWN replaces the reference.
     */
    private Runnable showFoldedCardsRunnable;
    /**
     * Note text keyed by player id, replaced by updatePlayerNotes. While it is null,
     * parsePlayerData passes a null note to the seat.
     */
    private HashMap<Integer, String> notes;

    public void init(final StockActivity activity, final ScreenOrientation screenOrientation, SettingsData settingsData) {
        this.stockActivity = activity;
        // Bound to the main looper, so runnables posted here run on the UI thread that owns the
        // views.
        this.handler = new Handler(activity.getMainLooper());
        tableCardsAndPotsView = activity.findViewById(R.id.cardContainer);
        AndroidUtil.showView(tableCardsAndPotsView);

        tablePausedView = activity.findViewById(R.id.table_pause);
        // The pot container and the total-pot view are attached here; moveToPot and handlePot
        // later reach the pot chips through getChipsPotContainer.
        tableCardsAndPotsView.setChipsPotContainer((ViewGroup) activity.findViewById(R.id.tableBalanceContainer));
        tableCardsAndPotsView.setTotalPot(activity.findViewById(R.id.tableTotalPotContainer));
        handWonController.init(activity);
        tableInfoController.init(activity);
        drawingGameController.init(activity);
        tableBountyViewController.init(activity);
        jackpotViewController.init(activity);
        tableImage = activity.findViewById(R.id.tableImage);
        tableDealerView = activity.findViewById(R.id.tableDealerView);
        ImageView tableLogoView = activity.findViewById(R.id.table_logo);
        dealerText = activity.findViewById(R.id.dealerText);
        // Subclass hook; the background it sets comes before tableImage.setImage picks the
        // orientation-specific image.
        setTableBackgroundImage(activity);
        tableImage.setImage(activity.getScreenOrientation());
        tableLogoView.setImageDrawable(activity.getResources().getDrawable(R.drawable.table_logo));

        AndroidUtil.showView(tableImage);
        // Builds one seat view per contract, in list order. That order fixes which pool index each
        // chair index from chairsController refers to.
        for (PlayerContract playerContract : PlayerContract.playersList) {
            playerViews.add(createPlayer(playerContract, screenOrientation, settingsData.getTimeToPlayFast(), settingsData.getTimeToPlayNormal()));
        }
    }

    /**
     * Looks up the seat view and its sibling views by the ids in the contract, then attaches a
     * card controller and a turn-timer controller to the seat.
     */
    private PlayerView createPlayer(PlayerContract playerContract, ScreenOrientation screenOrientation, int timeToPlayFast, int timeToPlayNormal) {
        PlayerView playerView = stockActivity.findViewById(playerContract.playerViewId);
        playerView.setChipsView((ChipsView) stockActivity.findViewById(playerContract.chipsViewId));
        playerView.setEmoticonLayout((ImageView) stockActivity.findViewById(playerContract.emoticonLayoutId));
        // A zero id means the contract has no hand-strength view, so that layout is left unset for
        // this seat.
        if (playerContract.handStrengthId != 0) {
            playerView.setHandStrengthLayout(stockActivity.findViewById(playerContract.handStrengthId));
        }
        // Regular portrait orientation gets the portrait card layout controller; every other
        // orientation gets the default one.
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        // Each seat gets its own timer controller, which shares the main-looper handler and
        // receives both the fast and the normal turn durations from the settings.
        playerView.setUpdatePlayerTimeController(new UpdatePlayerTimeUIController(handler, timeToPlayFast, timeToPlayNormal, playerView, stockActivity));
        return playerView;
    }

    protected abstract void setTableBackgroundImage(StockActivity activity);

    public void jackpotResetState() {
        jackpotViewController.resetState();
    }

    /**
     * Converts a seat position for the given table into a pool index through the chair mapping. If
     * getChair returns an index outside playerViews, List.get throws IndexOutOfBoundsException.
     */
    PlayerView getPlayerViewByPosition(int position, int tableId) {
        int index = chairsController.getChair(position, tableId);
        return playerViews.get(index);
    }

    /**
     * Clears and hides every seat, then resets each shared table widget. tableInformation and
     * onHandReplayStopped call it before redrawing.
     */
    private void resetViews() {
        for (PlayerView playerView : playerViews) {
            playerView.resetData();
            playerView.setVisibility(View.INVISIBLE);
        }

        drawingGameController.resetMyCards(stockActivity);

        tableBountyViewController.resetState();
        handWonController.resetState();
        tableInfoController.resetState();
        tableCardsAndPotsView.resetData();
        tablePausedView.resetData();
        jackpotViewController.resetState();
    }

    /**
     * Does nothing unless the player has both a seat view and an entry in tableData. Otherwise it
     * plays the won-bounty animation on that player's chip view, refreshes the table-wide bounty
     * display and re-renders the seat.
     */
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String myCurrentNickname) {
        PlayerView playerView = getPlayerViewById(bountyRingData.getPlayerId());
        if (playerView == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerData == null) {
            return;
        }

        tableBountyViewController.animateBountyWon(playerView.getChipsView(), bountyRingData);
        tableBountyViewController.parseBounty(tableData);
        parsePlayerData(playerData, tableData, cardConfig, myCurrentNickname);
    }

    /**
     * Follows the same steps and guards as bountyAwarded; only the animation played on the chip
     * view differs.
     */
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String myCurrentNickname) {
        PlayerView playerView = getPlayerViewById(bountyRingData.getPlayerId());
        if (playerView == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerData == null) {
            return;
        }

        tableBountyViewController.animateBountyCollected(playerView.getChipsView(), bountyRingData);
        tableBountyViewController.parseBounty(tableData);
        parsePlayerData(playerData, tableData, cardConfig, myCurrentNickname);
    }

    /**
     * Full rebuild from a snapshot, in this order: reset, chair mapping, listeners, tip strip,
     * player data, seat visibility, current turn, cards and pots, tournament pause, info and round
     * name, jackpot, call-time state.
     */
    public void tableInformation(final TableData tableData, CardConfig cardConfig, final String myCurrentNickname) {
        resetViews();
        TableInformationData tableInformationData = tableData.getTableInformation();
        TableSummariesData tableSummariesData = tableData.getTableSummariesData();

        // An incomplete snapshot leaves the table blank, because resetViews has already run.
        if (tableInformationData == null || tableSummariesData == null) {
            return;
        }
        // The chair count and the rank factor must be set before parsePlayerData, which maps each
        // player's rank to a seat through the chair mapping.
        chairsController.setupChairs(tableSummariesData.getMaxSeatsPerTable());
        PlayerData myData = tableData.getMyData();
        if (myData != null) {
            // Uses the local player's rank when seated and 0 when tableData holds no data for the
            // local player.
            chairsController.setScaleRotationFactor(myData.getRank());
        } else {
            chairsController.setScaleRotationFactor(0);
        }

        // The listeners close over this tableData, so they are attached again on every rebuild and
        // always work on the latest snapshot.
        addPlayersListener(tableData);


        enableTip2Strip(tableData, myData);

        List<PlayerData> playerDatas = tableInformationData.getPlayers();

        if (playerDatas != null) {
            for (PlayerData playerData : playerDatas) {
                if (playerData != null) {
                    parsePlayerData(playerData, tableData, cardConfig, myCurrentNickname);
                }
            }
        }

        // For each chair position, the seat records its position, which the take-seat click uses.
        // The seat is visible when it is occupied (id >= 0), or when the local user has no player
        // data at a cash table that is not a replay. Otherwise the empty-seat setting decides: off
        // hides the seat, on shows the empty-seat look. For example, a seated player at six chairs
        // with two free and the setting off sees four seats.
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView playerView = playerViews.get(chairsController.getChair(i, tableInformationData.getId()));
            playerView.setPosition(i);
            if ((myData == null && !tableData.isTournament() && !tableData.isHandReplay()) || playerView.getPlayerId() >= 0) {
                playerView.setVisibility(View.VISIBLE);
            } else {
                if (!stockActivity.getTableSettingsStorage().getShowEmptySeatStatus()) {
                    playerView.setVisibility(View.INVISIBLE);
                } else {
                    playerView.showEmptySeat();
                    playerView.setVisibility(View.VISIBLE);
                }
            }
        }

        // tableData.getPlayer may return null here; currentPlayerTurn then returns without marking
        // a turn.
        PlayerData currentPlayerOnTurn = tableData.getPlayer(tableInformationData.getCurrentPlayerTurn());

        // True only when both the current-turn player and the local player's data exist and their
        // ids match.
        boolean isMyTurn = currentPlayerOnTurn != null && tableData.getMyData() != null && currentPlayerOnTurn.getId() == tableData.getMyData().getId();

        boolean isFastTable = tableData.getTableSummariesData() != null && tableData.getTableSummariesData().isFast();

        currentPlayerTurn(currentPlayerOnTurn, tableData.isHandReplay(), tableData.isTournament(), isMyTurn, isFastTable);

        tableCardsAndPotsView.parseTableInformationData(tableData, tableInformationData);
        tableBountyViewController.parseBounty(tableData);

        if (tableData.isTournament()) {
            // For tournament tables the summaries object is cast to TournamentSummaries; any other
            // subtype would throw ClassCastException here.
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableSummariesData;
            long tableBreakEndTimeStamp = tournamentSummaries.getBreakEndTimestamp();
            long currentTimestamp = tournamentSummaries.getTournamentBreakTimestamp();

            // A zero end timestamp means no absolute value has been stored yet, so one is derived
            // from the relative seconds: getBreakEndIn of 90 gives now + 90000 ms. Writing it back
            // lets later rebuilds reuse the same deadline instead of restarting the countdown.
            if (tableBreakEndTimeStamp == 0) {
                tableBreakEndTimeStamp = tournamentSummaries.getBreakEndIn() * 1000L + System.currentTimeMillis();
            }
            tournamentSummaries.setBreakEndTimestamp(tableBreakEndTimeStamp);

            // If the game start time is still in the future, the pause view gets the break-end
            // timestamp with loadTournament true; otherwise it gets the tournament break timestamp
            // with loadTournament false.
            boolean loadTournament = tournamentSummaries.getGameStartTimestamp() > System.currentTimeMillis();
            gamePause(loadTournament ? tableBreakEndTimeStamp : currentTimestamp, tableInformationData.getId(), false, loadTournament);
        }
        updateTableInfoData(tableData);
        drawingGameController.updateRoundNameAndVisibility(tableData);
        JackpotWonData jackpotWonData = tableData.getJackpotWonData();
        if (jackpotWonData != null) {
            // Restores a jackpot win stored in the snapshot; the final argument is false here,
            // whereas the live onJackpotWon event passes true.
            jackpotViewController.onJackpotWon(jackpotWonData, tableData.getCurrencyData(), tableData.getTableInformation().getId(), false);
        }
        playersCallTimeStatusChanged(tableData);
    }

    /**
     * When the table allows tipping and the dealer view exists, this shows the dealer image and
     * text, loads the current tip image and makes the dealer clickable; otherwise it disables the
     * strip and hides both views.
     */
    protected void enableTip2Strip(TableData tableData, PlayerData myData) {
        if (tableData.getTableSummariesData().canTip() && tableDealerView != null) {
            tableImage.setTip2StripEnabled(true);
            tableDealerView.setVisibility(View.VISIBLE);
            dealerText.setVisibility(View.VISIBLE);
            dealerTipStatus(tableData.getDealerTipStatusData().getImageUrl());

            // myData is captured when the listener is attached, so a click is ignored for a user
            // who was not seated at the last rebuild.
            tableDealerView.setOnClickListener(v -> {
                if (myData == null) {
                    return;
                }

                stockActivity.showPokerDialog(DealerTipDialog.class);
            });
        } else {
            tableImage.setTip2StripEnabled(false);
            tableDealerView.setVisibility(View.GONE);
            dealerText.setVisibility(View.GONE);
        }
    }


    public void updateTableInfoData(TableData tableData) {
        tableInfoController.updateData(tableData);
    }

    public void setTableInfoVisibility(boolean isVisible) {
        tableInfoController.updateVisibility(isVisible);
    }

    public void announceChangingVariant(TableData tableData) {
        tableInfoController.announceChangingVariant(tableData);
    }

    /**
     * Finds the seat for the player's rank through the chair mapping, then delegates to the
     * package-private overload.
     */
    public void parsePlayerData(final PlayerData playerData, final TableData tableData, final CardConfig cardConfig, String myCurrentNickname) {
        PlayerView playerView = getPlayerViewByPosition(playerData.getRank(), tableData.getTableInformation().getId());
        parsePlayerData(playerView, playerData, tableData, cardConfig, myCurrentNickname);
    }

    /**
     * tableData is not used. The player's cards are re-sent as hidden cards with shouldSetCards
     * true, which also resets and refills the local drawing-game cards.
     */
    public void sortCards(final TableData tableData, final PlayerData playerData, CardConfig cardConfig) {
        sendCardHidden(playerData.getCardDatas(), playerData.getId(), cardConfig, true);
    }

    /**
     * Looks up the stored note, tells whether the data belongs to the local player and converts
     * the table status, then hands everything to the seat view. A null playerData is ignored.
     */
    void parsePlayerData(final PlayerView playerView, final PlayerData playerData, final TableData tableData, final CardConfig cardConfig, String myCurrentNickname) {
        if (playerData == null) {
            return;
        }
        String note = null;
        // The notes map may be null or may lack this id; in both cases the note stays null.
        if (notes != null && notes.containsKey(playerData.getId())) {
            note = notes.get(playerData.getId());
        }

        boolean isMyData = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();

        // Only the local player's cards feed the drawing-game card controller.
        if (isMyData) {
            drawingGameController.setMyCards(playerData.getCardDatas());
        }
        // The numeric table status is converted through GameStatus.getByValue before it is passed
        // to the seat.
        GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
        playerView.parsePlayerData(playerData, myCurrentNickname, tableData.getCurrencyData(), note, isMyData, cardConfig, gameStatus, tableData.isTournament(), tableData.getTableSummariesData().getBlind());
    }

    /**
     * Marks the seat of the given player as active. The rebuy flag is true only at tournaments for
     * a player whose rebuy count is above zero.
     */
    private void currentPlayerTurn(final PlayerData playerData, boolean isHandReplay, boolean isTournament, boolean isMyTurn, boolean isFast) {
        if (playerData == null) {
            return;
        }
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.playerTurn(true, playerData, isHandReplay, isTournament && playerData.getNbRebuy() > 0, isMyTurn, isFast);
        }
    }

    public void setDealer(int playerId) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.setDealerViewVisible();
        }
    }

    /**
     * Clears cards and pots, refreshes the bounty and jackpot info, and re-allows chat bubbles on
     * every seat, empty ones included. Seats whose player is in tableData are then set up with
     * their status, fold state, rebuy flag and whether they belong to the local player.
     */
    public void handStart(final TableData tableData) {
        tableCardsAndPotsView.resetData();
        tableBountyViewController.parseBounty(tableData);
        tableInfoController.updateJackPot(tableData);
        for (PlayerView playerView : playerViews) {
            playerView.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            boolean isMyTurn = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();
            PlayerStatus playerStatus = PlayerStatus.getByValue(playerData.getStatus());
            playerView.handStart(playerStatus, playerData.isHasFold(), tableData.isTournament() && playerData.getNbRebuy() > 0, isMyTurn);
        }
    }

    /**
     * Hides the hand-won banner, clears cards and pots and resets the local drawing cards. Every
     * seat's turn timer is stopped; occupied seats also get their replaced-card count reset, hand
     * strength and straddle hidden, and then the same setup as handStart.
     */
    public void handEnd(final TableData tableData) {
        handWonController.animateHandWonVisibility(false);
        tableCardsAndPotsView.resetData();
        drawingGameController.resetMyCards(stockActivity);

        for (PlayerView playerView : playerViews) {
            playerView.stopUpdatePlayerTimer();
            playerView.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            boolean isMyTurn = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();
            playerView.updateCardReplacedCount(playerData, false);
            playerView.hideHandStrength();
            playerView.hideStraddle();
            PlayerStatus playerStatus = PlayerStatus.getByValue(playerData.getStatus());
            playerView.handStart(playerStatus, playerData.isHasFold(), tableData.isTournament() && playerData.getNbRebuy() > 0, isMyTurn);
        }
    }

    public void playerFold(int playerId) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.onFold();
        }
    }

    /**
     * Linear scan of the pool that returns the first seat whose player id matches, or null when
     * none does.
     */
    PlayerView getPlayerViewById(int playerId) {
        for (PlayerView playerView : playerViews) {
            if (playerView.getPlayerId() == playerId) {
                return playerView;
            }
        }
        return null;
    }

    /**
     * Bet and balance are formatted through the currency data and blind before the seat shows
     * them. The total pot is refreshed even when no seat matches.
     */
    public void playerBidAction(final TableData tableData, PlayerBidActionData bidActionData, final PlayerBidAction bidAction) {
        PlayerView playerView = getPlayerViewById(bidActionData.getPlayerId());
        if (playerView != null) {
            playerView.playerBidAction(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(bidActionData.getMoneyBet(), tableData.getTableSummariesData().getBlind(), stockActivity),
                    tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(bidActionData.getPlayerBalance(), tableData.getTableSummariesData().getBlind(), stockActivity), bidAction);
        }
        setTotalPot(tableData);
    }

    /**
     * Updates the balance and shows the check on the seat; unlike playerBidAction, the total pot
     * is not refreshed.
     */
    public void playerBidCheck(final TableData tableData, PlayerBidActionData playerBidActionData) {
        PlayerView playerView = getPlayerViewById(playerBidActionData.getPlayerId());
        if (playerView != null) {
            playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getPlayerBalance(), tableData.getTableSummariesData().getBlind(), stockActivity));
            playerView.onCheck();
        }
    }

    public void forceHideChatBubble() {
        for (PlayerView playerView : playerViews) {
            playerView.forceHideChatBubble();
        }
    }

    /**
     * Passes the shared, first-series and second-series cards to the table view, with the final
     * flag set to true.
     */
    public void communityCards(CommunityCardsData communityCardsData) {
        tableCardsAndPotsView.setCards(communityCardsData.getCardsShared(), communityCardsData.getCardsFirstSeries(), communityCardsData.getCardsSecondSeries(), true);
    }

    /**
     * A null tableData is ignored. The shared cards for the current hand number are added, then
     * every occupied seat is re-rendered with its turn flag cleared (false) and its replaced-card
     * count updated according to whether the new status is a card-replacing round.
     */
    public void gameStatusChanged(final TableData tableData, GameStatusChangedData data) {
        if (tableData == null) {
            return;
        }
        tableCardsAndPotsView.addSharedCards(data, tableData.getTableInformation().getHandNumber(), null);

        for (PlayerView playerView : playerViews) {
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            boolean isHandReplay = tableData.isHandReplay();
            boolean isMyTurn = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();
            boolean isFast = tableData.getTableSummariesData() != null && tableData.getTableSummariesData().isFast();
            playerView.playerTurn(false, playerData, isHandReplay, tableData.isTournament() && playerData.getNbRebuy() > 0, isMyTurn, isFast);
            playerView.updateCardReplacedCount(playerData, data.getGameStatus().isCardReplacing());
        }

        drawingGameController.updateRoundNameAndVisibility(tableData);
    }

    /**
     * Walks chair positions and skips seats with no player id above zero. A seat with visible
     * chips animates them into the pot container; every occupied seat has its progress bar hidden
     * and its timer stopped, whether or not it had chips.
     */
    public void moveToPot(final TableData tableData) {
        int tableId = tableData.getTableInformation().getId();

        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            final PlayerView playerView = getPlayerViewByPosition(i, tableId);
            if (playerView == null || playerView.getPlayerId() <= 0) {
                continue;
            }

            if (playerView.getChipsView().getVisibility() == View.VISIBLE) {
                // The listener is set before the animation starts, so its end callback applies to
                // this move.
                playerView.getChipsView().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The bid is read from tableData when the animation ends, not when it was
                        // scheduled; a player missing by then counts as 0.
                        PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
                        int moneyBid = playerData != null ? (int) playerData.getMoneyBid() : 0;
                        playerView.setPot(moneyBid, tableData);
                        tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
                    }
                });
                playerView.getChipsView().moveToViewAnimation(tableCardsAndPotsView.getChipsPotContainer());
            }
            playerView.hideProgressBar();
            playerView.stopUpdatePlayerTimer();
        }
    }

    /**
     * Redraws the pots from the snapshot's current pot detail.
     */
    public void splitPot(final TableData tableData) {
        tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
    }

    /**
     * Updates the returned player's displayed balance if a seat is found, then refreshes the total
     * pot in any case.
     */
    public void returnBackMoney(final TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        PlayerView playerView = getPlayerViewById(returnBackMoneyData.getIdPlayer());
        if (playerView != null) {
            playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(returnBackMoneyData.getPlayerBalance(), tableData.getTableSummariesData().getBlind(), stockActivity));
        }
        setTotalPot(tableData);
    }

    /**
     * Re-renders every occupied seat; only the seat whose player id equals the event's player gets
     * true as the active-turn flag, and every other seat gets false.
     */
    public void playerTurnChange(final TableData tableData, PlayerTurnChangeData playerTurnChange) {
        int tableId = tableData.getTableInformation().getId();

        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView playerView = getPlayerViewByPosition(i, tableId);
            if (playerView == null) {
                continue;
            }
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }

            boolean isHandReplay = tableData.isHandReplay();
            boolean isMyTurn = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();
            boolean isFast = tableData.getTableSummariesData() != null && tableData.getTableSummariesData().isFast();

            playerView.playerTurn(playerView.getPlayerId() == playerTurnChange.getIdPlayer(), playerData, isHandReplay, tableData.isTournament() && playerData.getNbRebuy() > 0, isMyTurn, isFast);
        }
    }

    /**
     * When the local player leaves, the whole table is rebuilt and nothing else runs. Otherwise
     * the leaving player's seat is cleared; if the seat stays or the table is a tournament, the
     * empty-seat setting decides between hiding it and showing the empty-seat look.
     */
    public void playerLeave(TableData tableData, int playerId, boolean isSeatVisibile, CardConfig cardConfig, String myCurrentNickname) {
        if (tableData.getMyId() == playerId) {
            tableInformation(tableData, cardConfig, myCurrentNickname);
            return;
        }
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.resetData();
            if (isSeatVisibile || tableData.isTournament()) {
                if (!stockActivity.getTableSettingsStorage().getShowEmptySeatStatus()) {
                    playerView.setVisibility(View.INVISIBLE);
                } else {
                    playerView.showEmptySeat();
                    playerView.setVisibility(View.VISIBLE);
                }
            }
        }
        int tableId = tableData.getTableInformation().getId();
        // At a cash table where the seat is not kept, every chair is made visible again.
        if (!isSeatVisibile && !tableData.isTournament()) {
            for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
                playerViews.get(chairsController.getChair(i, tableId)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the bought chips, formatted through the currency data and blind, on the buyer's seat;
     * an unknown player is ignored.
     */
    public void playerBuyChips(final TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        PlayerView playerView = getPlayerViewById(playerBuyChipsData.getPlayerId());
        if (playerView == null) {
            return;
        }
        playerView.playerBoughtChips(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBuyChipsData.getChips(), tableData.getTableSummariesData().getBlind(), stockActivity));
    }

    /**
     * Sets the chip view to the amount won straight away, but applies the new seat balance only in
     * onAnimationEnd of the chip view's listener, so the balance changes after the chip animation
     * rather than at once.
     */
    public void winnerData(final TableData tableData, final WinnerData winnerData) {
        final PlayerView playerView = getPlayerViewById(winnerData.getIdPlayer());
        if (playerView == null) {
            return;
        }
        playerView.getChipsView().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                String playerBalance = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getBalance(), tableData.getTableSummariesData().getBlind(), stockActivity);
                playerView.setPlayerBalance(playerBalance);
            }
        });

        String moneyWinUserFriendly = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getMoneyWin(), tableData.getTableSummariesData().getBlind(), stockActivity);
        playerView.getChipsView().setBalance(moneyWinUserFriendly);
    }

    /**
     * Order matters: the pot is handled first (chips animated to the winners, pot zeroed in the
     * snapshot), then each player's hand strength and cards, and finally the hand-won banner.
     */
    public void displayWinner(final TableData tableData, final PotData pot, final CardConfig cardConfig) {
        handlePot(tableData, pot);
        handlePlayers(tableData, cardConfig, pot);
        handWonController.displayWinner(tableData, pot);
    }

    /**
     * For each non-null player with a seat, this shows the hand-strength text when the pot holds a
     * result for that player, then re-parses the player's cards whether or not a result exists.
     */
    protected void handlePlayers(final TableData tableData, final CardConfig cardConfig, final PotData pot) {

        if (tableData.getTableInformation().getPlayers() != null) {
            for (PlayerData player : tableData.getTableInformation().getPlayers()) {
                if (player == null)
                    continue;
                PlayerView playerView = getPlayerViewById(player.getId());
                if (playerView == null) continue;

                PlayerHandResultData playerHandResultData = getPlayerResult(pot, player);
                if (playerHandResultData != null) {

                    HandType handType = (HandType.getByValue(playerHandResultData.getHandResult()));
                    // Text is shown only for a recognized hand type and a non-empty card list; for
                    // example, a result whose card list is empty shows no hand strength.
                    if (handType != null &&
                            playerHandResultData.getCardDataList() != null &&
                            playerHandResultData.getCardDataList().size() > 0)
                        playerView.displayHandStrength(HandStrengthController.getHandTypeText(
                                handType,
                                playerHandResultData.getCardDataList(),
                                playerView.getContext()));
                }

                playerView.parseCards(player, cardConfig);
            }
        }
    }

    /**
     * Winners are searched before losers, so a player listed in both gets the winner entry; null
     * when the player is in neither. Both lists are iterated directly, so they must be non-null.
     */
    private PlayerHandResultData getPlayerResult(PotData pot, PlayerData player) {
        for (PlayerHandResultData playerHandResultData : pot.getWinnersResult()) {
            if (playerHandResultData.getIdPlayer() == player.getId()) {
                return playerHandResultData;
            }
        }

        for (PlayerHandResultData playerHandResultData : pot.getLosersResult()) {
            if (playerHandResultData.getIdPlayer() == player.getId()) {
                return playerHandResultData;
            }
        }
        return null;
    }


    /**
     * Redraws the pots from the snapshot, then takes the chip view of the pot numbered indexPot
     * from the pot container; ViewGroup.getChildAt returns null for an index out of range, and
     * that case skips the animation.
     */
    private void handlePot(TableData tableData, PotData pot) {
        tableCardsAndPotsView.parseTableInformationData(tableData, tableData.getTableInformation());
        ViewGroup chipsPotContainer = tableCardsAndPotsView.getChipsPotContainer();
        int index = pot.getIndexPot();

        ChipsView potChipsView = ((ChipsView) (chipsPotContainer.getChildAt(index)));

        if (potChipsView != null) {
            // Each winner's chip view gets the amount won and animates out of the pot chips; the
            // pot chip view is then hidden.
            for (PlayerHandResultData winnerData : pot.getWinnersResult()) {
                PlayerView playerView = getPlayerViewById(winnerData.getIdPlayer());
                if (playerView == null) {
                    return;
                }
                String moneyWon = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getMoneyWin(), tableData.getTableSummariesData().getBlind(), stockActivity);
                playerView.getChipsView().setBalance(moneyWon);
                playerView.getChipsView().moveFromViewAnimation(potChipsView);
            }
            potChipsView.setVisibility(View.GONE);
        }
        // Zeroes the amount and the rake-inclusive amount of this pot in the snapshot, so later
        // pot redraws show it empty. For example, indexPot 1 with three pots zeroes the second
        // entry; an index past the list is skipped.
        if (tableData.getTableInformation().getPotDetail() != null && tableData.getTableInformation().getPotDetail().size() > index) {
            tableData.getTableInformation().getPotDetail().get(index).setAmount(0);
            tableData.getTableInformation().getPotDetail().get(index).setAmountIncludingRake(0);
        }

    }

    /**
     * Starts the bank-time timer on the player's seat; an unknown player is ignored.
     */
    public void startPlayerBankTime(int playerId, long timeLeft, long timeToBank) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView == null)
            return;
        playerView.startPlayerBankTimeTimer(timeToBank, timeLeft);
    }

    /**
     * Starts the turn timer in slow or fast mode with the seconds left; an unknown player is
     * ignored.
     */
    public void startUpdatePlayerTime(int playerId, boolean slow, long remainingSeconds) {

        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView == null)
            return;
        playerView.startUpdatePlayerTimer(slow, remainingSeconds);
    }


    public void gamePause(long breakEndTimeStamp, int tableId, boolean tablePaused, boolean loadTournament) {
        tablePausedView.gamePause(breakEndTimeStamp, tableId, tablePaused, loadTournament);
    }

    /**
     * Builds one click listener and one touch listener and attaches both to every seat. Each one
     * finds its seat through the view's tag, cast to PlayerView.
     */
    private void addPlayersListener(final TableData tableData) {
        View.OnClickListener onClickListener = v -> {
            PlayerView playerView = (PlayerView) v.getTag();
            // A click on the chat text opens the table chat drawer and stops there, before any
            // seat logic runs.
            if (v.getId() == R.id.chat_text) {
                stockActivity.openDrawer(DrawerActor.TABLE_CHAT);
                return;
            }
            // On an occupied seat (id above zero), the local player's seat toggles the
            // drawing-card popup in the variants that shouldShowCardPopup accepts; any other case
            // sends a local player-info request that carries the seat's note and note color.
            if (playerView.getPlayerId() > 0) {
                if (playerView.isMe() && shouldShowCardPopup(tableData)) {
                    drawingGameController.toggleMyCards(tableData.getPlayer(playerView.getPlayerId()));
                } else {
                    LocalPlayerInfoRequest localPlayerInfoRequest = LocalPlayerInfoRequest.create
                            (playerView.isMe(), tableData.getPlayer(playerView.getPlayerId()), playerView.getNote(), playerView.getNoteColorId(), tableData.getCurrencyData(), tableData.getTableInformation().getId());
                    stockActivity.sendLocalMessage(localPlayerInfoRequest);
                }
            }
            // A take-seat request is sent only at a cash table outside replay, for a seat whose id
            // is -11, while the local user is not sitting. It uses the position stored on the seat
            // by tableInformation.
            if (tableData != null && !tableData.isTournament() && !tableData.isHandReplay() && (playerView.getPlayerId() == -11) && !tableData.getTableSummariesData().isImSitOnTheTable()) {
                stockActivity.sendMessage(TakeSeatRequest.create(tableData.getTableInformation().getId(), playerView.getPosition()));
            }
        };

        // Acts only on the local player's seat after that player has folded; every other touch
        // returns false and reaches normal handling. A 120 ms press cancels the pending reveal,
        // sends a hide and performs a click. A 500 ms press lets the reveal fire at 300 ms, sends
        // a hide on release and does not click.
        View.OnTouchListener playerTouchListener = (view, event) -> {
            PlayerView playerView = (PlayerView) view.getTag();
            if (playerView == null || !playerView.isMe()) {
                return false;
            }
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null || !playerData.isHasFold()) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scheduleShowingFoldedCards(playerData, tableData.getTableInformation().getId());
                // Consuming ACTION_DOWN is needed for Android to deliver the rest of this gesture,
                // including ACTION_UP, to this listener.
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                long longPress = event.getEventTime() - event.getDownTime();

                // Removes the pending delayed show request, so a short tap never reveals the
                // folded cards.
                if (showFoldedCardsRunnable != null) {
                    handler.removeCallbacks(showFoldedCardsRunnable);
                }

                // The hide request is sent on every release, including short taps where nothing
                // was shown.
                stockActivity.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(playerData, false, tableData.getTableInformation().getId()));

                if (longPress < LONG_CLICK_THRESHOLD) {
                    // Only presses shorter than the threshold count as a tap and run the click
                    // listener.
                    view.performClick();
                }
            }
            return false;
        };
        for (PlayerView playerView : playerViews) {
            playerView.setPlayerListener(onClickListener);
            playerView.setOnBubbleClickListener(onClickListener);
            playerView.setPlayerTouchListener(playerTouchListener);
        }
    }


    /**
     * Stores the runnable before posting it, so the touch listener can remove this exact instance
     * if the finger lifts before the delay ends.
     */
    private void scheduleShowingFoldedCards(PlayerData playerData, int tableId) {
        showFoldedCardsRunnable = () -> stockActivity.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(playerData, true, tableId));
        handler.postDelayed(showFoldedCardsRunnable, LONG_CLICK_THRESHOLD);
    }

    /**
     * Re-parses the player's cards with the given visibility; an unknown player is ignored.
     */
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean visible) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.parseCards(playerData, cardConfig, visible);
        }
    }


    /**
     * True only for the four variant codes listed; every other variant opens the player-info
     * request instead.
     */
    private boolean shouldShowCardPopup(TableData tableData) {
        return tableData.getVariant() == 17 || tableData.getVariant() == 26 || tableData.getVariant() == 18 || tableData.getVariant() == 19;
    }

    /**
     * The map is stored even when null; a null map leaves the notes already shown on seats
     * untouched. Otherwise seats with id above zero get their note, or null when absent, and seats
     * without a player are cleared.
     */
    public void updatePlayerNotes(LinkedHashMap<Integer, String> notes, LinkedHashMap<Integer, String> notesColors) {
        this.notes = notes;
        if (notes == null) {
            return;
        }

        for (PlayerView playerView : playerViews) {
            if (playerView.getPlayerId() > 0) {
                if (notes.containsKey(playerView.getPlayerId())) {
                    // The color is applied only when a color map is supplied; the note text is set
                    // either way.
                    if (notesColors != null) {
                        playerView.setNoteColorId(NoteColor.getNoteColorByName(notesColors.get(playerView.getPlayerId())).getId());
                    }
                    playerView.setNote(notes.get(playerView.getPlayerId()));
                } else {
                    playerView.setNote(null);
                }
            } else {
                playerView.setNote(null);
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for empty, so either leaves the current dealer image
     * unchanged.
     */
    public void dealerTipStatus(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (tableDealerView != null) {
                ImageUtil.setImage(tableDealerView, url);
            }
        }
    }

    /**
     * Shows the given balance, formatted through the currency data and blind, on the player's
     * seat; an unknown player is ignored.
     */
    public void updatePlayerMoneyOnTheTable(final TableData tableData, int playerId, long balance) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(balance, tableData.getTableSummariesData().getBlind(), stockActivity));
        }
    }

    /**
     * Redraws the total pot from the snapshot, with the second argument set to true.
     */
    private void setTotalPot(TableData tableData) {
        tableCardsAndPotsView.setTotalPot(tableData, true);
    }

    /**
     * Plain text is shown only when chat is enabled and no emoticon is attached. A text emoticon
     * is shown even when chat is disabled, and an image emoticon switches on the seat's emoticon
     * view.
     */
    public void chatMessageArrived(ChatData data, boolean isChatDisabled) {
        PlayerView playerView = getPlayerViewById(data.getPlayerId());
        if (playerView != null) {
            if (!isChatDisabled && data.getEmoticonInfo() == null) {
                playerView.setChatMessage(data.getMessageText());
            }
            if (data.getEmoticonInfo() != null) {
                if (data.getEmoticonInfo().isText()) {
                    playerView.setChatMessage(data.getEmoticonInfo().getText());
                } else {
                    displayEmoticon(playerView);
                }
            }
        }
    }

    private void displayEmoticon(PlayerView playerView) {
        playerView.setEmoticonVisible(true);
    }

    /**
     * Returns null when the sender has no seat, so callers must check the result.
     */
    public ImageView getEmoticonImageView(ChatData data) {
        PlayerView playerView = getPlayerViewById(data.getPlayerId());
        if (playerView != null) {
            return playerView.getEmoticonImageView();
        }
        return null;
    }

    public void hideEmoticon(ChatData data) {
        PlayerView playerView = getPlayerViewById(data.getPlayerId());
        if (playerView != null) {
            playerView.setEmoticonVisible(false);
        }
    }

    /**
     * Iterates the player list without a null check on the list itself; null entries and players
     * without a seat are skipped.
     */
    public void rockPlayer(final TableData tableData) {
        for (PlayerData player : tableData.getTableInformation().getPlayers()) {
            if (player != null) {

                PlayerView playerView = getPlayerViewById(player.getId());
                if (playerView != null) {
                    playerView.updateRockStatus(player);

                }
            }
        }
    }

    /**
     * With shouldSetCards, the local drawing cards are cleared and then refilled from this list;
     * the player's seat, if any, then shows the cards as hidden.
     */
    public void sendCardHidden(List<CardData> cardDatas, int playerId, CardConfig cardConfig, boolean shouldSetCards) {
        if (shouldSetCards) {
            drawingGameController.resetMyCards(stockActivity);
            drawingGameController.setMyCards(cardDatas);
        }
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.onCardHidden(cardDatas, cardConfig);

        }
    }

    public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        PlayerView playerView = getPlayerViewById(revealCardData.getIdPlayer());
        if (playerView != null) {
            // Every seat's chat bubble is hidden before the reveal runs, and only when the
            // revealing player has a seat.
            forceHideChatBubble();
            playerView.onRevealCard(revealCardData, cardConfig);
        }
    }

    public void cardDiscard(CardDiscardData cardDiscardData) {
        PlayerView playerView = getPlayerViewById(cardDiscardData.getIdPlayer());
        if (playerView != null) {

            // Plays the discard on the player's seat; an unknown player is ignored.
            playerView.onCardDiscard();
        }
    }

    /**
     * Stops the seat's active-player animation before re-rendering it. A null playerData is
     * accepted, since the overload returns on null.
     */
    public void playerStatus(final TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, final CardConfig cardConfig, String myCurrentNickname) {
        PlayerView playerView = getPlayerViewById(playerStatusData.getIdPlayer());
        if (playerView != null) {
            playerView.stopActivePlayerAnimation();
            parsePlayerData(playerView, playerData, tableData, cardConfig, myCurrentNickname);
        }
    }

    /**
     * The seat is chosen by rank. When the local player sits down, a full rebuild follows, because
     * tableInformation feeds the local player's rank into the chair mapping.
     */
    public void playerTakeSeat(TableData tableData, PlayerData playerData, boolean isMe, CardConfig cardConfig, String myCurrentNickname) {
        int tableId = tableData.getTableInformation().getId();
        PlayerView playerView = getPlayerViewByPosition(playerData.getRank(), tableId);
        parsePlayerData(playerView, playerData, tableData, cardConfig, myCurrentNickname);
        if (isMe) {
            tableInformation(tableData, cardConfig, myCurrentNickname);
        }
    }

    public void discardSelectedCards(int firstSelectedIndex, int lastSelectedIndex, boolean shouldSendDiscardMessage) {
        // Delegates to the drawing-game controller with the first and last selected indices and
        // whether a discard message should be sent.
        drawingGameController.discardSelectedCards(stockActivity, firstSelectedIndex, lastSelectedIndex, shouldSendDiscardMessage);
    }

    /**
     * Clears every seat and table widget without rebuilding.
     */
    public void onHandReplayStopped() {
        resetViews();
    }


    public void muteUnmute(PlayerData playerData) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.updateMutedIcon(playerData);
        }
    }

    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableID) {
        // Passes true as the final argument, whereas the snapshot restore in tableInformation
        // passes false.
        jackpotViewController.onJackpotWon(jackpotWonData, currencyData, tableID, true);
    }

    /**
     * Skipped for tournaments and for snapshots without table information. The seat is found by
     * the player id inside the call-time data, not by the id of the surrounding player entry.
     */
    public void playersCallTimeStatusChanged(TableData tableData) {
        TableInformationData tableInformationData = tableData.getTableInformation();
        if (tableInformationData == null || tableData.isTournament()) {
            return;
        }
        List<PlayerData> players = tableInformationData.getPlayers();

        if (players != null) {
            for (PlayerData playerData : players) {
                if (playerData != null) {
                    PlayerCallTimeData callTimeData = playerData.getPlayerCallTimeData();
                    if (callTimeData != null) {
                        PlayerView playerView = getPlayerViewById(callTimeData.getPlayerId());
                        if (playerView != null) {
                            playerView.callTimeStatusChanged(callTimeData);
                        }
                    }
                }
            }
        }

    }

    /**
     * Its init binds nothing and its lookups return null. Overridden handlers do nothing, while
     * methods it does not override still run the base-class code.
     */
    public static class Null extends TableViewController {
        public void init(StockActivity activity, ScreenOrientation screenOrientation, SettingsData settingsData) {
        }

        @Override
        protected void setTableBackgroundImage(StockActivity activity) {

        }

        public void tableInformation(TableData tableData, CardConfig cardConfig, String myCurrentNickname) {
        }

        public void handStart(TableData tableData) {
        }

        public void handEnd(TableData tableData) {
        }

        public void playerFold(int playerId) {
        }

        public void playerBidAction(TableData tableData, PlayerBidActionData bidActionData, PlayerBidAction bidAction) {
        }

        public void communityCards(CommunityCardsData communityCardsData) {
        }

        public void setDealer(int playerId) {
        }

        public void gameStatusChanged(TableData tableData, GameStatusChangedData data) {
        }

        public void moveToPot(TableData tableData) {
        }

        public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChange) {
        }

        public void playerLeave(TableData tableData, int playerId, boolean isSeatVisibile, CardConfig cardConfig, String myCurrentNickname) {
        }

        public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        }

        public void playerBidCheck(TableData tableData, PlayerBidActionData playerBidActionData) {
        }

        public void jackpotResetState() {
        }

        public void winnerData(TableData tableData, WinnerData winnerData) {
        }

        public void updatePlayerNotes(LinkedHashMap<Integer, String> notes, LinkedHashMap<Integer, String> notesColorsMap) {
        }

        public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        }

        public void playerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig, String myCurrentNickname) {
        }

        public void gamePause(long breakEndTimeStamp, int tableId, boolean tablePaused, boolean isBreakBeforeStart) {
        }

        public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableID) {
        }

        public void forceHideChatBubble() {
        }

        public void sortCards(TableData tableData, PlayerData playerData, CardConfig cardConfig) {
        }

        void parsePlayerData(PlayerView playerView, PlayerData playerData, TableData tableData, CardConfig cardConfig, String myCurrentNickname) {
        }

        /**
         * Returning null makes base-class methods that go through this lookup, such as
         * startUpdatePlayerTime, find no seat and return early.
         */
        PlayerView getPlayerViewById(int playerId) {
            return null;
        }

        PlayerView getPlayerViewByPosition(int position, int tableId) {
            return null;
        }

        public void playersCallTimeStatusChanged(TableData tableData) {
        }

        public void sendCardHidden(List<CardData> cardDatas, int playerId, CardConfig cardConfig, boolean shouldSetCards) {
            // Explicitly runs the base implementation rather than doing nothing like the other
            // overrides.
            super.sendCardHidden(cardDatas, playerId, cardConfig, shouldSetCards);
        }

        public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        }

        public void cardDiscard(CardDiscardData cardDiscardData) {
        }

        public void playerTakeSeat(TableData tableData, PlayerData playerData, boolean isMe, CardConfig cardConfig, String myCurrentNickname) {
        }
    }
}
