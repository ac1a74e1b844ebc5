/*
 * Runs a per-second countdown for a player's turn on the given Handler. Either start overload
 * calls stop, sets the total and remaining time, and posts updateTime. Each tick subtracts one
 * interval, plays a warning sound when crossing 5000 ms, reports the total and remaining time to
 * the callback, and reposts itself. Ticks end when stop removes the runnable or when timeLeft
 * drops below zero.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class UpdatePlayerTimeUIController {

    private static final int PLAYING_TIME_RUNNING_OUT = 5000;
    private static final long SECOND_IM_MILLIS = 1000;
    private static final long UPDATE_INTERVAL = 1000;
    private final Handler handler;
    private final int TIME_TO_PLAY_FAST;
    private final int TIME_TO_PLAY_NORMAL;
    private final StockActivity stockActivity;
    private final UpdateTimeCallback callback;
    private boolean isTimeBank;
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // The first tick runs as soon as it is posted, so the first reported value is already
            // one interval lower. Starting at 12000 reports 11000.
            timeLeft -= UPDATE_INTERVAL;

            // A tick that reaches exactly 0 still reports and reposts. The next tick reaches -1000
            // and ends the loop without calling back.
            if (timeLeft < 0) {
                return;
            }
            // The warning sound plays once, on the tick where timeLeft reaches or passes the
            // running-out threshold.
            if (timeLeft <= PLAYING_TIME_RUNNING_OUT && timeLeft + UPDATE_INTERVAL > PLAYING_TIME_RUNNING_OUT) {
                stockActivity.playSound(null, R.raw.time_running);
            }
            callback.onUpdateTimeTick(time, timeLeft, isTimeBank);
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };
    private long time;
    private long timeLeft;

    public UpdatePlayerTimeUIController(Handler handler, int TIME_TO_PLAY_FAST, int TIME_TO_PLAY_NORMAL, UpdateTimeCallback callback, StockActivity stockActivity) {
        this.handler = handler;
        this.callback = callback;
        this.stockActivity = stockActivity;
        this.TIME_TO_PLAY_FAST = TIME_TO_PLAY_FAST;
        this.TIME_TO_PLAY_NORMAL = TIME_TO_PLAY_NORMAL;
    }

    public void start(boolean fast, long timeBankStartTime){
        stop();

        // Remaining time is the deadline (start plus turn length) minus now. A fast 10 s turn
        // started 3000 ms ago leaves 7000. If the turn is already over, nothing is posted, but
        // stop has still cancelled any earlier countdown.
        long timeBank = timeBankStartTime + getTimeInMillis(fast) - System.currentTimeMillis();
        if (timeBank > 0) {
            timeLeft = timeBank;
            if(fast){
                time = TIME_TO_PLAY_FAST * SECOND_IM_MILLIS;
            } else {
                time = TIME_TO_PLAY_NORMAL * SECOND_IM_MILLIS;
            }
            isTimeBank = false;
            handler.post(updateTime);
        }
    }

    /**
     * Here timeStartTime is used as the remaining time and timeBankMillis as the total. A total of
     * zero or less posts nothing, and the earlier countdown stays cancelled.
     */
    public void start(long timeBankMillis, long timeStartTime) {
        stop();

        if (timeBankMillis <= 0) {
            return;
        }

        timeLeft = timeStartTime;
        time = timeBankMillis;
        isTimeBank = true;

        handler.post(updateTime);
    }

    public void stop() {
        handler.removeCallbacks(updateTime);
    }

    private long getTimeInMillis(boolean fast){
        return fast ? TIME_TO_PLAY_FAST * SECOND_IM_MILLIS : TIME_TO_PLAY_NORMAL * SECOND_IM_MILLIS;
    }


    public interface UpdateTimeCallback {
        void onUpdateTimeTick(long time, long timeLeft, boolean timeBank);
    }

    /**
     * The superclass gets a null handler and callback. All three overrides are empty, so neither
     * is ever used.
     */
    public static class Null extends UpdatePlayerTimeUIController {

        public Null() {
            super(null, 0, 0, null, null);
        }

        @Override
        public void start(long timeBankMillis, long timeStartTime) {}

        @Override
        public void start(boolean fast, long timeBankStartTime) {}

        @Override
        public void stop() {}
    }

}
