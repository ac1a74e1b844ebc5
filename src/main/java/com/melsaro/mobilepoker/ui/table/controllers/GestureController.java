/*
 * Turns horizontal flings on the table image into local swipe messages and stores the
 * swipe-to-move preference. init attaches a GestureDetectorCompat whose inner listener reads the
 * outer tableSwipeEnabled flag, so setTableSwipeEnabled takes effect on the next fling without
 * rebuilding the detector.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalTableSwipeRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.PokerLog;

public class GestureController {

    private static final String SWIPE_TO_MOVE_PREF = "swipe_to_move";
    private static final String TAG = GestureController.class.getSimpleName();
    // For detecting swipes
    private static final float DISTANCE_THRESHOLD = 100;
    /**
     * Minimum horizontal fling speed in pixels per second, checked in either direction;
     * DISTANCE_THRESHOLD is the minimum horizontal travel in pixels.
     */
    private static final float VELOCITY_THRESHOLD = 100;


    private boolean tableSwipeEnabled;

    public void init(StockActivity stockActivity, boolean tableSwipeEnabled) {
        GestureDetectorCompat gestureDetector;
        gestureDetector = new GestureDetectorCompat(stockActivity, new TableSwipeGestureListener(stockActivity));

        // The touch listener returns the detector's result, so a touch is consumed only when the
        // detector handles it.
        stockActivity.findViewById(R.id.tableImage).setOnTouchListener((View view, MotionEvent event) -> gestureDetector.onTouchEvent(event));
        this.tableSwipeEnabled = tableSwipeEnabled;
    }

    public void setTableSwipeEnabled(boolean tableSwipeEnabled) {
        this.tableSwipeEnabled = tableSwipeEnabled;
    }

    /**
     * Compares only horizontal travel between the start and end events; a null event yields false.
     */
    protected boolean isMoreThanMinimumDistance(MotionEvent e1, MotionEvent e2) {
        if (e1 != null && e2 != null) {
            float distance = Math.abs(e1.getX() - e2.getX());
            PokerLog.d(TAG, "Distance: " + distance);
            return distance > DISTANCE_THRESHOLD;
        }
        return false;
    }

    public static boolean getSwipeToMoveStatus(Context context) {
        // Returns false when the setting was never saved; putSwipeToMoveStatus writes it in the
        // background through apply.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SWIPE_TO_MOVE_PREF, false);
    }

    public static void putSwipeToMoveStatus(Context context, boolean enable) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SWIPE_TO_MOVE_PREF, enable).apply();
    }

    /**
     * Leaves the table image without a touch listener, so no swipe is ever reported.
     */
    public static class Null extends GestureController {
        @Override
        public void init(StockActivity stockActivity, boolean tableSwipeEnabled) {
        }
    }

    class TableSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final StockActivity stockActivity;

        TableSwipeGestureListener(StockActivity stockActivity) {
            this.stockActivity = stockActivity;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // The sign of velocityX picks the direction: 250 sends RIGHT, -250 sends LEFT, and
            // anything from -100 to 100 falls through to the default handler, which returns false.
            if (tableSwipeEnabled && isMoreThanMinimumDistance(event1, event2)) {
                PokerLog.d(TAG, "onFling: " + velocityX);

                if ((velocityX > VELOCITY_THRESHOLD)) {
                    stockActivity.sendLocalMessage(LocalTableSwipeRequest.create(LocalTableSwipedData.SwipeDirection.RIGHT));
                    return true;
                } else if (-1 * velocityX > VELOCITY_THRESHOLD) {
                    stockActivity.sendLocalMessage(LocalTableSwipeRequest.create(LocalTableSwipedData.SwipeDirection.LEFT));
                    return true;
                }
            }
            return super.onFling(event1, event2, velocityX, velocityY);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }
    }

}
