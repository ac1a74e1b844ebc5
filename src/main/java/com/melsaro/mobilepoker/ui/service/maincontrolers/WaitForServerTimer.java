/*
 * One-shot countdown that calls ServerErrorCallback.onServerUnreachable when its duration passes
 * without stop being called. The tick interval equals the total duration, so onTick has no role.
 * start does nothing while a timer exists, and after the countdown finishes the field stays set,
 * so a new start is ignored until stop has cleared it.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import android.os.CountDownTimer;

public class WaitForServerTimer {

    public interface ServerErrorCallback {
        void onServerUnreachable();
    }

    private CountDownTimer waitingForServerTimer;
    private final long TIME_TO_WAIT_FOR_SERVER;

    public WaitForServerTimer() {
        TIME_TO_WAIT_FOR_SERVER = 20_000; // 20 seconds
    }

    public WaitForServerTimer(int secondsToWait) {
        // Seconds are multiplied by 1000L in long arithmetic, so 45 becomes 45,000 ms.
        TIME_TO_WAIT_FOR_SERVER = secondsToWait * 1000L;
    }

    public void start(final ServerErrorCallback callback) {
        if (waitingForServerTimer != null) {
            return;
        }
        waitingForServerTimer = new CountDownTimer(TIME_TO_WAIT_FOR_SERVER, TIME_TO_WAIT_FOR_SERVER) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                callback.onServerUnreachable();
            }
        };
        waitingForServerTimer.start();
    }

    public void stop() {
        if (waitingForServerTimer != null) {
            waitingForServerTimer.cancel();
            waitingForServerTimer = null;
        }
    }
}
