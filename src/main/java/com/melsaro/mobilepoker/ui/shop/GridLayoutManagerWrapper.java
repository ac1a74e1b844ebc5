/*
 * Supplies a grid layout manager with a chosen span count. Its one change from the stock
 * GridLayoutManager is that predictive item animations always report as unsupported.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager for the shop grids, whose adapters change their list in place. Predictive
 * item animations are turned off, since they make RecyclerView lay out positions from the
 * pre-change list and crash with "Inconsistency detected" when the list changed under it.
 */
public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // This is a constant false, so changes on these grids are never animated predictively,
        // whatever the adapter reports.
        return false;
    }
}
