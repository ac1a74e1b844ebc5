/*
 * Screen for choosing betting buttons, holding one CustomizeButtonsFragment for pre-flop and one
 * for post-flop. Both fragments start in no-limit mode; the no-limit and pot-limit buttons switch
 * both fragments together and mark which mode is current, save has both fragments save and then
 * shows a toast, and reset resets both. Every action goes to both fragments, so they always share
 * one limit mode.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.os.Bundle;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionFragment;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class CustomizeButtonsActivity extends StockActivity {

    private CustomizeButtonsFragment preFlopFragment;
    private CustomizeButtonsFragment postFlopFragment;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_activity_customize_buttons : R.layout.portrait_activity_customize_buttons;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        // Fragments must exist before the updateLimit calls and listeners below, which reference
        // them.
        initFragments();

        PokerButton noLimitButton = findViewById(R.id.no_limit_button);
        PokerButton potLimitButton = findViewById(R.id.pot_limit_button);
        PokerButton saveButton = findViewById(R.id.save_button);
        PokerButton resetButton = findViewById(R.id.reset_button);

        // The starting state matches a press of the no-limit button: both fragments in no-limit
        // mode and that button marked as the current one.
        preFlopFragment.updateLimit(true);
        postFlopFragment.updateLimit(true);
        noLimitButton.setEnabledButClickable(true);
        potLimitButton.setEnabledButClickable(false);

        noLimitButton.setOnClickListener(v -> {
            preFlopFragment.updateLimit(true);
            postFlopFragment.updateLimit(true);
            noLimitButton.setEnabledButClickable(true);
            potLimitButton.setEnabledButClickable(false);
        });

        potLimitButton.setOnClickListener(v -> {
            preFlopFragment.updateLimit(false);
            postFlopFragment.updateLimit(false);
            noLimitButton.setEnabledButClickable(false);
            potLimitButton.setEnabledButClickable(true);
        });

        saveButton.setOnClickListener(v -> {
            preFlopFragment.save();
            postFlopFragment.save();
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        });

        // Reset leaves the current limit mode and the state of the two mode buttons unchanged.
        resetButton.setOnClickListener(v -> {
            preFlopFragment.reset();
            postFlopFragment.reset();
        });
    }

    private void initFragments() {
        preFlopFragment = CustomizeButtonsFragment.newInstance(ButtonType.PRE_FLOP);
        // The tags passed here are the TAG constants of the skin customization fragments.
        AndroidUtil.replaceFragment(getSupportFragmentManager(), preFlopFragment, R.id.preflop_buttons_container, CustomizeSkinSelectionFragment.TAG, false);

        postFlopFragment = CustomizeButtonsFragment.newInstance(ButtonType.POST_FLOP);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), postFlopFragment, R.id.postflop_buttons_container, CustomizeSkinPreviewFragment.TAG, false);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.customize_buttons);
    }
}
