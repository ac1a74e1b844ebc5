/*
 * Lets Glide image listeners be written with a single method: the default onLoadFailed does
 * nothing beyond returning false.
 */
package com.melsaro.mobilepoker.theme.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for images loaded into a view. Only onResourceReady must be written; a failed
 * load is left to Glide by default.
 */
public interface ImageLoadingCallback extends RequestListener<Drawable> {

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling, such as an error
        // placeholder.
        return false;
    }
}
