/*
 * Drives the portrait table's bottom control area, which holds the active betting buttons and
 * raise slider, the pre-action check boxes, big-blind payment, card replacement, show/hide cards
 * (mack) and hand-replay buttons. init must run first, since every other method dereferences the
 * views it looks up. The base GameControlsController calls the protected hooks here to switch
 * which containers are visible and to relabel buttons. Two helpers carry most of the work:
 * changeViewStatus shows or hides a view, and changeViewEnabled only toggles its enabled state.
 * The collapsible raise panel is a constraint Group whose visibility decides the open/close icon.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PokerTableSlider;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.keyboard.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class PortraitGameControlsViewController extends GameControlsController {

    /**
     * Each container holds one command set; the reset, show and hide hooks work on these whole
     * containers rather than on their children.
     */
    private View activeCommandsContainer;
    private View passiveCommandsContainer;
    private View mackCommandsContainer;
    private View cardReplaceCommandsContainer;
    private View handReplayCommandsContainer;
    private View activeCommandMinus;
    private View activeCommandPlus;
    private PokerTextView activeCommand1;
    private PokerTextView activeCommand2;
    private PokerTextView activeCommand3;
    private PokerButton activeCommandCardReplaceSelected;
    private PokerButton activeCommandCardReplaceNone;
    private PokerButton mackCommandShowCard;
    private PokerButton mackCommandHideCard;
    private PokerButton activeCommandCheckCall;
    private PokerButton activeCommandFold;
    private PokerButton activeCommandBetRaise;
    private PokerButton activeCommandDoubleRaise;
    private PokerButton commandPayBigBlind;
    private PokerTableSlider activeCommandSeekBar;
    private ImageButton handReplayCommandPlayPause;
    private ImageButton handReplayCommandStop;
    private ImageButton handReplayCommandNext;
    private CustomKeyboardEditText raiseValueTextView;
    /**
     * Constraint Group that collapses the raise panel while leaving openCloseRaiseLayout on
     * screen; its visibility is the single source of truth for isRaiseLayoutShown.
     */
    private Group everythingExceptForOpenCloseButton;
    private ImageView openCloseRaiseLayout;

    /**
     * Pre-action boxes; the on*PreActionChecked hooks keep at most one of the three checked.
     */
    private CheckBox passiveCommandFoldCheck;
    private CheckBox passiveCommandCheckCall;
    private CheckBox passiveCommandCallAny;

    /**
     * Kept from init so onPlayerCanCheck can show FoldDialog later without needing the activity.
     */
    private FragmentManager fragmentManager;

    @Override
    public void init(StockActivity stockActivity, SettingsData communicationSettings) {
        // The base init runs before any lookups here, so it cannot rely on this subclass's fields
        // being set.
        super.init(stockActivity, communicationSettings);

        activeCommandsContainer = stockActivity.findViewById(R.id.player_active_controls);
        handReplayCommandsContainer = stockActivity.findViewById(R.id.hand_replay_controls);
        passiveCommandsContainer = stockActivity.findViewById(R.id.game_passive_controls);
        mackCommandsContainer = stockActivity.findViewById(R.id.mack_controls);
        cardReplaceCommandsContainer = stockActivity.findViewById(R.id.card_replace_controls);

        passiveCommandFoldCheck = passiveCommandsContainer.findViewById(R.id.game_commands_passive_check_fold);
        passiveCommandCheckCall = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_check);
        passiveCommandCallAny = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_any);

        activeCommandMinus = activeCommandsContainer.findViewById(R.id.game_commands_minus);
        activeCommandPlus = activeCommandsContainer.findViewById(R.id.game_commands_plus);
        activeCommand3 = activeCommandsContainer.findViewById(R.id.game_commands_3);
        activeCommand2 = activeCommandsContainer.findViewById(R.id.game_commands_2);
        activeCommand1 = activeCommandsContainer.findViewById(R.id.game_commands_1);
        activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        activeCommandCardReplaceSelected = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        activeCommandCardReplaceNone = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);
        mackCommandShowCard = mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        mackCommandHideCard = mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);

        commandPayBigBlind = stockActivity.findViewById(R.id.game_commands_pay_big_blind);
        handReplayCommandPlayPause = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        handReplayCommandStop = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        handReplayCommandNext = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);

        activeCommandSeekBar = activeCommandsContainer.findViewById(R.id.game_commands_seek_bar);

        // The slider background is null-checked and may be absent from the layout, but the plus
        // and minus views below are used directly and must exist.
        View sliderBackground = stockActivity.findViewById(R.id.sliderBackground);
        if (sliderBackground != null)
            sliderBackground.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_panel));
        activeCommandPlus.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_plus));
        activeCommandMinus.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_minus));

        this.fragmentManager = stockActivity.getSupportFragmentManager();

        activeCommandFold = activeCommandsContainer.findViewById(R.id.game_commands_fold);
        activeCommandCheckCall = activeCommandsContainer.findViewById(R.id.game_commands_check_call);
        activeCommandBetRaise = activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        raiseValueTextView = activeCommandsContainer.findViewById(R.id.raiseValueTextView);
        // Whether the bid field opens its custom keyboard comes from the server settings passed
        // in.
        raiseValueTextView.enableKeyboard(communicationSettings.isBidKeyboardEnabled());
        everythingExceptForOpenCloseButton = activeCommandsContainer.findViewById(R.id.everythingExceptForOpenCloseButton);
        openCloseRaiseLayout = activeCommandsContainer.findViewById(R.id.openCloseRaiseLayout);
        openCloseRaiseLayout.setImageDrawable(stockActivity.getResources().getDrawable(R.drawable.ic_baseline_close_24));
        // Tapping the icon collapses or expands the raise panel through toggleRaiseLayout.
        openCloseRaiseLayout.setOnClickListener(v -> toggleRaiseLayout());
        // Syncs the icon with the group's real visibility, which overrides the close icon set just
        // above if the group starts collapsed.
        updateOpenCloseImageResource();
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long pot, String crtPlayerMoneyAmount) {
        String betRaiseText = context.getString(R.string.all_in_with_amount_no_brackets, crtPlayerMoneyAmount);

        activeCommandBetRaise.setText(betRaiseText);
        activeCommandSeekBar.setCurrentPot(pot);

        changeViewStatus(activeCommandBetRaise, true);

        enableBetSeekBar(false);
    }

    @Override
    protected void onPlayerCantRaise() {
        // Hides the raise button and the whole slider block; the check/call and fold buttons are
        // left untouched.
        changeViewStatus(activeCommandBetRaise, false);

        enableBetSeekBar(false);

    }

    @Override
    protected void setupCheckCallUI(Context context, boolean canCheck, boolean isBringIn, String checkCallValue) {
        if (isBringIn) {
            changeViewStatus(activeCommandFold, false);
            activeCommandCheckCall.setText(context.getString(R.string.bring_in_with_amount, checkCallValue));
        } else {
            String checkCallText = context.getString(R.string.call_with_amount_no_brackets, checkCallValue);

            activeCommandCheckCall.setText(canCheck ? context.getString(R.string.check) : checkCallText);
        }
    }

    @Override
    protected void setupAllInUI(Context context, String crtPlayerMoneyAmount) {
        activeCommandCheckCall.setText(context.getString(R.string.all_in_with_amount_no_brackets, crtPlayerMoneyAmount));
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setCommandSeekBarLimitValues(long max, long min, long interval) {
        activeCommandSeekBar.setMax(max);
        activeCommandSeekBar.setMin(min);
        activeCommandSeekBar.setSegmentValue(interval);
    }

    @Override
    protected void onBigBlindClicked() {
        commandPayBigBlind.setVisibility(View.GONE);
    }

    /**
     * Keeps the typed field and the button label in step. The field gets the value with the
     * big-blind symbol stripped by CurrencyData, while the button shows the full value inside the
     * bet or raise wording. It is shared by setupBetRaise and onProgressChanged.
     */
    protected void onBidChanged(Context context, boolean isBetCommand, String betValue) {
        raiseValueTextView.setTextSafely(CurrencyData.removeBigBlindSymbolFromEnd(betValue));
        activeCommandBetRaise.setText(getBetRaiseText(context, betValue, isBetCommand));
    }

    @Override
    protected void setupBetRaise(Context context, boolean isBet, double crtPlayerMoneyAmount, long crtTotalPotAmount, String betValue, String doubleRaiseValue) {
        changeViewStatus(activeCommandBetRaise,  true);

        activeCommandSeekBar.setCurrentPot(crtTotalPotAmount);

        onBidChanged(context, isBet, betValue);

        activeCommandDoubleRaise.setVisibility(crtPlayerMoneyAmount > 0 ? View.VISIBLE : View.GONE);
        activeCommandDoubleRaise.setText(getBetRaiseText(context, doubleRaiseValue, isBet));
    }

    @Override
    protected void enableBetSeekBar(boolean isEnabled) {
        changeViewStatus(activeCommandSeekBar, isEnabled);
        changeViewStatus(activeCommandMinus, isEnabled);
        changeViewStatus(activeCommandPlus, isEnabled);
        changeViewStatus(activeCommand3, isEnabled);
        changeViewStatus(activeCommand2, isEnabled);
        changeViewStatus(activeCommand1, isEnabled);
        changeViewStatus(everythingExceptForOpenCloseButton, isEnabled);
        changeViewStatus(openCloseRaiseLayout, isEnabled);
        updateOpenCloseImageResource();
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(commandPayBigBlind);
    }

    @Override
    protected void resetAllControls() {
        setActiveCommandsVisibility(false);

        AndroidUtil.hideView(passiveCommandsContainer);
        AndroidUtil.hideView(commandPayBigBlind);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(cardReplaceCommandsContainer);
        AndroidUtil.hideView(activeCommandDoubleRaise);

        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);

        activeCommandSeekBar.setProgress(0.0);

        activeCommandFold.setText(R.string.fold);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);
        activeCommandBetRaise.setText(R.string.raise);
    }

    @Override
    protected void setupActiveCommandsListener(GameCommandsClickListener clickListener, GameCommandsSeekBarListener seekBarListener) {
        // One click listener serves every active button, so it must tell them apart by view.
        activeCommandFold.setOnClickListener(clickListener);
        activeCommandBetRaise.setOnClickListener(clickListener);
        activeCommandDoubleRaise.setOnClickListener(clickListener);
        activeCommandCheckCall.setOnClickListener(clickListener);
        activeCommand2.setOnClickListener(clickListener);
        activeCommand1.setOnClickListener(clickListener);
        activeCommand3.setOnClickListener(clickListener);
        activeCommandMinus.setOnClickListener(clickListener);
        activeCommandPlus.setOnClickListener(clickListener);
        // Plus and minus also get the touch listener, so the same object handles touch events such
        // as press-and-hold alongside clicks.
        activeCommandPlus.setOnTouchListener(clickListener);
        activeCommandMinus.setOnTouchListener(clickListener);
        activeCommandCardReplaceSelected.setOnClickListener(clickListener);
        activeCommandCardReplaceNone.setOnClickListener(clickListener);

        // The slider and the keyboard field share seekBarListener, so dragged and typed values
        // take the same path back into onProgressChanged.
        activeCommandSeekBar.setOnSeekBarChangeListener(seekBarListener);
        raiseValueTextView.setOnKeyClickedListener(seekBarListener);
    }

    @Override
    protected void setupBigBlindCommandsListener(GameCommandsClickListener listener) {
        commandPayBigBlind.setOnClickListener(listener);
    }

    @Override
    protected void setupMackCommandsListener(GameCommandsClickListener listener) {
        mackCommandShowCard.setOnClickListener(listener);
        mackCommandHideCard.setOnClickListener(listener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameCommandsClickListener listener) {
        passiveCommandFoldCheck.setOnClickListener(listener);
        passiveCommandCheckCall.setOnClickListener(listener);
        passiveCommandCallAny.setOnClickListener(listener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameCommandsClickListener listener) {
        handReplayCommandPlayPause.setOnClickListener(listener);
        handReplayCommandStop.setOnClickListener(listener);
        handReplayCommandNext.setOnClickListener(listener);
    }

    @Override
    protected void disableCardReplaceCommand() {
        activeCommandCardReplaceSelected.setEnabled(false);
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard));
    }

    @Override
    protected void enableCardReplaceCommand(int selectedCardsAmount) {
        activeCommandCardReplaceSelected.setEnabled(true);
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard_with_number, selectedCardsAmount));
    }

    @Override
    protected void showPassiveCommands() {
        AndroidUtil.showView(passiveCommandsContainer);
    }

    /**
     * The check/call box is shown again because handlePassiveUi may have hidden it when calling
     * would take the whole stack.
     */
    @Override
    protected void resetPassiveCommandsUI() {
        AndroidUtil.showView(passiveCommandCheckCall);

        // Restores the default labels that handlePassiveUi may have replaced.
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
    }

    /**
     * The checks run in order and later ones overwrite the fold label. With both isCallAllIn
     * and isCallOwed true, the check/call box ends up visible with a call label.
     * isPassiveFoldChecked always forces the fold-to-any-bet text last.
     */
    @Override
    protected void handlePassiveUi(Context context, boolean isCallOwed, boolean isCallAllIn, String callAmount, boolean isCallAnyChecked, boolean isFoldOrCheckChecked, boolean isCallCheckChecked, boolean isPassiveFoldChecked) {
        // Example: isCallAllIn true and isCallOwed false leaves the check/call box hidden with the
        // fold-to-any-bet label, so only fold and call-any remain.
        if (isCallAllIn) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
            AndroidUtil.hideView(passiveCommandCheckCall);
        }

        if (isCallOwed) {
            passiveCommandFoldCheck.setText(R.string.fold);

            AndroidUtil.showView(passiveCommandCheckCall);
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, callAmount));
        }

        if (isPassiveFoldChecked) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
        }

        // Checked states are applied last from the caller's flags, regardless of which labels were
        // chosen above.
        passiveCommandCallAny.setChecked(isCallAnyChecked);
        passiveCommandFoldCheck.setChecked(isFoldOrCheckChecked);
        passiveCommandCheckCall.setChecked(isCallCheckChecked);
    }

    /**
     * Only a started replay shows the pause icon; stop, pause and next all go back to the play
     * icon.
     */
    public void onHandReplayStarted() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_pause_white_36dp);
    }

    public void onHandReplayStopped() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    public void onHandReplayPaused() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    public void onHandReplayNext() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    protected void fastExitFromSetupControls() {
        resetAllControls();
    }

    @Override
    protected void onHideCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onProgressChanged(Context context, boolean isBetCommand, String betOrRaiseValue) {
        onBidChanged(context, isBetCommand, betOrRaiseValue);
    }

    @Override
    protected void setupTableName(String tableName) {

    }

    @Override
    protected void showActiveCommands() {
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
    protected void onShowPreFlopCommand1(boolean isEnabled, CustomizedPassiveButton command1) {
        activeCommand1.setText(command1.getTextResId());
        changeViewEnabled(activeCommand1, isEnabled);
    }

    @Override
    protected void onShowPreFlopCommand2(boolean isEnabled, CustomizedPassiveButton command2) {
        activeCommand2.setText(command2.getTextResId());
        changeViewEnabled(activeCommand2, isEnabled);
    }

    @Override
    protected void onShowPreFlopCommand3(boolean isEnabled, CustomizedPassiveButton command3) {
        activeCommand3.setText(command3.getTextResId());
        changeViewEnabled(activeCommand3, isEnabled);
    }

    @Override
    protected void onShowPostFlopCommand1(boolean isEnabled, CustomizedPassiveButton command1) {
        activeCommand1.setText(command1.getTextResId());
        changeViewEnabled(activeCommand1, isEnabled);
    }

    @Override
    protected void onShowPostFlopCommand2(boolean isEnabled, CustomizedPassiveButton command2) {
        activeCommand2.setText(command2.getTextResId());
        changeViewEnabled(activeCommand2, isEnabled);
    }

    @Override
    protected void onShowPostFlopCommand3(boolean isEnabled, CustomizedPassiveButton command3) {
        activeCommand3.setText(command3.getTextResId());
        changeViewEnabled(activeCommand3, isEnabled);
    }

    @Override
    protected void onCheckFoldPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCheckCallPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCallAnyPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
        }
    }

    @Override
    protected void onPlayerCanCheck() {
        FoldDialog.showFoldDialog(fragmentManager, foldDialogCallback);
    }

    @Override
    protected void onCommandPotChanged(long newPotValue) {
        activeCommandSeekBar.setCurrentPot(newPotValue);
    }

    private void toggleRaiseLayout() {
        // Uses GONE rather than INVISIBLE so the collapsed panel also gives up its layout space.
        if (isRaiseLayoutShown()) {
            everythingExceptForOpenCloseButton.setVisibility(View.GONE);
        } else {
            everythingExceptForOpenCloseButton.setVisibility(View.VISIBLE);
        }
        updateOpenCloseImageResource();
    }

    private void updateOpenCloseImageResource() {
        // The close icon appears while the panel is open and the open icon while it is collapsed.
        int drawableResource = isRaiseLayoutShown() ? R.drawable.ic_baseline_close_24 : R.drawable.vertical_slider_open;
        // ResourcesCompat with a null theme loads the drawable without theme attributes.
        openCloseRaiseLayout.setImageDrawable(ResourcesCompat.getDrawable(
                openCloseRaiseLayout.getContext().getResources(),
                drawableResource,
                null
        ));
    }

    private boolean isRaiseLayoutShown() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both count as collapsed.
        return everythingExceptForOpenCloseButton.getVisibility() == View.VISIBLE;
    }

    private void changeViewStatus(View view, boolean isEnabled) {

        if (isEnabled) {

            AndroidUtil.showView(view);
        } else {

            AndroidUtil.hideView(view);
        }
    }

    private void changeViewEnabled(View view, boolean isEnabled) {

        view.setEnabled(isEnabled);
    }

    private String getBetRaiseText(Context context, String value, boolean isBetCommand) {

        // isBetCommand picks the bet or raise string, and the value is formatted into it
        // unchanged.
        return context.getString(isBetCommand ? R.string.bet_with_amount : R.string.raise_with_amount, value);
    }

    private void setActiveCommandsVisibility(boolean isVisible) {

        if (isVisible) {

            AndroidUtil.showView(activeCommandsContainer);

            AndroidUtil.showView(activeCommandFold);
            AndroidUtil.showView(activeCommand3);
            enableBetSeekBar(true);
        } else {

            AndroidUtil.hideView(activeCommandsContainer);

            AndroidUtil.hideView(activeCommandFold);
            AndroidUtil.hideView(activeCommand3);
            enableBetSeekBar(false);
        }
    }
}
