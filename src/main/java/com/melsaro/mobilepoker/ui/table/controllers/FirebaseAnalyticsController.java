/*
 * Wraps Firebase Analytics to log a single hand_start event carrying the screen orientation.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class FirebaseAnalyticsController {

    public static final String EVENT_HAND_START = "hand_start";
    public static final String PARAMETER_ORIENTATION = "orientation";
    FirebaseAnalytics mFirebaseAnalytics;

    public void init(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Needs init first, since mFirebaseAnalytics is null until then; the orientation is stored as
     * its toString text.
     */
    public void logHandStart(ScreenOrientation orientation) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_ORIENTATION, orientation.toString());
        mFirebaseAnalytics.logEvent(EVENT_HAND_START, bundle);
    }
}
