/*
 * Slides a table information view in or out, and can cut running transitions short.
 */
package com.melsaro.mobilepoker.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

public class TableAnimationUtil {

    public static void animateInformation(final boolean show, final View infoView,
                                          final ViewGroup containerView, final int duration) {
        // Slides in from the start edge when showing and out toward the end edge when hiding.
        Slide information = new Slide(show? Gravity.START : Gravity.END);
        information.setDuration(duration);
        information.addTarget(infoView);
        // Must come before the visibility change so the transition captures both the old and new
        // state.
        TransitionManager.beginDelayedTransition(containerView, information);
        infoView.setVisibility(show? View.VISIBLE : View.GONE);
    }

    public static void endAnimations(final ViewGroup containerView) {
        // Ends pending transitions on the container, jumping its views to their final state.
        TransitionManager.endTransitions(containerView);
    }
}
