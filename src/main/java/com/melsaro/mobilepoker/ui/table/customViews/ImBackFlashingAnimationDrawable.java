/*
 * Builds a looping flashing animation from nine frame drawables: frames 1 through 9 and then back
 * down through 2. That makes sixteen frames at 150 ms each, so one cycle lasts 2.4 seconds.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class ImBackFlashingAnimationDrawable extends AnimationDrawable {
    public ImBackFlashingAnimationDrawable(Resources resources) {

        // Not one-shot: after the last frame the sequence wraps back to frame 1 and repeats until
        // stopped.
        setOneShot(false);

        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_1, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_2, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_3, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_4, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_5, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_6, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_7, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_8, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_9, null), 150);
        // The descending half starts at 8 and ends at 2, so frames 9 and 1 each show once per loop
        // at the turnarounds instead of twice in a row.
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_8, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_7, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_6, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_5, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_4, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_3, null), 150);
        addFrame(ResourcesCompat.getDrawable(resources, R.drawable.im_back_frame_2, null), 150);
    }
}
