/*
 * Builds a themed button whose type, outline flag and theme-override flag come from XML attributes
 * or from a subclass constructor. init reads the corner radius and minimum width from the
 * ThemeManager behind getResources. When the theme supplies colors for the type, init also builds
 * a state-list background of gradient or outline shapes. setBackground then swaps in the theme's
 * named drawable for table buttons and flagged buttons when one exists. setEnabledButClickable
 * changes the background without touching the enabled state.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;
import com.melsaro.mobilepoker.theme.ThemeManager;

public class PokerButton extends AppCompatButton {

    protected ThemeManager themeManager;

    private final PokerButtonType buttonType;

    private final boolean shouldOverrideWithTheme;
    private final boolean isOnlyOutline;
    protected float radius;

    /**
     * The three attribute reads run after super(), so any background the super constructor sets
     * arrives while buttonType is still null; init runs last because it needs all three values.
     */
    public PokerButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buttonType = getButtonType(attrs);
        shouldOverrideWithTheme = shouldOverrideWithTheme(attrs);
        isOnlyOutline = isOnlyOutline(attrs);
        init();
    }

    public PokerButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonType = getButtonType(attrs);
        shouldOverrideWithTheme = shouldOverrideWithTheme(attrs);
        isOnlyOutline = isOnlyOutline(attrs);
        init();
    }

    /**
     * Lets subclasses fix the type and theme flag in code. A null defStyleAttr falls back to the
     * platform button style, and a null buttonPlaceholderType falls back to the attribute. The XML
     * value of the override flag is ignored here.
     */
    public PokerButton(Context context, @Nullable AttributeSet attrs,
                       @Nullable @AttrRes Integer defStyleAttr,
                       boolean shouldOverrideWithTheme,
                       @Nullable PokerButtonType buttonPlaceholderType) {
        super(context, attrs, defStyleAttr != null ? defStyleAttr : android.R.attr.buttonStyle);
        this.shouldOverrideWithTheme = shouldOverrideWithTheme;
        this.buttonType = buttonPlaceholderType != null ? buttonPlaceholderType : getButtonType(attrs);
        this.isOnlyOutline = isOnlyOutline(attrs);
        init();
    }

    private boolean shouldOverrideWithTheme(@Nullable AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        // Index 2 of the PokerButton styleable; each reader obtains and recycles its own
        // TypedArray, and a missing attribute yields false.
        boolean shouldOverride = array.getBoolean(2, false);
        array.recycle();
        return shouldOverride;
    }

    private boolean isOnlyOutline(@Nullable AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        boolean isOutline = array.getBoolean(1, false);
        array.recycle();
        return isOutline;
    }

    private PokerButtonType getButtonType(@Nullable AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PokerButton);
        // A missing attribute yields 0, which fromAttr maps to MAIN_BUTTON; values outside 0 to 8
        // throw IllegalArgumentException during construction.
        int number = array.getInt(0, 0);
        array.recycle();
        return PokerButtonType.fromAttr(number);
    }

    /**
     * True for any of the seven TABLE_* types; these take the theme path in setBackground even
     * when shouldOverrideWithTheme is false.
     */
    private boolean isTableButton() {
        return buttonType == PokerButtonType.TABLE_BUTTON_LEFT_1
                || buttonType == PokerButtonType.TABLE_BUTTON_LEFT_2
                || buttonType == PokerButtonType.TABLE_BUTTON_LEFT_3
                || buttonType == PokerButtonType.TABLE_BUTTON_LEFT_4
                || buttonType == PokerButtonType.TABLE_BUTTON_RIGHT_1
                || buttonType == PokerButtonType.TABLE_BUTTON_RIGHT_2
                || buttonType == PokerButtonType.TABLE_BUTTON_RIGHT_3;
    }

    /**
     * radius must be set before makeButtonDrawable uses it. When the theme has no colors for this
     * type, the background from XML or the default style is kept.
     */
    private void init() {
        themeManager = (ThemeManager) getResources();

        radius = themeManager.getDimensionPixelSize(R.dimen.poker_button_radius);
        setGravity(Gravity.CENTER);
        setMinimumWidth(themeManager.getDimensionPixelSize(R.dimen.poker_button_width));

        ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(buttonType);
        if (colors != null) {
            setBackground(makeButtonDrawable(colors));
        }
    }

    @Override
    public final void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
    }

    @Override
    public final void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        // the super constructor may set a background before buttonType is assigned
        if (buttonType == null) {
            return;
        }

        if (!shouldOverrideWithTheme && !isTableButton()) {
            super.setBackground(background);
            return;
        }

        // The drawable is looked up by realButtonName, e.g. "table_button_left_1"; when it exists
        // it replaces the caller's drawable, including the state list built in init.
        Drawable customDrawable = themeManager.getThemeDrawable(buttonType.realButtonName);

        if (customDrawable != null) {
            super.setBackground(customDrawable);
        } else {
            super.setBackground(background);
        }
    }

    /**
     * Changes only the look, so the button keeps receiving clicks. It sets a flat gradient with no
     * pressed or disabled states, which setBackground may still replace with the theme drawable.
     * It does nothing when the theme has no colors for this type.
     */
    public void setEnabledButClickable(boolean enabled) {
        ButtonColorsVariants colors = themeManager.getProvidedColorsForButton(buttonType);
        if (colors != null) {
            if (enabled) {
                setBackground(createButton(colors.defaultButtonColor));
            } else {
                setBackground(createButton(colors.disabledButtonColor));
            }
        }
    }

    private StateListDrawable makeButtonDrawable(ButtonColorsVariants colors) {
        Drawable defaultButton;
        Drawable pressedButton;
        Drawable disabledButton;

        if (isOnlyOutline) {
            defaultButton = createOutlineButton(colors.defaultButtonColor);
            pressedButton = createOutlineButton(colors.pressedButtonColor);
            disabledButton = createOutlineButton(colors.disabledButtonColor);
        } else {
            defaultButton = createButton(colors.defaultButtonColor);
            pressedButton = createButton(colors.pressedButtonColor);
            disabledButton = createButton(colors.disabledButtonColor);
        }

        // StateListDrawable uses the first entry whose states all match, so a focused button shows
        // the default look even while pressed; the empty set must stay last as the catch-all.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_focused}, defaultButton);
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedButton);
        stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledButton);
        stateDrawable.addState(new int[]{}, defaultButton);
        return stateDrawable;
    }


    /**
     * A 4-pixel stroke in the start color around a transparent fill, with the same corner radius
     * as filled buttons.
     */
    protected Drawable createOutlineButton(ButtonColor data) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(4, data.getStart());
        shape.setColor(Color.TRANSPARENT);
        shape.setCornerRadius(radius);
        return shape;
    }

    protected Drawable createButton(ButtonColor colors) {
        GradientDrawable button = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{colors.getStart(), colors.getEnd()});
        button.setCornerRadius(radius);
        return button;
    }
}
