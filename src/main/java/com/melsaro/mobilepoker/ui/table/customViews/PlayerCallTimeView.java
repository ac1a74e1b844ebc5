/*
 * Shows a player's call-time status as one of four states driven by server data.
 * callTimeStatusChanged clears any running countdown, then picks needs-activation, active with a
 * countdown, finished or hidden from the data's flags and the activation end time. initViewState
 * switches which images and text are visible. The countdown updates the text each second and moves
 * to the finished state when it ends. The timer field is the shared state: resetData cancels it
 * and startTimer only creates one when it is null.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

public class PlayerCallTimeView extends FrameLayout {
    /**
     * Tick interval of the countdown: one second.
     */
    private final long CALL_TIME_COUNT_INTERVAL_SECOND = 1000;

    /**
     * IDLE hides the whole view; each other state shows one image, plus the countdown text when
     * ACTIVATED.
     */
    private enum State {
        IDLE, REQUIRES_ACTIVATION, ACTIVATED, FINISHED
    }

    private PokerTextView callTimeActiveText;

    private ImageView callTimeActiveImage;
    private ImageView callTimeRequiresActivationImage;
    private ImageView callTimeFinishedImage;

    private CountDownTimer callTimeTimer;

    public PlayerCallTimeView(Context context) {
        super(context);

        init(context);
    }

    public PlayerCallTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PlayerCallTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.call_time_layout, this);

        callTimeActiveText = view.findViewById(R.id.call_time_active_textView);

        callTimeActiveImage = view.findViewById(R.id.call_time_active_image);
        callTimeRequiresActivationImage = view.findViewById(R.id.call_time_requires_activation_image);
        callTimeFinishedImage = view.findViewById(R.id.call_time_finished_image);
    }

    public void callTimeStatusChanged(PlayerCallTimeData playerCallTimeData) {
        // End of the call-time window: activation time plus duration in milliseconds, compared
        // below against System.currentTimeMillis.
        long millisIntervalCallTime = playerCallTimeData.getMsActivatedTime() + playerCallTimeData.getMsTimeDuration();

        boolean callTimeActivationNotExpired = millisIntervalCallTime > System.currentTimeMillis();
        long timeLeftMs = millisIntervalCallTime - System.currentTimeMillis();

        // Cancelling first is required because startTimer does nothing while a timer exists;
        // resetData also hides the view until a state is chosen below.
        resetData();

        // Checked in order: a player who may not leave and is not activated needs activation, and
        // one who may not leave with time remaining gets the countdown. Otherwise the expired flag
        // shows finished, and anything else hides the view.
        if (!playerCallTimeData.isCanLeaveTable() && !playerCallTimeData.isActivated())
            initViewState(State.REQUIRES_ACTIVATION);
        else if (!playerCallTimeData.isCanLeaveTable() && callTimeActivationNotExpired) {
            initViewState(State.ACTIVATED);

            startTimer(timeLeftMs);
        } else if (playerCallTimeData.isExpired())
            initViewState(State.FINISHED);
        else
            initViewState(State.IDLE);
    }

    public void resetData() {
        if (callTimeTimer != null) {
            callTimeTimer.cancel();
            callTimeTimer = null;
        }

        initViewState(State.IDLE);
    }

    private void startTimer(long millisInFuture) {
        if (callTimeTimer == null)
            callTimeTimer = new CountDownTimer(millisInFuture, CALL_TIME_COUNT_INTERVAL_SECOND) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Under a minute it shows two-digit seconds, so 45000 ms gives 45 and 5000 ms
                    // gives 05; from a minute up it shows only minutes plus one, so 125000 ms
                    // gives 2 + 1 = 3.
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                    String time;

                    if (minutes == 0)
                        time = String.format(Locale.getDefault(), "%02d", seconds);
                    else {
                        minutes += 1;
                        time = "" + minutes;
                    }

                    callTimeActiveText.setText(time);
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero the view switches to the finished image
                    // without waiting for new server data.
                    initViewState(State.FINISHED);
                }
            }.start();
    }

    private void initViewState(State playerCallTimeState) {
        setVisibility(playerCallTimeState != State.IDLE ? View.VISIBLE : View.GONE);

        switch (playerCallTimeState) {
            case IDLE:
                callTimeActiveImage.setVisibility(View.GONE);
                callTimeFinishedImage.setVisibility(View.GONE);
                callTimeRequiresActivationImage.setVisibility(View.GONE);
                callTimeActiveText.setVisibility(View.GONE);
                callTimeActiveText.setText("");
                break;
            case REQUIRES_ACTIVATION:
                callTimeActiveText.setText("");
                callTimeActiveText.setVisibility(View.GONE);

                callTimeActiveImage.setVisibility(View.GONE);
                callTimeFinishedImage.setVisibility(View.GONE);
                callTimeRequiresActivationImage.setVisibility(View.VISIBLE);
                break;
            case ACTIVATED:
                callTimeFinishedImage.setVisibility(View.GONE);
                callTimeRequiresActivationImage.setVisibility(View.GONE);
                callTimeActiveText.setText("");
                callTimeActiveText.setVisibility(View.VISIBLE);
                callTimeActiveImage.setVisibility(View.VISIBLE);
                break;
            case FINISHED:
                callTimeFinishedImage.setVisibility(View.VISIBLE);
                callTimeActiveText.setText("");

                callTimeRequiresActivationImage.setVisibility(View.GONE);
                callTimeActiveText.setVisibility(View.GONE);
                callTimeActiveImage.setVisibility(View.GONE);
                break;
        }
    }
}
