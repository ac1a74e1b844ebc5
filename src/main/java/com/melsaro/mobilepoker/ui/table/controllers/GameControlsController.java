/*
 * Turns each table snapshot into one visible command group and turns taps into bid, fold,
 * show-cards, pay-big-blind and local draw or replay requests. init runs first and initListeners
 * once the subclass has its views; setupControls then runs on each table update. setupMyTurn
 * computes the turn state (callAmount, canCheck, minBid, maxBid, currentBid) that clicks, the
 * slider, the raise field and the all-in dialog callback later read and change. Pre-actions ticked
 * while another player acts are stored on the shared PlayerTurnChangeData and are either sent or
 * dropped when the turn comes. Every bid passes through clampBid, and every send resets the
 * controls.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalDiscardCardsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOnHandReplayPlayPauseRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOnHandReplaySkipNextRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOnHandReplayStopRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.PayBBOnNextHandRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ShowCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData.PreActionStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.customize.buttons.ButtonType;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.callbacks.AllInConfirmationDialogCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.AllInConfirmationDialog;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * The betting logic behind the table's command bar: which command group to show for the state of
 * the table, the bid chosen with the slider, quick-bet buttons and raise field, the pre-actions
 * chosen before the turn, and the requests each command sends. Subclasses bind it to the views of
 * one orientation.
 */
public abstract class GameControlsController {

    /**
     * Delay before a held plus or minus starts repeating, and the repeat interval.
     */
    private static final long REPEAT_START_DELAY = 400;
    /**
     * Both values are milliseconds, the unit Handler.postDelayed takes; at 100 a held button steps
     * about ten times a second.
     */
    private static final long REPEAT_INTERVAL = 100;

    protected StockActivity stockActivity;
    /**
     * Created in init and protected for the subclasses; its fold answer goes to sendFold and its
     * check answer to sendCheckOrCall.
     */
    protected FoldDialogCallback foldDialogCallback;

    private final GameCommandsClickListener clickListener = new GameCommandsClickListener();
    private final GameCommandsSeekBarListener seekBarListener = new GameCommandsSeekBarListener();
    /**
     * Bound to the main looper, so repeated plus and minus steps run on the UI thread, where the
     * views may be changed.
     */
    private final Handler repeatHandler = new Handler(Looper.getMainLooper());

    /**
     * The last snapshot given to setupControls or showPayBigBlindButton; while it is null, the
     * click handler and the send methods return early.
     */
    private TableData tableData;
    private CustomizedSettingsData customizedSettingsData;

    /**
     * Turn state written by setupMyTurn and read by the listeners and the all-in callback; it
     * keeps the last turn's values until the next setupMyTurn overwrites them.
     */
    private boolean isBetCommand;
    private boolean canCheck;
    private long callAmount;
    private long myBalance;
    /**
     * The range clampBid keeps every bid in; both are 0 before the first turn, so every clamped
     * bid is then 0.
     */
    private long minBid;
    private long maxBid;
    private long currentBid;
    /**
     * The table's getBlind() value doubled; used as the slider step, the plus and minus step and
     * the pre-flop quick-bet unit.
     */
    private long bigBlind;

    public void init(StockActivity stockActivity, SettingsData settingsData) {
        this.stockActivity = stockActivity;
        // Built here rather than as a field because the dialog answers must reach sendFold and
        // sendCheckOrCall of this instance.
        foldDialogCallback = new FoldDialogCallback() {
            @Override
            public void fold() {
                sendFold();
            }

            @Override
            public void check() {
                sendCheckOrCall();
            }
        };
    }

    /**
     * The orientation's init looks its views up after this class's init, so the listeners are
     * bound in a second step, once init has run.
     */
    public void initListeners() {
        // Each group gets the same click listener, and the reset runs after the binding, so the
        // views start from the reset state.
        setupActiveCommandsListener(clickListener, seekBarListener);
        setupPassiveCommandsListener(clickListener);
        setupBigBlindCommandsListener(clickListener);
        setupMackCommandsListener(clickListener);
        setupHandReplayCommandsListener(clickListener);
        resetAllControls();
    }

    /**
     * Shows the command group that fits the table: replay controls during a hand replay, the card
     * replace commands during a draw, the betting commands on my turn (or the chosen pre-action is
     * sent at once), and the pre-action boxes while another player acts.
     */
    public void setupControls(TableData tableData, CustomizedSettingsData customizedSettingsData) {
        this.tableData = tableData;
        this.customizedSettingsData = customizedSettingsData;
        // The reset comes first, so every early return below leaves the controls reset, apart from
        // what that branch shows.
        resetAllControls();

        if (tableData == null || tableData.getTableInformation() == null || tableData.getTableSummariesData() == null) {
            fastExitFromSetupControls();
            return;
        }
        setupTableName(tableData.getTableSummariesData().getName());

        if (tableData.isHandReplay()) {
            showHandReplayCommands();
            return;
        }

        PlayerData myData = tableData.getMyData();
        PlayerTurnChangeData turn = tableData.getPlayerTurnChangeData();
        if (myData == null || turn == null) {
            fastExitFromSetupControls();
            return;
        }

        // A pending show-or-muck decision comes before any betting or draw command.
        if (turn.isShowCard()) {
            showMackCommands();
            return;
        }

        GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
        // Player ids are compared as values; the turn belongs to me only when its player id
        // matches my seat data.
        boolean isMyTurn = turn.getIdPlayer() == myData.getId();
        // A status value that maps to no GameStatus skips the draw branch and falls through to
        // betting.
        if (isMyTurn && gameStatus != null && gameStatus.isCardReplacing()) {
            showCardReplaceCommands();
            // The replace command starts disabled until discardCardCountChanged reports a selected
            // card.
            disableCardReplaceCommand();
            return;
        }

        // A player who is not in the hand, has folded or is all-in gets nothing beyond the reset.
        if (!myData.isPlaying() || myData.isHasFold() || myData.isAllIn()) {
            return;
        }

        if (isMyTurn) {
            setupMyTurn(turn);
        } else if (turn.getIdPlayer() != PlayerTurnChangeData.NO_PLAYER_ID) {
            setupPassiveCommands(myData, turn);
        }
    }

    /**
     * The pay-big-blind button, for a player who joined between the blinds.
     */
    public void showPayBigBlindButton(TableData tableData) {
        this.tableData = tableData;
        // The table is stored so that getTableId works when the pay-big-blind click arrives.
        showBigBlindCommands();
    }

    /**
     * Count of the cards selected for discard in a draw game.
     */
    public void discardCardCountChanged(int count) {
        // For example, two cards marked gives enableCardReplaceCommand(2); unmarking the last one
        // disables the command again.
        if (count > 0) {
            enableCardReplaceCommand(count);
        } else {
            disableCardReplaceCommand();
        }
    }

    public abstract void onHandReplayStarted();

    public abstract void onHandReplayStopped();

    public abstract void onHandReplayPaused();

    public abstract void onHandReplayNext();

    private void setupMyTurn(PlayerTurnChangeData turn) {
        Context context = stockActivity;
        long highestBet = turn.getTheHighestBet();
        long alreadyBet = turn.getPlayerAlreadyBet();
        myBalance = turn.getPlayerBalance();
        // Capped at both ends: highest 100, already bet 40 and balance 50 gives min(60, 50) = 50;
        // already bet 120 gives 0.
        callAmount = Math.min(Math.max(highestBet - alreadyBet, 0), myBalance);
        canCheck = highestBet <= alreadyBet;
        // With no bet yet this round the wager is a bet and its minimum is getMinimumBet;
        // otherwise it is a raise.
        isBetCommand = highestBet == 0;
        bigBlind = tableData.getTableSummariesData().getBlind() * 2;

        // Runs after callAmount and canCheck are set, because the CHECK, CALL and CHECK_FOLD
        // decisions read them; once an action is sent, no commands are shown.
        if (executePreAction(turn)) {
            return;
        }

        showActiveCommands();
        setupCheckCallUI(context, canCheck, turn.isBringIn(), format(callAmount));

        // When the amount owed is at least the stack, only calling all-in is left: owed 60 with
        // balance 50 shows the all-in UI and no slider.
        if (highestBet - alreadyBet >= myBalance) {
            setupAllInUI(context, format(myBalance));
            return;
        }

        minBid = isBetCommand ? turn.getMinimumBet() : turn.getMinimumRaise();
        // The top is the table's maximum raise or my whole balance, whichever is smaller.
        maxBid = Math.min(turn.getMaximumRaise(), myBalance);
        // A minimum or maximum of 0 or below means no raise is allowed this turn.
        if (minBid <= 0 || maxBid <= 0) {
            onPlayerCantRaise();
            return;
        }
        // For example, minimum raise 300 with a maximum of min(1000, 250) = 250 leaves one
        // possible amount, 250, offered as all-in.
        if (minBid >= maxBid) {
            minBid = maxBid;
            currentBid = maxBid;
            setupOnlyAllInUI(context, maxBid, format(maxBid));
            return;
        }

        // The slider starts at the minimum and moves in steps of the big blind, at least 1, so a
        // zero blind still gives a usable step.
        currentBid = minBid;
        setCommandSeekBarLimitValues(maxBid, minBid, Math.max(bigBlind, 1));
        // The double-raise label is minBid times two, clamped: minimum 80 and maximum 120 show
        // 120.
        setupBetRaise(context, isBetCommand, myBalance - minBid, currentBid, format(currentBid), format(getDoubleRaise()));
        setupQuickBetCommands();
    }

    private void setupQuickBetCommands() {
        CustomizedPassiveButton button1 = getQuickBetButton(1);
        CustomizedPassiveButton button2 = getQuickBetButton(2);
        CustomizedPassiveButton button3 = getQuickBetButton(3);
        if (isPreFlop()) {
            onShowPreFlopCommand1(isQuickBetEnabled(button1), button1);
            onShowPreFlopCommand2(isQuickBetEnabled(button2), button2);
            onShowPreFlopCommand3(isQuickBetEnabled(button3), button3);
        } else {
            onShowPostFlopCommand1(isQuickBetEnabled(button1), button1);
            onShowPostFlopCommand2(isQuickBetEnabled(button2), button2);
            onShowPostFlopCommand3(isQuickBetEnabled(button3), button3);
        }
    }

    private boolean isQuickBetEnabled(CustomizedPassiveButton button) {
        // A multiplier of 0 marks a button as switched off.
        return button != null && button.getMultiplier() != 0;
    }

    /**
     * The amount of a quick-bet button: big blinds before the flop, a part of the pot after it,
     * the whole stack for all-in (a negative multiplier); always within the allowed range.
     */
    private long getQuickBetAmount(CustomizedPassiveButton button) {
        if (button == null) {
            // With no button the bid stays where it is.
            return currentBid;
        }
        PlayerTurnChangeData turn = tableData.getPlayerTurnChangeData();
        long amount;
        // A negative multiplier means all-in, which here is maxBid; that may be the table's
        // maximum raise rather than the whole stack.
        if (button.getMultiplier() < 0) {
            amount = maxBid;
        } else if (button.getId() == CustomizedPassiveButton.PRE_FLOP_BUTTON_POT || button.getButtonType() == ButtonType.POST_FLOP) {
            // The pot button pre-flop and every post-flop button scale the pot: pot 1200 times 0.5
            // gives 600. The cast truncates any fraction.
            amount = (long) (turn.getPot() * button.getMultiplier());
        } else {
            // Other pre-flop buttons count big blinds: multiplier 3 with big blind 20 gives 60,
            // raised to minBid if that is 80.
            amount = (long) (bigBlind * button.getMultiplier());
        }
        return clampBid(amount);
    }

    private boolean isPreFlop() {
        TableInformationData tableInformation = tableData.getTableInformation();
        // Only the board decides, so a game with no public cards always counts as pre-flop.
        return tableInformation.getPublicCards() == null || tableInformation.getPublicCards().isEmpty();
    }

    private CustomizedPassiveButton getQuickBetButton(int index) {
        boolean noLimit = PokerUtil.isLimitNoLimit(tableData.getTableSummariesData().getLimit());
        boolean isPreFlop = isPreFlop();
        if (customizedSettingsData == null) {
            // Defaults are stored in the field, so later calls reuse the same settings until
            // setupControls passes new ones.
            customizedSettingsData = CustomizedSettingsData.createDefault();
        }
        switch (index) {
            case 1:
                return isPreFlop ? (noLimit ? customizedSettingsData.getPreFlopNlButton1() : customizedSettingsData.getPreFlopButton1())
                        : (noLimit ? customizedSettingsData.getPostFlopNlButton1() : customizedSettingsData.getPostFlopButton1());
            case 2:
                return isPreFlop ? (noLimit ? customizedSettingsData.getPreFlopNlButton2() : customizedSettingsData.getPreFlopButton2())
                        : (noLimit ? customizedSettingsData.getPostFlopNlButton2() : customizedSettingsData.getPostFlopButton2());
            // Any index other than 1 or 2 gets the third button.
            default:
                return isPreFlop ? (noLimit ? customizedSettingsData.getPreFlopNlButton3() : customizedSettingsData.getPreFlopButton3())
                        : (noLimit ? customizedSettingsData.getPostFlopNlButton3() : customizedSettingsData.getPostFlopButton3());
        }
    }

    private void setupPassiveCommands(PlayerData myData, PlayerTurnChangeData turn) {
        long owed = getOwed(myData);
        long toCall = Math.min(owed, myData.getMoney());
        showPassiveCommands();
        resetPassiveCommandsUI();
        PreActionStatus preAction = turn.getPreActionStatus();
        // A ticked call or check remembers its amount; if that amount changed, the tick is
        // dropped. For example, call ticked at 40, then a raise makes it 120, so the box is
        // cleared.
        boolean isCallAmountChanged = (preAction == PreActionStatus.CALL || preAction == PreActionStatus.CHECK)
                && turn.getPreActionMoneyBalance() != toCall;
        if (isCallAmountChanged) {
            turn.setPreActionStatus(PreActionStatus.NOT_SET);
            preAction = PreActionStatus.NOT_SET;
        }
        // FOLD and CHECK_FOLD both tick the check/fold box; the last flag tells the view that the
        // box now means fold.
        handlePassiveUi(stockActivity, owed > 0, owed >= myData.getMoney(), format(toCall),
                preAction == PreActionStatus.CALL_ANY,
                preAction == PreActionStatus.CHECK_FOLD || preAction == PreActionStatus.FOLD,
                preAction == PreActionStatus.CHECK || preAction == PreActionStatus.CALL,
                preAction == PreActionStatus.FOLD);
    }

    /**
     * Sends the action chosen before the turn. A check or call chosen for an amount that has
     * changed since is dropped and the commands are shown instead.
     *
     * @return true when an action was sent
     */
    private boolean executePreAction(PlayerTurnChangeData turn) {
        PreActionStatus preAction = turn.getPreActionStatus();
        long chosenAmount = turn.getPreActionMoneyBalance();
        // Cleared before anything is sent, so a pre-action fires once at most, even when it is
        // dropped.
        turn.setPreActionStatus(PreActionStatus.NOT_SET);
        switch (preAction) {
            case FOLD:
                sendFold();
                return true;
            case CHECK_FOLD:
                // Check when nothing is owed, otherwise fold.
                if (canCheck) {
                    sendCheckOrCall();
                } else {
                    sendFold();
                }
                return true;
            case CHECK:
                if (canCheck) {
                    sendCheckOrCall();
                    return true;
                }
                return false;
            case CALL:
                // A call fires only for the amount it was ticked at: 40 and 40 calls, while 40
                // against 120 shows the commands instead.
                if (callAmount == chosenAmount) {
                    sendCheckOrCall();
                    return true;
                }
                return false;
            case CALL_ANY:
                // Calls whatever is owed, which may be the whole stack.
                sendCheckOrCall();
                return true;
            default:
                return false;
        }
    }

    /**
     * What I still have to put in to match the highest bet of this round.
     */
    private long getOwed(PlayerData myData) {
        return Math.max(tableData.getTableInformation().getHighestBet() - myData.getMoneyBid(), 0);
    }

    private void onPreActionClicked(int viewId, boolean isChecked) {
        if (tableData == null || tableData.getPlayerTurnChangeData() == null) {
            return;
        }
        PlayerTurnChangeData turn = tableData.getPlayerTurnChangeData();
        PlayerData myData = tableData.getMyData();
        // Without my seat data, owed counts as 0, so the boxes take their check meanings.
        long owed = myData != null ? getOwed(myData) : 0;
        PreActionStatus status = PreActionStatus.NOT_SET;
        if (viewId == R.id.game_commands_passive_check_fold) {
            onCheckFoldPreActionChecked(isChecked);
            // The same box means fold while a bet is open and check-or-fold when nothing is owed.
            status = owed > 0 ? PreActionStatus.FOLD : PreActionStatus.CHECK_FOLD;
        } else if (viewId == R.id.game_commands_passive_call_check) {
            onCheckCallPreActionChecked(isChecked);
            status = owed > 0 ? PreActionStatus.CALL : PreActionStatus.CHECK;
            // The amount is stored so that setupPassiveCommands and executePreAction can tell when
            // the call has changed.
            turn.setPreActionMoneyBalance(myData != null ? Math.min(owed, myData.getMoney()) : 0);
        } else if (viewId == R.id.game_commands_passive_call_any) {
            onCallAnyPreActionChecked(isChecked);
            status = PreActionStatus.CALL_ANY;
            // The dialog opens only on ticking; CALL_ANY is stored below before the answer comes,
            // and only a cancel removes it.
            if (isChecked && stockActivity.getTableSettingsStorage().getAllInConfirmation()) {
                AllInConfirmationDialog.showDialog(stockActivity.getSupportFragmentManager(), allInConfirmationCallback,
                        AllInConfirmationDialog.Action.CALL_ANY_ALL_IN);
            }
        }
        // Unticking any box clears the stored pre-action, whichever box held it.
        turn.setPreActionStatus(isChecked ? status : PreActionStatus.NOT_SET);
    }

    private final AllInConfirmationDialogCallback allInConfirmationCallback = new AllInConfirmationDialogCallback() {
        // Nothing to do on confirm, because onPreActionClicked already stored CALL_ANY before the
        // dialog opened.
        @Override
        public void onCallAnyAllIn() {
        }

        @Override
        public void onCallAnyCanceled() {
            // A cancel clears the stored choice, unticks the box and redraws all controls from the
            // current table.
            if (tableData != null && tableData.getPlayerTurnChangeData() != null) {
                tableData.getPlayerTurnChangeData().setPreActionStatus(PreActionStatus.NOT_SET);
            }
            onCallAnyPreActionChecked(false);
            setupControls(tableData, customizedSettingsData);
        }

        @Override
        public void onCheck() {
            sendCheckOrCall();
        }

        @Override
        public void onRaise() {
            // Sends the bid that onBetRaiseClicked clamped before it opened the dialog.
            sendBid(currentBid);
        }
    };

    private void onFoldClicked() {
        // The warning applies only when checking is possible; otherwise fold is sent at once.
        if (canCheck && stockActivity.getTableSettingsStorage().getWarnFoldStatus()) {
            onPlayerCanCheck();
        } else {
            sendFold();
        }
    }

    private void onCheckCallClicked() {
        // callAmount is already capped at the balance, so this holds when the call would take the
        // whole stack, e.g. 50 of 50.
        boolean isAllInCall = callAmount > 0 && callAmount >= myBalance;
        if (isAllInCall && stockActivity.getTableSettingsStorage().getAllInConfirmation()) {
            AllInConfirmationDialog.showDialog(stockActivity.getSupportFragmentManager(), allInConfirmationCallback, AllInConfirmationDialog.Action.CHECK);
        } else {
            sendCheckOrCall();
        }
    }

    private void onBetRaiseClicked(long amount) {
        // The dialog opens when the clamped bid reaches maxBid.
        currentBid = clampBid(amount);
        if (currentBid >= maxBid && stockActivity.getTableSettingsStorage().getAllInConfirmation()) {
            AllInConfirmationDialog.showDialog(stockActivity.getSupportFragmentManager(), allInConfirmationCallback, AllInConfirmationDialog.Action.RAISE);
        } else {
            sendBid(currentBid);
        }
    }

    private void sendFold() {
        if (tableData == null) {
            return;
        }
        stockActivity.sendMessage(BidRequest.createFold(getTableId(), getHandNumber()));
        // Controls are reset right after sending; the next setupControls redraws them.
        resetAllControls();
    }

    private void sendCheckOrCall() {
        // A check is a bid of 0; otherwise the capped call amount is sent.
        sendBid(canCheck ? 0 : callAmount);
    }

    private void sendBid(long amount) {
        if (tableData == null) {
            return;
        }
        stockActivity.sendMessage(BidRequest.createBid(getTableId(), getHandNumber(), amount));
        resetAllControls();
    }

    private void changeBid(long newBid) {
        currentBid = clampBid(newBid);
        // The view hooks get the new value, so the slider and its label follow plus, minus and
        // quick-bet changes.
        onCommandPotChanged(currentBid);
        onProgressChanged(stockActivity, isBetCommand, format(currentBid));
    }

    private long clampBid(long bid) {
        // With min 80 and max 500, a bid of 30 becomes 80 and 900 becomes 500.
        return Math.max(minBid, Math.min(maxBid, bid));
    }

    private long getDoubleRaise() {
        return clampBid(minBid * 2);
    }

    private int getTableId() {
        return tableData.getTableInformation().getId();
    }

    private int getHandNumber() {
        return tableData.getTableInformation().getHandNumber();
    }

    private String format(long amount) {
        if (tableData == null) {
            return String.valueOf(amount);
        }
        // The blind is passed along so that the formatter can produce its tournament form of the
        // amount.
        return tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(amount, tableData.getTableSummariesData().getBlind(), stockActivity);
    }

    //region Views of one orientation
    protected abstract void disableCardReplaceCommand();

    protected abstract void enableCardReplaceCommand(int selectedCardsAmount);

    protected abstract void setupTableName(String tableName);

    protected abstract void setupBigBlindCommandsListener(GameCommandsClickListener listener);

    protected abstract void setupMackCommandsListener(GameCommandsClickListener listener);

    protected abstract void setupPassiveCommandsListener(GameCommandsClickListener listener);

    protected abstract void setupActiveCommandsListener(GameCommandsClickListener clickListener, GameCommandsSeekBarListener seekBarListener);

    protected abstract void setupHandReplayCommandsListener(GameCommandsClickListener listener);

    protected abstract void showPassiveCommands();

    protected abstract void resetPassiveCommandsUI();

    /**
     * @param isCallOwed          a bet is open that the player would have to call
     * @param isCallAllIn         calling would take the whole stack
     * @param isPassiveFoldChecked fold was chosen while a bet is open
     */
    protected abstract void handlePassiveUi(Context context, boolean isCallOwed, boolean isCallAllIn, String callAmount,
                                            boolean isCallAnyChecked, boolean isFoldOrCheckChecked, boolean isCallCheckChecked,
                                            boolean isPassiveFoldChecked);

    protected abstract void fastExitFromSetupControls();

    protected abstract void onHideCardsClicked();

    protected abstract void onShowCardsClicked();

    protected abstract void onProgressChanged(Context context, boolean isBetCommand, String betOrRaiseValue);

    protected abstract void showActiveCommands();

    protected abstract void showCardReplaceCommands();

    protected abstract void showMackCommands();

    protected abstract void showHandReplayCommands();

    protected abstract void showBigBlindCommands();

    protected abstract void onShowPreFlopCommand1(boolean isEnabled, CustomizedPassiveButton command1);

    protected abstract void onShowPreFlopCommand2(boolean isEnabled, CustomizedPassiveButton command2);

    protected abstract void onShowPreFlopCommand3(boolean isEnabled, CustomizedPassiveButton command3);

    protected abstract void onShowPostFlopCommand1(boolean isEnabled, CustomizedPassiveButton command1);

    protected abstract void onShowPostFlopCommand2(boolean isEnabled, CustomizedPassiveButton command2);

    protected abstract void onShowPostFlopCommand3(boolean isEnabled, CustomizedPassiveButton command3);

    protected abstract void onPlayerCantRaise();

    protected abstract void setupCheckCallUI(Context context, boolean canCheck, boolean isBringIn, String checkCallValue);

    protected abstract void setupAllInUI(Context context, String crtPlayerMoneyAmount);

    /**
     * setupMyTurn passes maxBid in the long, the only amount the bet can take there.
     */
    protected abstract void setupOnlyAllInUI(Context context, long pot, String crtPlayerMoneyAmount);

    protected abstract void onBigBlindClicked();

    protected abstract void onCheckFoldPreActionChecked(boolean isChecked);

    protected abstract void onCheckCallPreActionChecked(boolean isChecked);

    protected abstract void onCallAnyPreActionChecked(boolean isChecked);

    /**
     * setupMyTurn calls it with maxBid, minBid and the step; max comes first.
     */
    protected abstract void setCommandSeekBarLimitValues(long max, long min, long interval);

    /**
     * @param crtPlayerMoneyAmount money left after the minimum bid; the double raise shows only
     *                             when it is positive
     */
    protected abstract void setupBetRaise(Context context, boolean isBet, double crtPlayerMoneyAmount, long crtTotalPotAmount,
                                          String betValue, String doubleRaiseValue);

    protected abstract void resetAllControls();

    protected abstract void enableBetSeekBar(boolean isEnabled);

    /**
     * Fold was pressed while a check is possible and the warn-fold setting is on.
     */
    protected abstract void onPlayerCanCheck();

    protected abstract void onCommandPotChanged(long newPotValue);
    //endregion

    /**
     * One listener for every command button; plus and minus also repeat while held.
     */
    public class GameCommandsClickListener implements View.OnClickListener, View.OnTouchListener {

        private int heldViewId;
        /**
         * Reposts itself every REPEAT_INTERVAL until onTouch removes it on release or cancel.
         */
        private final Runnable heldRunnable = new Runnable() {
            @Override
            public void run() {
                stepBid(heldViewId);
                repeatHandler.postDelayed(this, REPEAT_INTERVAL);
            }
        };

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Every click is ignored until a table with table information has been set.
            if (tableData == null || tableData.getTableInformation() == null) {
                return;
            }
            if (id == R.id.game_commands_fold) {
                onFoldClicked();
            } else if (id == R.id.game_commands_check_call) {
                onCheckCallClicked();
            } else if (id == R.id.game_commands_bet_raise) {
                // The bet button sends the current bid from the slider, field or quick-bet
                // buttons, clamped again.
                onBetRaiseClicked(currentBid);
            } else if (id == R.id.game_commands_double_raise) {
                onBetRaiseClicked(getDoubleRaise());
            } else if (id == R.id.game_commands_1) {
                changeBid(getQuickBetAmount(getQuickBetButton(1)));
            } else if (id == R.id.game_commands_2) {
                changeBid(getQuickBetAmount(getQuickBetButton(2)));
            } else if (id == R.id.game_commands_3) {
                changeBid(getQuickBetAmount(getQuickBetButton(3)));
            } else if (id == R.id.game_commands_minus || id == R.id.game_commands_plus) {
                stepBid(id);
            } else if (id == R.id.game_commands_replace_selected) {
                // The two replace buttons send the same request and differ only in the boolean.
                stockActivity.sendLocalMessage(LocalDiscardCardsRequest.create(getTableId(), getHandNumber(), false));
                resetAllControls();
            } else if (id == R.id.game_commands_replace_none) {
                stockActivity.sendLocalMessage(LocalDiscardCardsRequest.create(getTableId(), getHandNumber(), true));
                resetAllControls();
            } else if (id == R.id.game_commands_show_cards) {
                stockActivity.sendMessage(ShowCardsRequest.showCards(getTableId(), getHandNumber()));
                onShowCardsClicked();
            } else if (id == R.id.game_commands_hide_cards) {
                stockActivity.sendMessage(ShowCardsRequest.hideCards(getTableId(), getHandNumber()));
                onHideCardsClicked();
            } else if (id == R.id.game_commands_pay_big_blind) {
                stockActivity.sendMessage(PayBBOnNextHandRequest.create(getTableId()));
                onBigBlindClicked();
            } else if (id == R.id.game_commands_passive_check_fold || id == R.id.game_commands_passive_call_check
                    || id == R.id.game_commands_passive_call_any) {
                // Passes the box's state after the click; a view that is not a CheckBox counts as
                // unticked.
                onPreActionClicked(id, view instanceof CheckBox && ((CheckBox) view).isChecked());
            } else if (id == R.id.game_commands_hand_replay_play_pause) {
                stockActivity.sendLocalMessage(LocalOnHandReplayPlayPauseRequest.create());
            } else if (id == R.id.game_commands_hand_replay_stop) {
                stockActivity.sendLocalMessage(LocalOnHandReplayStopRequest.create());
            } else if (id == R.id.game_commands_hand_replay_skip_next) {
                stockActivity.sendLocalMessage(LocalOnHandReplaySkipNextRequest.create());
            }
        }

        /**
         * Returns false, so the single click still fires on release.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    heldViewId = view.getId();
                    // A new press cancels any repeat still pending before the next one is
                    // scheduled.
                    repeatHandler.removeCallbacks(heldRunnable);
                    repeatHandler.postDelayed(heldRunnable, REPEAT_START_DELAY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    repeatHandler.removeCallbacks(heldRunnable);
                    break;
                default:
                    break;
            }
            return false;
        }

        private void stepBid(int viewId) {
            // Steps by the big blind, at least 1: with big blind 20 and a bid of 100, plus gives
            // 120 and minus gives 80, each clamped.
            long step = Math.max(bigBlind, 1);
            changeBid(viewId == R.id.game_commands_plus ? currentBid + step : currentBid - step);
        }
    }

    /**
     * Receives the bid from the slider and from the raise field's keyboard.
     */
    public class GameCommandsSeekBarListener {

        public void onCustomSliderProgressChanged(Context context, long pot) {
            // Slider values are clamped as well, so the shown amount stays within the turn's
            // range.
            currentBid = clampBid(pot);
            onProgressChanged(context, isBetCommand, format(currentBid));
        }

        /**
         * The typed value, in display units, is kept within the allowed bids; the returned text
         * is the value actually taken.
         */
        public String onTextChanged(Context context, String value) {
            if (tableData == null) {
                return value;
            }
            CurrencyData currencyData = tableData.getCurrencyData();
            double typedValue;
            try {
                // Text that is not a number, empty text included, throws here; the text comes back
                // unchanged and currentBid keeps its value.
                typedValue = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return value;
            }
            // The typed display value is converted to an internal amount and clamped, so typing
            // above the maximum takes maxBid.
            long bid = clampBid(currencyData.getValueFromUserFriendly(typedValue));
            currentBid = bid;
            onCommandPotChanged(bid);
            // The field is rewritten from the clamped bid, without the trailing big-blind symbol.
            return CurrencyData.removeBigBlindSymbolFromEnd(currencyData.getUserFriendlyValueWitRespectToTournament(bid));
        }
    }
}
