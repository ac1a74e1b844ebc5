/*
 * Shows the skin customization screen. It picks a portrait or landscape layout, then fills that
 * layout with a selection fragment and a preview fragment, each in its own container. The title
 * comes from a string resource, and the theme type asks for an action bar.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class CustomizeSkinActivity extends StockActivity {

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Any portrait variant gets the portrait layout; every other orientation falls through to
        // landscape.
        if (orientation.isAnyPortrait()) {
            return R.layout.activity_customize_skin_portrait;
        } else {
            return R.layout.activity_customize_skin_landscape;
        }
    }

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);
        // New fragment instances are created on every call, whether or not savedInstanceState is
        // present. Both layouts must define selection_items_container and preview_container.
        CustomizeSkinSelectionFragment skinSelectionFragment = CustomizeSkinSelectionFragment.newInstance();
        AndroidUtil.replaceFragment(getSupportFragmentManager(), skinSelectionFragment, R.id.selection_items_container, CustomizeSkinSelectionFragment.TAG, false);
        CustomizeSkinPreviewFragment skinPreviewFragment = CustomizeSkinPreviewFragment.newInstance();
        AndroidUtil.replaceFragment(getSupportFragmentManager(), skinPreviewFragment, R.id.preview_container, CustomizeSkinPreviewFragment.TAG, false);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.customize_table);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

}
