/*
 * Offers leave-table and leave-seat actions and, while a call-time restriction blocks leaving,
 * swaps to a countdown view. onGameServiceConnected wires the buttons from the active table and
 * then calls handlePlayerCallTime, which onPlayersCallTimeStatusChanged also calls. That method
 * decides from the player's call-time data whether leaving is blocked and starts or cancels a
 * CountDownTimer. The canLeaveTable flag is shared: handleContainersVisibility uses it to pick
 * between the default and call-time containers, and the timer's onFinish sets it back to true.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ActivatePlayerCallTimeRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerCallTimeCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.Locale;

public class LeaveTableDialog extends StockAlertDialogFragment implements Callback, PlayerCallTimeCallback {
    public static String TAG = "LeaveTableDialog";

    /**
     * Tick interval for the countdown, in milliseconds.
     */
    private final long COUNT_INTERVAL_SECOND = 1000;
    private CountDownTimer timer;
    /**
     * Starts true, so the default container shows until call-time data says leaving is blocked.
     */
    private boolean canLeaveTable = true;

    private LinearLayout defaultViewContainer;
    private LinearLayout callTimeViewContainer;

    private PokerButton leaveSeatBtn;
    private PokerButton leaveTableBtn;
    private PokerButton leaveTableStartCallTime;


    public static void showLeaveTableDialog(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        LeaveTableDialog dialog = fragment != null ? (LeaveTableDialog) fragment : new LeaveTableDialog();

        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.leave_table_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View root, AlertDialog.Builder dialogBuilder, @Nullable Bundle savedInstanceState) {
        defaultViewContainer = root.findViewById(R.id.defaultContainer);
        callTimeViewContainer = root.findViewById(R.id.callTimeContainer);

        leaveTableBtn = root.findViewById(R.id.leaveTableLeaveTAble);
        leaveSeatBtn = root.findViewById(R.id.leaveTableLeaveSeat);
        leaveTableStartCallTime = root.findViewById(R.id.leaveTableStartCallTime);

        // This close button only dismisses; no request is sent.
        View policyClose = root.findViewById(R.id.callTimeClose);
        policyClose.setOnClickListener(v -> dismiss());
        return dialogBuilder.create();
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TableData tableData = pokerData.getActiveTable();
        // Without an active table there is nothing to leave, so the dialog closes itself.
        if (tableData == null) {
            dismiss();
            return;
        }

        int tableId = tableData.getTableSummariesData().getId();
        // The player is looked up by member profile id and may be null; handlePlayerCallTime
        // checks that.
        PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());

        // Leaving the table is disabled in tournaments, and leaving the seat is allowed only at
        // ring tables.
        leaveTableBtn.setEnabled(!tableData.isTournament());
        leaveSeatBtn.setEnabled(tableData.isRing());

        leaveTableBtn.setOnClickListener(v -> {
            sendLocalMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.LEAVE_TABLE));
            dismiss();
        });

        leaveSeatBtn.setOnClickListener(v -> {
            sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.LEAVE_SEAT.getValue()));
            dismiss();
        });

        // Starting call time does not dismiss, so the dialog stays open to show the countdown once
        // the status changes.
        leaveTableStartCallTime.setOnClickListener(v -> sendMessage(ActivatePlayerCallTimeRequest.create(tableId)));
        handlePlayerCallTime(player, tableData);
    }

    @Override
    public void onPlayersCallTimeStatusChanged(TableData tableData) {
        handlePlayerCallTime(tableData.getMyData(), tableData);
    }

    private void handlePlayerCallTime(PlayerData player, TableData tableData) {
        // Without call-time data, or in a tournament, canLeaveTable keeps its last value and only
        // the visibility is refreshed.
        if (player != null && player.getPlayerCallTimeData() != null && !tableData.isTournament()) {
            PlayerCallTimeData playerCallTimeData = player.getPlayerCallTimeData();
            int tableId = tableData.getTableSummariesData().getId();

            // E.g. activated at 1,000,000 ms with a 600,000 ms duration, it expires at 1,600,000;
            // at 1,300,000 it is running with 300,000 ms left.
            long expirationMs = playerCallTimeData.getMsActivatedTime() + playerCallTimeData.getMsTimeDuration();
            boolean isRunning = expirationMs > System.currentTimeMillis();
            long durationMs = expirationMs - System.currentTimeMillis();

            // Leaving is blocked only when the call time belongs to this table and its data says
            // the player can't leave.
            canLeaveTable = tableId != playerCallTimeData.getTableId() || playerCallTimeData.isCanLeaveTable();
            if (!canLeaveTable && isRunning) {
                startTimer(durationMs);
            } else {
                cancelTimer();
            }
        }
        handleContainersVisibility();
    }

    private void startTimer(long durationMs) {
        // Only one timer runs; while it exists, later calls keep the current countdown and ignore
        // the new duration.
        if (timer == null) {
            leaveTableStartCallTime.setEnabled(false);
            timer = new CountDownTimer(durationMs, COUNT_INTERVAL_SECOND) {
                public void onTick(long millisUntilFinished) {
                    // E.g. 125,400 ms gives 125 s, so minutes 2 and seconds 5, shown as "02:05";
                    // whole hours are dropped by the modulo.
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                    String time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                    leaveTableStartCallTime.setText(time);
                }

                // When the countdown ends, leaving is allowed again and the call-time button is
                // restored.
                public void onFinish() {
                    canLeaveTable = true;
                    leaveTableStartCallTime.setText(getString(R.string.start_call_time));
                    leaveTableStartCallTime.setEnabled(true);
                    handleContainersVisibility();
                }
            }.start();
        }
    }

    private void handleContainersVisibility() {
        if (canLeaveTable) {
            defaultViewContainer.setVisibility(View.VISIBLE);
            callTimeViewContainer.setVisibility(View.GONE);
        } else {
            defaultViewContainer.setVisibility(View.GONE);
            callTimeViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the countdown so its ticks don't update views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Visibility is refreshed on every cancel, so the containers match canLeaveTable
        // afterwards.
        handleContainersVisibility();
    }
}
