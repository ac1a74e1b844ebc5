/*
 * Holds a slider's state both as a percentage and as a pot amount between min and max, and
 * converts between them. setProgress derives the pot from a percentage, and setCurrentPot derives
 * the percentage from a pot.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

final class SliderStateController {

    private long maxValue;
    private long currentPot;
    private long minValue;
    private long segmentValue;
    private double currentPercent;


    public SliderStateController() {
        maxValue = 100;
        currentPot = 0;
        minValue = 0;
        segmentValue = 0;
        currentPercent = 0;
    }

    void setMax(long maxValue) {
        this.maxValue = maxValue;
    }

    void setMin(long minValue) {
        this.minValue = minValue;
    }

    void setSegmentValue(long segmentValue) {
        this.segmentValue = segmentValue;
    }

    void setProgress(double currentItemProgress) {
        if (currentItemProgress < 0 || currentItemProgress > 100) { // if we are outside of the bar
            throw new IllegalStateException(String.format("Must be between 0 and 100! progress: %s", currentItemProgress));
        }

        currentPercent = currentItemProgress;

        // Values near the ends snap: above 95 gives exactly max, and below 1.5 gives exactly min,
        // with the percent set to 100 or 0.
        if (currentItemProgress > 95) { // add a clamper for max value
            currentPercent = 100;
            currentPot = maxValue;
            return;
        } else if (currentItemProgress < 1.5) {
            currentPercent = 0;
            currentPot = minValue;
            return;
        }

        // Example with min 10, max 210, step 20 and 50%: 10 + 100 = 110, which rounds down to 100;
        // the percent stays 50. segmentValue must be non-zero by this point, or the modulo throws
        // ArithmeticException.
        currentPot = minValue + (long) ((currentPercent * (maxValue - minValue)) / 100);
        currentPot = Math.min(currentPot, maxValue);

        currentPot = currentPot - currentPot % segmentValue; // add subsegment
        currentPot = Math.max(currentPot, minValue);
    }

    double getCurrentPercent() {
        return currentPercent;
    }

    void setCurrentPot(long currentPot) {
        // Only values above max are clamped and reported; a pot below min is kept and gives a
        // negative percent, for example min 10, max 210 and pot 0 give -5.
        if (currentPot > maxValue) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Max value smaller than pot!"
                    + ", maxValue: " + maxValue + " pot: " + currentPot + ", minValue: " + minValue));
            currentPot = maxValue;
        }

        // If max equals min, the slider is shown full.
        currentPercent = maxValue == minValue ? 100 : (double) (currentPot - minValue) / (maxValue - minValue) * 100;
        this.currentPot = currentPot;
    }

    long getCurrentPot() {
        return currentPot;
    }


}
