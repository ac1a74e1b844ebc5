/*
 * Stand-in for Firebase Crashlytics, which no registry here serves. It sends nothing anywhere:
 * a recorded exception is written to the app's own log (PokerLog) and kept for tests to read.
 */
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.util.PokerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        // A null throwable is kept here, unlike the real recordException, which ignores it with a
        // warning.
        recorded.add(throwable);
        PokerLog.e(TAG, "Non-fatal exception recorded", throwable);
    }

    /** The exceptions recorded since start, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
