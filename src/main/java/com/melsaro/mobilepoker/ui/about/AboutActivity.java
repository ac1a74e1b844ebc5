/*
 * Shows the about screen. StockActivity does the common setup and asks this subclass for its
 * layout, title and theme. initActivityViews then shows the build's version and makes the "what's
 * new" view open the changelog dialog.
 */
package com.melsaro.mobilepoker.ui.about;

import android.os.Bundle;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.dialogs.version_changelog.VersionChangelogDialog;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class AboutActivity extends StockActivity {

    @Override
    protected void initActivityViews(final ScreenOrientation screenOrientation, final Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        final PokerTextView aboutAppVersion = (PokerTextView) findViewById(R.id.aboutAppVersion);
        aboutAppVersion.setText(BuildConfig.APP_VERSION);

        findViewById(R.id.whatsNewTextView).setOnClickListener(v ->
                showPokerDialog(VersionChangelogDialog.class));
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.about);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    /**
     * Returns the same layout for every orientation, so the lookups in initActivityViews find the
     * same views in portrait and landscape.
     */
    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        return R.layout.about_activity_layout;
    }

}
