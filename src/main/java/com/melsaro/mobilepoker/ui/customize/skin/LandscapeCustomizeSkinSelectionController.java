/*
 * Landscape variant of the skin selection controller; it only changes the grid layout the parent
 * class uses, giving a three-span GridLayoutManager.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LandscapeCustomizeSkinSelectionController extends CustomizeSkinSelectionController {
    public static final int NUM_ROWS = 3;

    public LandscapeCustomizeSkinSelectionController(ThemeManager themeController, StockActivity activity) {
        super(themeController, activity);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        // NUM_ROWS is passed as the span count of the GridLayoutManager, which by default lays
        // items out vertically.
        return new GridLayoutManager(context, NUM_ROWS);
    }
}
