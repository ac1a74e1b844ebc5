/*
 * Shows a tournament add-on offer that the user cannot cancel, built from the tournament summary,
 * table id and currency passed in the fragment arguments. showAddonDialog packs these into the
 * arguments and shows the fragment under TAG. onDialogViewCreated reads them back, fills the price
 * and chip texts, starts the pause view countdown and wires the two buttons. Each button sends a
 * server request and then a local message marking the add-on for that table as consumed, and then
 * dismisses. A CountDownTimer closes the dialog when the break end timestamp passes, and
 * onDestroyView cancels that timer.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalAddOnConsumedRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerLog;

public class AddOnDialog extends StockAlertDialogFragment {

    public static String TAG = "AddOnDialog";

    private static final String TOURNAMENT_SUMMARIES = AddOnDialog.TAG + "tournament_summaries";
    private static final String CURRENCY_DATA = AddOnDialog.TAG + "currency_data";
    private static final String TABLE_ID_ARG = AddOnDialog.TAG + "table_id";
    private CountDownTimer countDownTimer;

    private TablePauseView tablePausedView;

    public static void showAddonDialog(FragmentManager fragmentManager, TournamentSummaries tournamentSummaries, int tableId, CurrencyData currencyData) {
        // A fragment already registered under TAG is reused, so a second call while it is attached
        // returns early instead of stacking another dialog.
        AddOnDialog addOnDialogFragment = (AddOnDialog) fragmentManager.findFragmentByTag(TAG);
        if (addOnDialogFragment == null) {
            addOnDialogFragment = new AddOnDialog();
        }

        if (addOnDialogFragment.isAdded()) {
            return;
        }
        // The arguments are replaced right before each show, so onDialogViewCreated always reads
        // the values from the latest call.
        Bundle arguments = new Bundle();
        arguments.putSerializable(TOURNAMENT_SUMMARIES, tournamentSummaries);
        arguments.putSerializable(CURRENCY_DATA, currencyData);
        arguments.putInt(TABLE_ID_ARG, tableId);
        addOnDialogFragment.setArguments(arguments);
        addOnDialogFragment.setCancelable(false);
        // Any exception from show is only logged, so a failed show ends quietly without the
        // dialog.
        try {
            addOnDialogFragment.show(fragmentManager, TAG);
        } catch (Exception e) {
            PokerLog.d(TAG, e.getMessage());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.addon_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(final View view, AlertDialog.Builder builder, Bundle savedInstanceState) {

        final int tableId = getArguments().getInt(TABLE_ID_ARG);
        final TournamentSummaries tournamentSummary = ((TournamentSummaries) getArguments().getSerializable(TOURNAMENT_SUMMARIES));
        final CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);

        PokerTextView addonAmount = (PokerTextView) view.findViewById(R.id.addonChipsAmount);
        PokerTextView addonPrice = (PokerTextView) view.findViewById(R.id.addonChipsCost);

        // With no fees the price is just the entry fee. Otherwise it is the entry fee joined by
        // "+" to the entry fee multiplied by the house fee percentage, each formatted by the
        // currency.
        if (tournamentSummary.isNoFeesOnRebuyAndAddOn()) {
            addonPrice.setText(getString(R.string.for_the_price_of_with_amount, currencyData.getUserFriendlyValue(tournamentSummary.getEntryFee(), true)));
        } else {
            addonPrice.setText(getString(R.string.for_the_price_of_with_amount,
                    currencyData.getUserFriendlyValue(tournamentSummary.getEntryFee(), true) + "+" + currencyData.getUserFriendlyValue(tournamentSummary.getEntryFee() * tournamentSummary.getHouseFeePercentage(), false)));
        }

        // The offered chip count is twice the tournament startup chips, so 1500 startup chips are
        // shown as 3000.
        addonAmount.setText(getString(R.string.you_can_add_on_with_amount, tournamentSummary.getTournamentStartupChips() * 2));

        final int tournamentId = tournamentSummary.getId();
        long breakEndTimestamp = tournamentSummary.getBreakEndTimestamp();

        PokerButton addonBtn = (PokerButton) view.findViewById(R.id.addonDialogAddonBtn);
        tablePausedView = (TablePauseView) view.findViewById(R.id.table_pause);
        // The pause view counts down to the same break end timestamp that the auto-dismiss timer
        // below uses.
        gamePause(breakEndTimestamp);
        // Accepting sends the rebuy request for this tournament and table. The local consumed
        // message lets other parts of the app know the offer for this table has been answered.
        addonBtn.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.rebuy(tournamentId, tableId));
            sendLocalMessage(LocalAddOnConsumedRequest.create(tableId));
            dismiss();
        });

        PokerButton cancelBtn = (PokerButton) view.findViewById(R.id.addonDialogCancel);
        cancelBtn.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.rejectRebuy(tournamentId, tableId));
            sendLocalMessage(LocalAddOnConsumedRequest.create(tableId));
            dismiss();
        });

        // The remaining break time is measured against the wall clock. If the break has already
        // ended, no timer is started and the dialog stays open until a button is pressed.
        long millisUntilFinished = breakEndTimestamp - System.currentTimeMillis();

        if (millisUntilFinished > 0) {
            countDownTimer = new CountDownTimer(millisUntilFinished, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // DO NOTHING
                }

                @Override
                public void onFinish() {
                    // The isAdded check keeps dismiss from running on a fragment that is no longer
                    // attached when the timer fires.
                    if (isAdded()) {
                        dismiss();
                    }
                    cancel();
                }
            }.start();
        }

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops it from firing after the view is gone. Nulling it lets a
        // recreated view start a fresh one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Passes a new end time to the pause view. It does nothing until onDialogViewCreated has
     * looked up that view.
     */
    public void gamePause(long endTime) {
        if (tablePausedView != null) {
            tablePausedView.gamePause(endTime, 0, false);
        }
    }

}
