/*
 * Shows a tournament rebuy prompt with rebuy, double-rebuy and reject actions, optionally limited
 * by a countdown that closes the dialog when it ends. showReBuyDialog packs several values into
 * the fragment arguments: the tournament and table ids, the break end, the double-rebuy
 * eligibility from TournamentUtil and the rebuy duration in seconds. onDialogViewCreated reads
 * them back to build the buttons and the timer, and onGameServiceConnected fills in the buy-in
 * text from the tournament's currency. The remaining time is saved as an absolute end time, so a
 * recreated dialog resumes the countdown rather than restarting it. Every action sends its server
 * request, resets the local rebuy data and dismisses.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalResetPlayerRebuyDataRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class ReBuyDialog extends StockAlertDialogFragment implements Callback {

    public static String TAG = "ReBuyDialog";
    private static final String TOURNAMENT_ID_ARG = TAG + "tournament_id";
    private static final String TABLE_ID_ARG = TAG + "table_id";
    private static final String IS_DOUBLE_REBUY_ARG = TAG + "is_double_rebuy";
    private static final String REBUY_DURATION_ARG = "rebuy_duration";
    private static final String BREAK_END_ARG = "break_end";
    private static final String REBUY_END_TIME_SAVED_VALUE = "rebuy_duration_saved_value";

    /**
     * Marks "no rebuy deadline" in both the arguments and the saved state.
     */
    private static final int TIME_UNSPECIFIED = -1;

    private CountDownTimer countDownTimer;

    /**
     * Last remaining time seen in onTick, in ms; onSaveInstanceState turns it into an end time.
     */
    private long timeMilliseconds;

    private PokerTextView rebuyTextView;
    private TablePauseView tablePausedView;

    public static void showReBuyDialog(FragmentManager fragmentManager, int tournamentId, int tableId,
                                       long rebuyEndTime, long breakEnd, TournamentSummaries tournamentInfo,
                                       long breakEndTime) {
        // Without a duration there is no countdown and the dialog stays cancelable.
        showReBuyDialog(fragmentManager, tournamentId, tableId, rebuyEndTime, breakEnd, tournamentInfo, breakEndTime, TIME_UNSPECIFIED);
    }

    public static void showReBuyDialog(FragmentManager fragmentManager, int tournamentId, int tableId,
                                       long rebuyEndTime, long breakEnd, TournamentSummaries tournamentInfo,
                                       long breakEndTime, long rebuyDuration) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        ReBuyDialog dialog = fragment != null ? (ReBuyDialog) fragment : new ReBuyDialog();

        // Arguments are only built for a dialog that is not yet added; an already shown one keeps
        // its earlier arguments.
        if (!dialog.isAdded()) {
            Bundle args = new Bundle();
            args.putInt(TOURNAMENT_ID_ARG, tournamentId);
            args.putInt(TABLE_ID_ARG, tableId);
            args.putLong(BREAK_END_ARG, breakEndTime);

            // Double-rebuy eligibility is decided once, here at show time, and is not rechecked
            // later.
            boolean isDoubleRebuy = TournamentUtil.isAbleToTakeDoubleReBuy(tournamentInfo, rebuyEndTime, breakEnd);
            args.putBoolean(IS_DOUBLE_REBUY_ARG, isDoubleRebuy);
            args.putLong(REBUY_DURATION_ARG, rebuyDuration);
            // With a deadline, back presses and outside touches can't close the dialog; the player
            // must pick an action or wait.
            if (rebuyDuration != TIME_UNSPECIFIED) {
                dialog.setCancelable(false);
            }

            dialog.setArguments(args);
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                // getMessage can be null, so a fixed text is logged instead.
                String errorMessage = e.getMessage() != null ? e.getMessage() : "error message is null";
                PokerLog.d(TAG, errorMessage);
            }
        }
    }

    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        Bundle args = getArguments();
        int tournamentId = args.getInt(TOURNAMENT_ID_ARG);

        // If the currency is not found, the rebuy text is left as the layout provides it.
        TournamentSummaries tournamentInfo = pokerData.getAnyTournamentSummaries(tournamentId);
        CurrencyData moneyConversionRate = pokerData.getCurrencyForId(tournamentInfo.getCurrency());
        if (moneyConversionRate != null) {
            // With no fees on rebuys only the entry fee is shown; otherwise the title also
            // accounts for the house fee percentage.
            String buyIn = tournamentInfo.isNoFeesOnRebuyAndAddOn()
                    ? moneyConversionRate.getUserFriendlyValue(tournamentInfo.getEntryFee(), true)
                    : TournamentUtil.getBuyInTitle(moneyConversionRate, true, tournamentInfo.getEntryFee(), tournamentInfo.getHouseFeePercentage());
            rebuyTextView.setText(getString(R.string.rebuy_up_to, tournamentInfo.getTournamentStartupChips(), buyIn));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.rebuy_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View root, AlertDialog.Builder dialogBuilder, @Nullable Bundle savedInstanceState) {
        // -1 here means no remaining time has been derived yet.
        long timeToBuyChips = -1;

        if (savedInstanceState != null) {
            // E.g. a saved end of 1,060,000 ms at now 1,045,000 leaves 15,000 ms; an end already
            // passed gives a non-positive value, so no timer starts.
            long endTime = savedInstanceState.getLong(REBUY_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED);
            if (endTime != TIME_UNSPECIFIED) {
                timeToBuyChips = endTime - System.currentTimeMillis();
            }
        }

        if (timeToBuyChips == -1) {
            // The duration argument is in seconds; an unspecified -1 becomes -1000, which stays
            // non-positive.
            timeToBuyChips = getArguments().getLong(REBUY_DURATION_ARG, TIME_UNSPECIFIED) * 1000;
        }

        int tableId = getArguments().getInt(TABLE_ID_ARG);
        int tournamentId = getArguments().getInt(TOURNAMENT_ID_ARG);
        boolean isDoubleRebuy = getArguments().getBoolean(IS_DOUBLE_REBUY_ARG);
        long breakEnd = getArguments().getLong(BREAK_END_ARG);
        // The raw seconds value, compared with TIME_UNSPECIFIED to decide whether a deadline
        // exists.
        long duration = getArguments().getLong(REBUY_DURATION_ARG);

        tablePausedView = root.findViewById(R.id.table_pause);
        rebuyTextView = root.findViewById(R.id.textView);
        // The pause view must be found before gamePause, which skips the call while it is null.
        gamePause(breakEnd);

        PokerButton rebuyBtn = root.findViewById(R.id.rebuyDialogRebuyBtn);
        PokerTextView timeToBuyTextView = root.findViewById(R.id.timeToBuyTextView);

        if (duration != TIME_UNSPECIFIED) {
            AndroidUtil.showView(timeToBuyTextView);
        } else {
            AndroidUtil.hideView(timeToBuyTextView);
        }

        // A countdown needs both a deadline and positive time left.
        if (timeToBuyChips > 0 && duration != TIME_UNSPECIFIED) {
            // Ticks every 500 ms and shows whole seconds; e.g. 14,700 ms displays 14.
            countDownTimer = new CountDownTimer(timeToBuyChips, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // getString needs an attached fragment, so ticks after detaching are ignored.
                    if (isAdded()) {
                        timeMilliseconds = millisUntilFinished;
                        timeToBuyTextView.setText(getString(R.string.buy_chips_time_remaining, millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (isAdded()) {
                        dismiss();
                    }
                    cancel();
                }
            };

            countDownTimer.start();
        }

        // Every action also sends LocalResetPlayerRebuyDataRequest before dismissing.
        rebuyBtn.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.rebuy(tournamentId, tableId));
            sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
            dismiss();
        });
        PokerButton twoTimesRebuyBtn = root.findViewById(R.id.rebuyDialog2xRebuyBtn);
        // INVISIBLE keeps the button's space, so the layout does not shift.
        twoTimesRebuyBtn.setVisibility(isDoubleRebuy ? View.VISIBLE : View.INVISIBLE);
        twoTimesRebuyBtn.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.doubleRebuy(tournamentId, tableId));
            sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
            dismiss();
        });
        AppCompatImageView cancel = root.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.rejectRebuy(tournamentId, tableId));
            sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
            dismiss();
        });

        return dialogBuilder.create();
    }

    /**
     * Public so callers can update the break display; it does nothing until the view exists.
     */
    public void gamePause(long breakEndTime) {
        if (tablePausedView != null) {
            tablePausedView.gamePause(breakEndTime, 0, false);
        }
    }

    /**
     * The timer is stopped before the views go away, so no tick or finish touches a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no countdown, timeMilliseconds is 0, so the saved end is now and the derived
        // remaining time on restore is not positive.
        outState.putLong(REBUY_END_TIME_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
    }
}
