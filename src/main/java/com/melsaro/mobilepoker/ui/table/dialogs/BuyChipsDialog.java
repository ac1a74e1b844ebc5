/*
 * Lets a ring-game player buy chips for a table, within the table's limits and their balance and
 * before an optional deadline. show copies the take-seat min, default and max (in big blinds), the
 * big blind, the balance, the chips already on the table, a time limit and the currency into the
 * arguments. onDialogViewCreated turns the limits into raw amounts, clamps them to the balance and
 * fills the buttons and the edit text. A successful buy sends a purchase request followed by a
 * ready status, then dismisses. The deadline is saved as an absolute timestamp, so a recreated
 * dialog resumes with the time that is left.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.math.BigDecimal;

public class BuyChipsDialog extends StockAlertDialogFragment {

    /**
     * Passing this makes the time argument -1, which becomes -1000 ms, so no countdown is started.
     */
    public static final int TIME_UNSPECIFIED = -1;
    private static final String TAG = "BuyChipsDialog";
    private static final String BUY_CHIPS_MIN_EXTRA = "buy_chips_min_extra";
    private static final String BUY_CHIPS_DEFAULT_EXTRA = "buy_chips_default_extra";
    private static final String BUY_CHIPS_MAX_EXTRA = "buy_chips_max_extra";
    private static final String BUY_CHIPS_BALANCE_EXTRA = "buy_chips_balance_extra";
    private static final String BUY_CHIPS_TABLE_ID_EXTRA = "buy_chips_table_id_extra";
    private static final String BUY_CHIPS_BIG_BLIND_EXTRA = "buy_chips_big_blind_extra";
    private static final String BUY_CHIPS_TIME_TO_BUY = "buy_chips_time_to_buy";
    private static final String BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE = "buy_chips_time_to_buy_saved_value";
    private static final String BUY_CHIPS_CURRENCY = "buy_chips_currency";
    private static final String BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA = "buy_chips_money_on_the_table_extra";
    /**
     * Holds the remaining time from the latest tick. It stays 0 if no tick has happened yet.
     */
    private long timeMilliseconds;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayout() {
        return R.layout.buy_chips_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(final View rootView, final AlertDialog.Builder dialogBuilder, final Bundle savedInstanceState) {

        // -1 means there is no restored deadline. A restored value is the saved end time minus
        // now, which can be zero or negative once the deadline has passed, and then no timer
        // starts.
        long milliSecondsLeft;
        if (savedInstanceState != null) {
            long timeFromBundle = savedInstanceState.getLong(BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE, -1);

            if (timeFromBundle != -1) {
                milliSecondsLeft = timeFromBundle - System.currentTimeMillis();
            } else {
                milliSecondsLeft = -1;
            }
        } else {
            milliSecondsLeft = -1;
        }

        final Bundle arguments = getArguments();
        final CurrencyData currencyData = (CurrencyData) arguments.getSerializable(BUY_CHIPS_CURRENCY);

        if (currencyData == null) {
            throw new IllegalArgumentException("Must provide currency!");
        }

        final long balance = arguments.getLong(BUY_CHIPS_BALANCE_EXTRA);
        final int tableId = arguments.getInt(BUY_CHIPS_TABLE_ID_EXTRA);
        final long moneyOnTheTable = arguments.getLong(BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA);
        final long bigBlind = arguments.getLong(BUY_CHIPS_BIG_BLIND_EXTRA);
        // Min and max are take-seat multiples of the big blind, minus what is already on the
        // table. The default is not reduced by that amount. For example, min 20, max 100, default
        // 40, big blind 50 and 1500 on the table give min -500, max 3500 and default 2000.
        final long min = arguments.getLong(BUY_CHIPS_MIN_EXTRA) * bigBlind - moneyOnTheTable;
        final long max = arguments.getLong(BUY_CHIPS_MAX_EXTRA) * bigBlind - moneyOnTheTable;
        final long dflt = arguments.getLong(BUY_CHIPS_DEFAULT_EXTRA) * bigBlind;

        // All-in mode applies when the player already has chips at the table but the balance
        // cannot reach the minimum. For example, with min 500 and balance 300, the only option is
        // to add all 300.
        final boolean allIn = moneyOnTheTable > 0 && balance < min;

        // A negative minimum, which happens when the table money already exceeds it, becomes 0. It
        // is then capped at the balance, so minSafe never exceeds what the player has.
        final long minPositive = min < 0 ? 0 : min;
        final long minSafe;
        if (minPositive > balance) {
            minSafe = balance;
        } else {
            minSafe = minPositive;
        }

        final long maxSafe;
        // Max is capped at the balance, and the default is capped at that max. In the earlier
        // example, a balance of 2000 gives maxSafe 2000 and keeps the default at 2000.
        if (max > balance) {
            maxSafe = balance;
        } else {
            maxSafe = max;
        }

        final long defaultSafe;
        if (dflt > maxSafe) {
            defaultSafe = maxSafe;
        } else {
            defaultSafe = dflt;
        }

        final long time;

        // A restored remaining time takes priority over the argument, which is given in seconds.
        // For example, 30 becomes 30000 ms.
        if (milliSecondsLeft != -1) {
            time = milliSecondsLeft;
        } else {
            time = arguments.getLong(BUY_CHIPS_TIME_TO_BUY, -1) * 1000;
        }

        final PokerTextView timeToBuyTextView = (PokerTextView) rootView.findViewById(R.id.timeToBuyTextView);

        // The timer ticks every 500 ms and shows the remaining whole seconds, rounded down. When
        // it finishes it dismisses the dialog if the fragment is still attached.
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 500) {
                public void onTick(long millisUntilFinished) {
                    if (isAdded()) {
                        timeMilliseconds = millisUntilFinished;
                        timeToBuyTextView.setText(getString(R.string.buy_chips_time_remaining, millisUntilFinished / 1000));
                    }
                }

                public void onFinish() {
                    if (isAdded()) {
                        dismiss();
                    }
                    cancel();
                }
            }.start();
        }

        // These three amounts are formatted once and reused by the buttons, the default text and
        // the over-max correction.
        final String minString = currencyData.getUserFriendlyValue(minSafe, false, false);
        final String maxString = currencyData.getUserFriendlyValue(maxSafe, false, false);
        final String defaultString = currencyData.getUserFriendlyValue(defaultSafe, false, false);

        final PokerButton minButton = (PokerButton) rootView.findViewById(R.id.addChipsMin);
        // The amount is appended to the label the layout already gives each button.
        minButton.setText(String.format("%s%s", minButton.getText(), minString));
        final PokerButton maxButton = (PokerButton) rootView.findViewById(R.id.addChipsMax);
        maxButton.setText(String.format("%s%s", maxButton.getText(), maxString));
        final PokerTextView balanceTextView = (PokerTextView) rootView.findViewById(R.id.addChipsBalance);
        balanceTextView.setText(currencyData.getUserFriendlyValue((double) balance));
        final PokerButton buyChipsButton = (PokerButton) rootView.findViewById(R.id.addChipsBuy);
        final PokerButton cancelChipsButton = (PokerButton) rootView.findViewById(R.id.addChipsCancel);

        final PokerEditText chipsEditText = (PokerEditText) rootView.findViewById(R.id.addChipsValue);
        chipsEditText.setText(defaultString);

        final PokerTextView allTextView = (PokerTextView) rootView.findViewById(R.id.addAllTextView);
        // All-in mode replaces the amount entry with a text showing the whole balance. The min and
        // max buttons become INVISIBLE and keep their space, while the edit text is GONE.
        if (allIn) {
            maxButton.setVisibility(View.INVISIBLE);
            minButton.setVisibility(View.INVISIBLE);
            chipsEditText.setVisibility(View.GONE);
            allTextView.setVisibility(View.VISIBLE);
            allTextView.setText(getString(R.string.add_amount_to_table, currencyData.getUserFriendlyValue((double) balance, false, false)));
        }
        buyChipsButton.setOnClickListener(v -> {
            // In all-in mode the whole balance is bought, whatever the edit text holds.
            if (allIn) {
                sendMessage(BuyChipsRequest.create(tableId, balance));
                sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.READY.getValue()));
                dismiss();
                return;
            }
            if (TextUtils.isEmpty(chipsEditText.getText())) {
                return;
            }
            // The entered display value is scaled to raw units by the currency multiplier. For
            // example, 12.5 with a multiplier of 100 becomes 1250.
            double value = FormattingUtil.getValueFromString(chipsEditText.getText().toString());
            long coins = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(currencyData.getMultiplier())).longValue();
            // An amount over the max is replaced by the max text and nothing is sent, so a second
            // tap buys the max. An amount under the min only shows an error.
            if (coins > maxSafe) {
                chipsEditText.setText(maxString);
                chipsEditText.setSelection(chipsEditText.getText().length());
            } else if (coins < minSafe) {
                chipsEditText.setError("Amount smaller than the minimum.");
            } else {
                // A fraction of a raw unit is truncated. The ready status is sent after the
                // purchase.
                sendMessage(BuyChipsRequest.create(tableId, coins));
                sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.READY.getValue()));
                dismiss();
            }

        });

        // Cancelling marks the player ready only when they already have chips on the table.
        // Otherwise it just closes the dialog.
        cancelChipsButton.setOnClickListener(v -> {
            if (moneyOnTheTable > 0) {
                sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.READY.getValue()));
            }
            dismiss();
        });

        // The preset buttons fill in their amount, place the cursor at the end and clear any
        // earlier min error.
        maxButton.setOnClickListener(v -> {
            chipsEditText.setText(maxString);
            chipsEditText.setSelection(chipsEditText.getText().length());
            chipsEditText.setError(null);
        });

        minButton.setOnClickListener(v -> {
            chipsEditText.setText(minString);
            chipsEditText.setSelection(chipsEditText.getText().length());
            chipsEditText.setError(null);
        });

        return dialogBuilder.create();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the view is torn down, so onTick no longer touches the text
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves an absolute deadline: now plus the remaining time from the last tick.
        // onDialogViewCreated subtracts the current time again on restore.
        outState.putLong(BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
    }

    public static void show(FragmentManager fragmentManager, TableData tableData, long balance, long moneyOnTheTable) {
        show(fragmentManager, tableData, balance, moneyOnTheTable, TIME_UNSPECIFIED);
    }

    public static void show(FragmentManager fragmentManager, TableData tableData, long balance, long moneyOnTheTable, long time) {
        // Only a table that is both a tournament and a hand replay skips the dialog.
        if (tableData.isTournament() && tableData.isHandReplay()) {
            return;
        }
        BuyChipsDialog dialog = (BuyChipsDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new BuyChipsDialog();
        }

        dialog.setCancelable(false);

        // Arguments are built only when the dialog is not attached. An attached instance keeps its
        // current values and is not shown again.
        if (!dialog.isAdded()) {
            Bundle arguments = new Bundle();
            // The table summaries are read as ring-game summaries to get the take-seat limits and
            // the big blind.
            RingSummariesData ringSummariesData = (RingSummariesData) tableData.getTableSummariesData();
            arguments.putInt(BUY_CHIPS_TABLE_ID_EXTRA, tableData.getTableInformation().getId());
            arguments.putLong(BUY_CHIPS_MIN_EXTRA, ringSummariesData.getTakeSeatMin());
            arguments.putLong(BUY_CHIPS_DEFAULT_EXTRA, ringSummariesData.getTakeSeatDefault());
            arguments.putLong(BUY_CHIPS_MAX_EXTRA, ringSummariesData.getTakeSeatMax());
            arguments.putLong(BUY_CHIPS_BALANCE_EXTRA, balance);
            arguments.putLong(BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA, moneyOnTheTable);
            arguments.putLong(BUY_CHIPS_BIG_BLIND_EXTRA, ringSummariesData.calculateBigBlind());
            arguments.putLong(BUY_CHIPS_TIME_TO_BUY, time);
            arguments.putSerializable(BUY_CHIPS_CURRENCY, tableData.getCurrencyData());

            dialog.setArguments(arguments);
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Closes the dialog only if one is registered under TAG and attached. Otherwise it does
     * nothing.
     */
    public static void dismiss(FragmentManager fragmentManager) {
        BuyChipsDialog dialog = (BuyChipsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
