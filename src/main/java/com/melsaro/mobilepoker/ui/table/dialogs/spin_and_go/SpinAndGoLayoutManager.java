/*
 * A linear layout manager whose smooth scrolls run at a fixed, slower time-per-inch rate, and
 * which reports that it cannot scroll vertically.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpinAndGoLayoutManager extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 130f;

    public SpinAndGoLayoutManager(Context context) {
        super(context);
    }

    public SpinAndGoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpinAndGoLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

        // Time per pixel; a larger value makes the scroll slower.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: 130 ms per inch divided by pixels per inch. On a
                // 420 dpi screen that is about 0.31 ms per pixel, so a 1000-pixel scroll takes
                // roughly 310 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        // The recycler view and state are used only for the context; the scroller drives the
        // animation to the target position itself.
        startSmoothScroll(smoothScroller);
    }

    /**
     * Returning false blocks vertical scrolling by touch and by scroll calls, whatever the
     * orientation.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
