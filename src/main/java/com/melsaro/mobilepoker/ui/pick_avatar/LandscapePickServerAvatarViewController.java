/*
 * Lays out the server avatar picker in landscape as a six-column grid; the base controller
 * supplies the adapter and the item binding.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LandscapePickServerAvatarViewController extends PickServerAvatarViewController {
    public static final int SPAN_COUNT_LANDSCAPE = 6;

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        return new GridLayoutManager(context, SPAN_COUNT_LANDSCAPE);
    }
}
