/*
 * Wraps an image view that loads card images through the themed resources: the context's Resources
 * object is cast to ThemeManager once at construction, and both setImage overloads then read from
 * it. On API levels up to M the image is set by resource id; above M a Drawable is fetched from
 * ThemeManager and set directly. Either path throws IllegalStateException when nothing is found.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.theme.ThemeManager;

public class CardViewImageView extends AppCompatImageView {

    private ThemeManager themeManager;

    public CardViewImageView(Context context) {
        super(context);
        init(context);
    }

    public CardViewImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardViewImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Precondition: the context must return a ThemeManager from getResources, otherwise this
        // cast throws ClassCastException while the view is being built.
        themeManager = (ThemeManager) context.getResources();
    }

    public void setImage(String name) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            int imageId = themeManager.getDrawableId(name);
            if (imageId == 0) {
                throw new IllegalStateException("Image id was 0 for name :" + name);
            }
            setImageResource(imageId);
        } else {
            Drawable drawable = themeManager.getDrawable(name);
            if (drawable == null) {
                // The id is looked up here only so the error message shows what the name resolved
                // to.
                int imageId = themeManager.getDrawableId(name);
                throw new IllegalStateException("Drawable is null for name : " + name + " id:" + imageId);
            }
            setImageDrawable(drawable);
        }
    }

    public void setImage(int resId) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            setImageResource(resId);
        } else {
            //noinspection deprecation
            Drawable drawable = themeManager.getDrawable(resId);
            setImageDrawable(drawable);
            if (drawable == null) {
                throw new IllegalStateException("Drawable is null for resId: " + resId);
            }
        }
    }
}
