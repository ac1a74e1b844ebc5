/*
 * Shows an accent-colored action button that stays disabled while a colored strip grows from the
 * left with the percentage, and becomes enabled at 100. The base constructor gets ACCENT_BUTTON
 * with no theme override. init then stores the constructor-time label and replaces the background
 * with its own state list. Each setPercent call rebuilds the text, enabled state and background
 * from that stored label and the theme's accent colors.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;

import java.util.Locale;

public class PokerPercentActionButton extends PokerButton {

    /**
     * Label captured at construction; setPercent always starts from it, so a setText made
     * elsewhere is lost on the next setPercent call.
     */
    private String text;

    public PokerPercentActionButton(Context context) {
        super(context, null, null, false, PokerButtonType.ACCENT_BUTTON);
        init();
    }

    public PokerPercentActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, null, false, PokerButtonType.ACCENT_BUTTON);
        init();
    }

    public PokerPercentActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false, PokerButtonType.ACCENT_BUTTON);
        init();
    }

    private void init() {
        text = getText() != null ? getText().toString() : "";
        setEnabled(false);
        setBackground(makeStateList());
    }

    public void setPercent(int percent) {
        setText(text);
        // Only exactly 100 enables the button. For example, 99 leaves it disabled showing "Label
        // (99%)", while 0 shows the bare label over a fully disabled background.
        if (percent == 100) {
            setEnabled(true);
            setBackground(makeStateList());
        } else {
            if (percent != 0) {
                setText(String.format(Locale.getDefault(), "%s (%d%%)", text, percent));
            }
            setEnabled(false);
            setBackground(makeProgressBackground(percent));
        }
    }

    private Drawable makeProgressBackground(int progressPercent) {
        final Drawable defaultBackground = super.createButton(themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON).defaultButtonColor);
        final ButtonColor disabled = themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON).disabledButtonColor;

        final Drawable progressBackground;
        if (progressPercent > 0) {
            progressBackground = createCutOutButton(disabled);
        } else {
            progressBackground = super.createButton(disabled);
        }

        // Uses the minimum width set in PokerButton.init, not the measured width. With a minimum
        // width of 200 px and 40 percent, the top layer is inset 80 px from the left, so that
        // strip shows the default color and the rest shows the disabled color.
        final int progressWidth = getMinimumWidth() * progressPercent / 100;

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{defaultBackground, progressBackground});
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, progressWidth, 0, 0, 0);

        return layerDrawable;
    }

    private GradientDrawable createCutOutButton(ButtonColor data) {
        GradientDrawable progress = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{data.getStart(), data.getEnd()});
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. Only
        // indices 2 to 5 are set, so the right corners are rounded and the left edge stays square
        // where it meets the strip.
        float[] radii = new float[8];
        radii[2] = radius;
        radii[3] = radius;

        radii[4] = radius;
        radii[5] = radius;

        progress.setCornerRadii(radii);
        return progress;
    }

    private StateListDrawable makeStateList() {
        StateListDrawable stateDrawable = new StateListDrawable();

        ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON);
        ButtonColor disabled = themeManager.getProvidedColorsForButton(PokerButtonType.ACCENT_BUTTON).disabledButtonColor;

        Drawable defaultD = super.createButton(colors.defaultButtonColor);
        Drawable pressedD = super.createButton(colors.pressedButtonColor);
        Drawable disabledD = super.createButton(disabled);

        stateDrawable.addState(new int[]{android.R.attr.state_focused}, defaultD);
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedD);
        stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledD);
        stateDrawable.addState(new int[]{}, defaultD);
        return stateDrawable;
    }
}
