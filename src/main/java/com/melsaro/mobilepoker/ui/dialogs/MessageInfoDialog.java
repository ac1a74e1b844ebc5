/*
 * Shows a server-sent info message in a dialog that closes itself after a countdown. When the
 * message refers to a tournament, it also offers a button that opens that tournament's details.
 * The message data travels in the fragment arguments built by makeBundle, and a CountDownTimer
 * started in onDialogViewCreated records the remaining milliseconds on every tick.
 * onSaveInstanceState turns that remaining time into an absolute end timestamp, so a recreated
 * dialog resumes the same deadline instead of restarting the full duration, and onDestroyView
 * cancels the timer.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class MessageInfoDialog extends StockAlertDialogFragment {

    private static final String MESSAGE_INFO_DATA = "message_info_data";
    /**
     * Bundle key for the absolute wall-clock end time, not the remaining duration.
     */
    private static final String MESSAGE_INFO_END_TIME_SAVED_VALUE = "rebuy_duration_saved_value";
    private static final int TIME_UNSPECIFIED = -1;
    private CountDownTimer countDownTimer;
    /**
     * Remaining time reported by the latest onTick; onSaveInstanceState adds it to the current
     * time to form the saved end timestamp.
     */
    private long timeMilliseconds;

    public static Bundle makeBundle(MessageInfoData messageInfoData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MESSAGE_INFO_DATA, messageInfoData);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        ImageView close = view.findViewById(R.id.cancel);
        close.setOnClickListener(v -> dismiss());

        PokerTextView messageTextView = view.findViewById(R.id.infoMessageText);
        PokerButton registerButton = view.findViewById(R.id.registerButton);

        final MessageInfoData messageInfoData = (MessageInfoData) getArguments().getSerializable(MESSAGE_INFO_DATA);
        if (messageInfoData != null) {

            long endTimeMilliS = TIME_UNSPECIFIED;

            // Restore the remaining time from the saved end timestamp
            if (savedInstanceState != null) {
                endTimeMilliS = savedInstanceState.getLong(MESSAGE_INFO_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED);
                if (endTimeMilliS != TIME_UNSPECIFIED) {
                    // Converts the saved end timestamp back to remaining time: saved at now+7000
                    // and restored 2000 ms later, it gives 5000 ms.
                    endTimeMilliS -= System.currentTimeMillis();
                }
            }

            if (endTimeMilliS == TIME_UNSPECIFIED) {
                // With no saved state, the message duration is taken in seconds, so a duration of
                // 10 becomes 10000 ms.
                endTimeMilliS = messageInfoData.getDuration() * 1000L;
            }

            // Ticks every 500 ms; onTick only stores the remaining time and updates no view.
            countDownTimer = new CountDownTimer(endTimeMilliS, 500) {
                @Override
                public void onTick(long timeMilliseconds) {
                    if (isAdded()) {
                        MessageInfoDialog.this.timeMilliseconds = timeMilliseconds;
                    }
                }

                @Override
                public void onFinish() {
                    // Dismisses only while attached, since the timer may fire after the fragment
                    // has left its activity.
                    if (isAdded()) {
                        dismiss();
                    }

                    cancel();
                }
            };
            countDownTimer.start();

            messageTextView.setText(messageInfoData.getText());

            // Only a positive tournament id enables the register button; zero or negative hides
            // it.
            if (messageInfoData.getTournamentId() > 0) {
                AndroidUtil.showView(registerButton);
                registerButton.setOnClickListener(v -> {
                    dismiss();
                    // The long tournament id is narrowed to int for the local request.
                    LocalOpenTableDetailsRequest localMessage = LocalOpenTableDetailsRequest.create((int) messageInfoData.getTournamentId(), TableType.TOURNAMENT);
                    sendLocalMessage(localMessage);
                });
            } else {
                AndroidUtil.hideView(registerButton);
            }
        }

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.message_info_dialog_layout;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putLong(MESSAGE_INFO_END_TIME_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
