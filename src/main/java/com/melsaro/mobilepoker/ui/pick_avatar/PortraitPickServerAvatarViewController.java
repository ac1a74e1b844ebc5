/*
 * Lays out the server avatar picker in portrait as a four-column grid; the rest of the behaviour
 * comes from the base controller.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class PortraitPickServerAvatarViewController extends PickServerAvatarViewController {
    public static final int SPAN_COUNT_PORTRAIT = 4;

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        return new GridLayoutManager(context, SPAN_COUNT_PORTRAIT);
    }
}
