/*
 * Binds the landscape bottom command bar of a poker table to the hooks of GameControlsController.
 * init looks up every control and container from the activity and stores them in the fields, so it
 * has to run before any other method here, since all of them dereference those fields. The command
 * groups are passive pre-action checkboxes, active betting controls, card replace, show/hide cards
 * ("mack"), hand replay and pay big blind. Each group is shown by its own show method and hidden
 * by resetAllControls. Label and bet-sizing hooks then rewrite texts and toggle individual
 * controls through changeViewStatus, which keeps visibility and enabled state together.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.FlatTableSlider;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.buttons.PokerTableTwoTextLinesButton;
import com.melsaro.mobilepoker.ui.views.keyboard.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LandscapeGameControlsViewController extends GameControlsController {

    private PokerTextView tableName;
    private PokerButton commandPayBigBlind;
    private CheckBox passiveCommandFoldCheck;
    private CheckBox passiveCommandCheckCall;
    private CheckBox passiveCommandCallAny;
    private PokerButton activeCommandFold;
    private PokerTableTwoTextLinesButton activeCommandCheckCall;
    private PokerTableTwoTextLinesButton activeCommandBetRaise;
    private PokerTableTwoTextLinesButton activeCommandDoubleRaise;
    /**
     * Bet slider; its limits come from setCommandSeekBarLimitValues, and the pot value comes from
     * setupBetRaise, setupOnlyAllInUI and onCommandPotChanged.
     */
    private FlatTableSlider activeCommandSeekBar;
    private AppCompatButton activeCommandMinus;
    private AppCompatButton activeCommandPlus;
    /**
     * The three preset bid buttons. resetAllControls labels them one half, pot and all-in, and the
     * pre-flop and post-flop hooks relabel them with a customized text.
     */
    private PokerButton activeCommand3;
    private PokerButton activeCommand2;
    private PokerButton activeCommand1;
    /**
     * Editable bid amount, kept in step with the slider by onBidChanged; it holds the amount
     * without the trailing big-blind symbol.
     */
    private CustomKeyboardEditText raiseValueTextView;
    private PokerButton activeCommandCardReplaceSelected;
    private PokerButton activeCommandCardReplaceNone;
    private PokerButton mackCommandShowCard;
    private PokerButton mackCommandHideCard;
    private ImageButton handReplayCommandPlayPause;
    private ImageButton handReplayCommandStop;
    private ImageButton handReplayCommandNext;
    /**
     * Containers for the command groups; each is shown or hidden as a unit, independently of the
     * others.
     */
    private View handReplayCommandsContainer;
    private View activeCommandsContainer;
    private View passiveCommandsContainer;
    private View mackCommandsContainer;
    private View cardReplaceCommandsContainer;
    /**
     * Cached in init for the fold dialog opened by onPlayerCanCheck.
     */
    private FragmentManager fragmentManager;

    @Override
    public void init(StockActivity stockActivity, SettingsData settingsData) {
        super.init(stockActivity, settingsData);

        LinearLayout commandsContainer = stockActivity.findViewById(R.id.commandsContainer);
        commandsContainer.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar));

        tableName = stockActivity.findViewById(R.id.game_commands_table_name);
        commandPayBigBlind = stockActivity.findViewById(R.id.game_commands_pay_big_blind);

        activeCommandsContainer = stockActivity.findViewById(R.id.player_active_controls);
        handReplayCommandsContainer = stockActivity.findViewById(R.id.hand_replay_controls);
        passiveCommandsContainer = stockActivity.findViewById(R.id.game_passive_controls);
        mackCommandsContainer = stockActivity.findViewById(R.id.mack_controls);
        cardReplaceCommandsContainer = stockActivity.findViewById(R.id.card_replace_controls);

        // Child controls are looked up inside their own container rather than the whole activity,
        // so each id is resolved within its group.
        passiveCommandFoldCheck = passiveCommandsContainer.findViewById(R.id.game_commands_passive_check_fold);
        passiveCommandCheckCall = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_check);
        passiveCommandCallAny = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_any);

        activeCommandFold = activeCommandsContainer.findViewById(R.id.game_commands_fold);
        activeCommandCheckCall = activeCommandsContainer.findViewById(R.id.game_commands_check_call);
        activeCommandBetRaise = activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        activeCommandSeekBar = activeCommandsContainer.findViewById(R.id.game_commands_seek_bar);

        activeCommandMinus = activeCommandsContainer.findViewById(R.id.game_commands_minus);
        // The minus and plus buttons get landscape bar backgrounds here, replacing whatever the
        // layout set.
        activeCommandMinus.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_minus));
        activeCommandPlus = activeCommandsContainer.findViewById(R.id.game_commands_plus);
        activeCommandPlus.setBackground(stockActivity.getResources().getDrawable(R.drawable.bottom_bar_plus));

        activeCommand3 = activeCommandsContainer.findViewById(R.id.game_commands_3);
        activeCommand2 = activeCommandsContainer.findViewById(R.id.game_commands_2);
        activeCommand1 = activeCommandsContainer.findViewById(R.id.game_commands_1);

        raiseValueTextView = activeCommandsContainer.findViewById(R.id.raiseValueTextView);
        // The custom keyboard flag is read from the settings once, at init; a later settings
        // change does not reach this field unless init runs again.
        raiseValueTextView.enableKeyboard(settingsData.isBidKeyboardEnabled());

        activeCommandCardReplaceSelected = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        activeCommandCardReplaceNone = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);

        mackCommandShowCard = mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        mackCommandHideCard = mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);

        handReplayCommandPlayPause = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        handReplayCommandStop = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        handReplayCommandNext = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);
        fragmentManager = stockActivity.getSupportFragmentManager();
    }

    @Override
    protected void disableCardReplaceCommand() {
        // With nothing selected, the discard button is disabled and shows the plain discard label
        // without a count.
        activeCommandCardReplaceSelected.setEnabled(false);
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard));
    }

    @Override
    protected void enableCardReplaceCommand(int totalCardsSelected) {
        activeCommandCardReplaceSelected.setEnabled(true);
        // The count is formatted into the label, e.g. totalCardsSelected 2 gives
        // discard_with_number filled with 2.
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard_with_number, totalCardsSelected));
    }

    @Override
    protected void setupTableName(String table_name) {
        this.tableName.setText(table_name);
    }

    @Override
    protected void setupBigBlindCommandsListener(GameControlsController.GameCommandsClickListener clickListener) {
        commandPayBigBlind.setOnClickListener(clickListener);
    }

    @Override
    protected void setupMackCommandsListener(GameControlsController.GameCommandsClickListener clickListener) {
        mackCommandShowCard.setOnClickListener(clickListener);
        mackCommandHideCard.setOnClickListener(clickListener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameControlsController.GameCommandsClickListener clickListener) {
        // The same click listener receives all three pre-action checkboxes, so it must tell them
        // apart by the view it is given.
        passiveCommandFoldCheck.setOnClickListener(clickListener);
        passiveCommandCheckCall.setOnClickListener(clickListener);
        passiveCommandCallAny.setOnClickListener(clickListener);
    }

    @Override
    protected void setupActiveCommandsListener(GameControlsController.GameCommandsClickListener clickListener, GameControlsController.GameCommandsSeekBarListener seekBarListener) {
        activeCommandFold.setOnClickListener(clickListener);
        activeCommandBetRaise.setOnClickListener(clickListener);
        activeCommandDoubleRaise.setOnClickListener(clickListener);
        activeCommandCheckCall.setOnClickListener(clickListener);
        activeCommand2.setOnClickListener(clickListener);
        activeCommand1.setOnClickListener(clickListener);
        activeCommand3.setOnClickListener(clickListener);
        activeCommandMinus.setOnClickListener(clickListener);
        activeCommandPlus.setOnClickListener(clickListener);
        // Plus and minus register the same object as both click and touch listener, so
        // GameCommandsClickListener must implement both listener interfaces.
        activeCommandPlus.setOnTouchListener(clickListener);
        activeCommandMinus.setOnTouchListener(clickListener);
        activeCommandCardReplaceSelected.setOnClickListener(clickListener);
        activeCommandCardReplaceNone.setOnClickListener(clickListener);
        // Slider moves and keys typed into the bid field both go to the one seek bar listener, so
        // the two input paths share a single handler.
        activeCommandSeekBar.setOnSeekBarChangeListener(seekBarListener);
        raiseValueTextView.setOnKeyClickedListener(seekBarListener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameControlsController.GameCommandsClickListener clickListener) {
        handReplayCommandPlayPause.setOnClickListener(clickListener);
        handReplayCommandStop.setOnClickListener(clickListener);
        handReplayCommandNext.setOnClickListener(clickListener);
    }

    @Override
    protected void showPassiveCommands() {
        AndroidUtil.showView(passiveCommandsContainer);
    }

    @Override
    protected void resetPassiveCommandsUI() {
        // The check/call box is shown again because handlePassiveUi hides it when the call would
        // be all-in.
        AndroidUtil.showView(passiveCommandCheckCall);
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
    }

    @Override
    protected void handlePassiveUi(Context context, boolean isCallOwed, boolean isCallAllIn, String callAmount, boolean isCallAnyChecked, boolean isFoldOrCheckChecked, boolean isCallCheckChecked, boolean isPassiveFoldChecked) {
        // These checks run in order, and a later match overwrites the fold label set by an earlier
        // one. If both isCallOwed and isPassiveFoldChecked are set, the label ends as "fold to
        // any bet", but the call box stays visible with its amount.
        if (isCallAllIn) {
            // A call that would be all-in removes the check/call box and turns the fold box into
            // "fold to any bet".
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
            AndroidUtil.hideView(passiveCommandCheckCall);
        }
        // If isCallAllIn and isCallOwed are both true, this block runs second, so the box is shown
        // again with the call amount and the fold label becomes plain "fold".
        if (isCallOwed) {
            passiveCommandFoldCheck.setText(R.string.fold);
            AndroidUtil.showView(passiveCommandCheckCall);
            // The amount string is inserted into call_with_amount as given; it is not formatted
            // here.
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, callAmount));
        }
        if (isPassiveFoldChecked) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
        }
        // Checked states are applied after the labels, from the flags alone, whatever branch ran
        // above.
        passiveCommandCallAny.setChecked(isCallAnyChecked);
        passiveCommandFoldCheck.setChecked(isFoldOrCheckChecked);
        passiveCommandCheckCall.setChecked(isCallCheckChecked);
    }

    @Override
    public void onHandReplayStarted() {
        // Only a started replay shows the pause icon.
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_pause_white_36dp);
    }

    @Override
    public void onHandReplayStopped() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    public void onHandReplayPaused() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    public void onHandReplayNext() {
        // Stop, pause and next all set the play icon, so after stepping with next the button
        // offers play again.
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    protected void fastExitFromSetupControls() {
        // Everything is reset, then the table name is shown again, because resetAllControls hides
        // it.
        resetAllControls();
        AndroidUtil.showView(tableName);
    }

    @Override
    protected void onHideCardsClicked() {
        // Either answer, hide or show, closes the mack group.
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onProgressChanged(Context context, boolean changed, String bidConfirmed) {
        // The context is not used; the confirmed bid string goes straight to onBidChanged.
        onBidChanged(changed, bidConfirmed);
    }

    @Override
    protected void showActiveCommands() {
        // Showing the active group also re-enables fold, shows the third preset and enables every
        // bet-sizing control.
        setActiveCommandsVisibility(true);
    }

    @Override
    protected void showCardReplaceCommands() {
        AndroidUtil.showView(cardReplaceCommandsContainer);
    }

    @Override
    protected void showMackCommands() {
        AndroidUtil.showView(mackCommandsContainer);
    }

    @Override
    protected void showHandReplayCommands() {
        AndroidUtil.showView(handReplayCommandsContainer);
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(commandPayBigBlind);
    }

    @Override
    protected void onShowPreFlopCommand1(boolean changed, CustomizedPassiveButton customizedPassiveButton) {
        activeCommand1.setText(customizedPassiveButton.getTextResId());
        // The pre-flop and post-flop hooks write the same three buttons, so whichever runs last
        // sets the label; changeViewStatus shows and enables the button, or hides and disables it.
        changeViewStatus(activeCommand1, changed);
    }

    @Override
    protected void onShowPreFlopCommand2(boolean changed, CustomizedPassiveButton customizedPassiveButton) {
        activeCommand2.setText(customizedPassiveButton.getTextResId());
        changeViewStatus(activeCommand2, changed);
    }

    @Override
    protected void onShowPreFlopCommand3(boolean changed, CustomizedPassiveButton customizedPassiveButton) {
        activeCommand3.setText(customizedPassiveButton.getTextResId());
        changeViewStatus(activeCommand3, changed);
    }

    @Override
    protected void onShowPostFlopCommand1(boolean changed, CustomizedPassiveButton customizedPassiveButton) {
        activeCommand1.setText(customizedPassiveButton.getTextResId());
        changeViewStatus(activeCommand1, changed);
    }

    @Override
    protected void onShowPostFlopCommand2(boolean changed, CustomizedPassiveButton customizedPassiveButton) {
        activeCommand2.setText(customizedPassiveButton.getTextResId());
        changeViewStatus(activeCommand2, changed);
    }

    @Override
    protected void onShowPostFlopCommand3(boolean changed, CustomizedPassiveButton customizedPassiveButton) {
        activeCommand3.setText(customizedPassiveButton.getTextResId());
        changeViewStatus(activeCommand3, changed);
    }

    @Override
    protected void onPlayerCantRaise() {
        // Raising is removed both by hiding the bet/raise button and by disabling all bet-sizing
        // controls.
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupCheckCallUI(Context context, boolean canCheck, boolean bringIn, String notConfirmedPrice) {
        // Bring-in takes over the check/call button with the price as its second line, and fold is
        // hidden and disabled. setActiveCommandsVisibility(true) is what re-enables fold.
        if (bringIn) {
            activeCommandCheckCall.setTextPrimary(R.string.bring_in);
            activeCommandCheckCall.setTextSecondary(notConfirmedPrice);
            changeViewStatus(activeCommandFold, false);
        } else {
            activeCommandCheckCall.setTextPrimary(canCheck ? R.string.check : R.string.call);
            // Check shows an empty second line; call shows the not-yet-confirmed price.
            activeCommandCheckCall.setTextSecondary(canCheck ? "" : notConfirmedPrice);
        }
    }

    @Override
    protected void setupAllInUI(Context context, String ownStackCurrencyFormatted) {
        // The check/call button becomes an all-in button for the player's own stack, and bet/raise
        // and every sizing control are removed.
        activeCommandCheckCall.setTextPrimary(R.string.all_in);
        activeCommandCheckCall.setTextSecondary(ownStackCurrencyFormatted);
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long ownStack, String ownStackCurrencyFormatted) {
        // The bet/raise button becomes all-in for the whole stack. The bid field and the slider
        // pot are set to the stack, and the sizing controls are disabled, so the full stack is the
        // only raise on offer.
        this.activeCommandBetRaise.setTextPrimary(R.string.all_in);
        this.activeCommandBetRaise.setTextSecondary(ownStackCurrencyFormatted);
        this.raiseValueTextView.setTextSafely(ownStackCurrencyFormatted);
        this.activeCommandSeekBar.setCurrentPot(ownStack);
        changeViewStatus(activeCommandBetRaise, true);
        enableBetSeekBar(false);
    }

    @Override
    protected void onBigBlindClicked() {
        // Once the big blind is paid, its button gives way to the table name in the same bar.
        this.commandPayBigBlind.setVisibility(View.GONE);
        this.tableName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCheckFoldPreActionChecked(boolean checked) {
        // The three pre-action checkboxes act as an exclusive group: checking one clears the other
        // two, while unchecking leaves the others as they are.
        if (checked) {
            this.passiveCommandCheckCall.setChecked(false);
            this.passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCheckCallPreActionChecked(boolean checked) {
        // Same exclusivity rule as the check/fold box, seen from the check/call box.
        if (checked) {
            this.passiveCommandFoldCheck.setChecked(false);
            this.passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCallAnyPreActionChecked(boolean checked) {
        // Same exclusivity rule, seen from the call-any box.
        if (checked) {
            this.passiveCommandFoldCheck.setChecked(false);
            this.passiveCommandCheckCall.setChecked(false);
        }
    }

    @Override
    protected void setCommandSeekBarLimitValues(long max, long min, long bigBlind) {
        // The big blind is passed to the slider as its segment value, next to the max and min.
        this.activeCommandSeekBar.setMax(max);
        this.activeCommandSeekBar.setMin(min);
        this.activeCommandSeekBar.setSegmentValue(bigBlind);
    }

    @Override
    protected void setupBetRaise(Context context, boolean isBet, double crtPlayerMoneyAmount, long crtTotalPotAmount, String betValue, String doubleRaiseValue) {
        // Bet/raise is shown and enabled again here, which undoes onPlayerCantRaise and
        // setupAllInUI for this button.
        changeViewStatus(activeCommandBetRaise, true);
        activeCommandBetRaise.setTextPrimary(isBet ? R.string.bet : R.string.raise);
        activeCommandBetRaise.setTextSecondary(betValue);
        activeCommandSeekBar.setCurrentPot(crtTotalPotAmount);
        // The second raise button appears only when money is left after the minimum bid.
        activeCommandDoubleRaise.setVisibility(crtPlayerMoneyAmount > 0 ? View.VISIBLE : View.GONE);
        // The second raise button uses the same bet/raise wording as the main one, with its own
        // amount.
        activeCommandDoubleRaise.setTextPrimary((isBet) ? R.string.bet : R.string.raise);
        activeCommandDoubleRaise.setTextSecondary(doubleRaiseValue);
    }

    @Override
    protected void resetAllControls() {
        // Hides every command group, clears the three pre-action checks and moves the slider to
        // zero. It then restores the default labels: fold, one half, pot, all-in and raise.
        setActiveCommandsVisibility(false);
        AndroidUtil.hideView(passiveCommandsContainer);
        AndroidUtil.hideView(commandPayBigBlind);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(tableName);
        AndroidUtil.hideView(cardReplaceCommandsContainer);
        // The double raise button is hidden on its own because showActiveCommands shows only the
        // container; it stays hidden until setupBetRaise sets its visibility.
        AndroidUtil.hideView(activeCommandDoubleRaise);

        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);

        activeCommandSeekBar.setProgress(0.0);

        activeCommandFold.setText(R.string.fold);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);
        activeCommandBetRaise.setTextPrimary(R.string.raise);
    }

    @Override
    protected void enableBetSeekBar(boolean enabled) {
        // The sizing controls are the slider, minus, plus, the three presets and the bid field.
        // They are always shown or hidden and enabled or disabled together.
        changeViewStatus(activeCommandSeekBar, enabled);
        changeViewStatus(activeCommandMinus, enabled);
        changeViewStatus(activeCommandPlus, enabled);
        changeViewStatus(activeCommand3, enabled);
        changeViewStatus(activeCommand2, enabled);
        changeViewStatus(activeCommand1, enabled);
        changeViewStatus(raiseValueTextView, enabled);
    }

    @Override
    protected void onPlayerCanCheck() {
        // Opens FoldDialog with the foldDialogCallback inherited from the base class.
        FoldDialog.showFoldDialog(fragmentManager, foldDialogCallback);
    }

    @Override
    protected void onCommandPotChanged(long newPotValue) {
        activeCommandSeekBar.setCurrentPot(newPotValue);
    }

    private void onBidChanged(boolean amountChanged, String amount) {
        // The bid field gets the amount with the trailing big-blind symbol removed, while the
        // bet/raise button shows the full string; amountChanged is not read.
        raiseValueTextView.setTextSafely(CurrencyData.removeBigBlindSymbolFromEnd(amount));
        activeCommandBetRaise.setTextSecondary(amount);
    }

    /**
     * Ties enabled state to visibility, so a control is never left hidden but enabled or shown but
     * disabled by this method.
     */
    protected void changeViewStatus(View view, boolean visible) {
        if (visible) {
            AndroidUtil.showView(view);
        } else {
            AndroidUtil.hideView(view);
        }
        view.setEnabled(visible);
    }

    /**
     * On show, fold is shown and enabled explicitly because setupCheckCallUI disables it for a
     * bring-in; the third preset is shown here and again through enableBetSeekBar.
     */
    private void setActiveCommandsVisibility(boolean visible) {
        if (visible) {
            AndroidUtil.showView(this.activeCommandsContainer);
            AndroidUtil.showView(this.activeCommandFold);
            this.activeCommandFold.setEnabled(true);
            AndroidUtil.showView(this.activeCommand3);
            enableBetSeekBar(true);
        } else {
            AndroidUtil.hideView(this.activeCommandsContainer);
            AndroidUtil.hideView(this.activeCommandFold);
            AndroidUtil.hideView(this.activeCommand3);
            enableBetSeekBar(false);
        }
    }
}
