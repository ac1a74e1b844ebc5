/*
 * Portrait variant of the skin selection controller, package-private; it supplies a
 * GridLayoutManager with four spans in place of the landscape three.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class PortraitCustomizeSkinSelectionController extends CustomizeSkinSelectionController {
    public static final int NUM_ROWS = 4;

    PortraitCustomizeSkinSelectionController(ThemeManager themeController, StockActivity activity) {
        super(themeController, activity);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        // The span count here is 4, so the same item lists wrap into four spans per line in
        // portrait.
        return new GridLayoutManager(context, NUM_ROWS);
    }
}
