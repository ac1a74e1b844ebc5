/*
 * Extends the compat switch so that one listener receives both checked-state changes and toggles.
 * setOnChangeListener is the only way to register; the standard setOnCheckedChangeListener throws.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class PokerSwitch extends SwitchCompat {

    public PokerSwitch(Context context) {
        super(context);
    }

    public PokerSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnChangeListener listener;

    @Override
    public void toggle() {
        // super.toggle flips the checked state first, so onCheckedChanged runs before onToggle;
        // setChecked called from code fires only onCheckedChanged.
        super.toggle();

        if (listener != null) {
            listener.onToggle();
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
        // The wrapper hands the listener this switch typed as a PokerSwitch rather than a
        // CompoundButton.
        super.setOnCheckedChangeListener((button, ch) -> listener.onCheckedChanged(PokerSwitch.this, ch));
    }

    @Override
    @Deprecated
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        throw new IllegalStateException("Should not be used! Use setOnChangeListener(PokerSwitch.OnChangeListener)");
    }

    public interface OnChangeListener {
        void onCheckedChanged(PokerSwitch compoundButton, boolean isChecked);

        default void onToggle() {

        }
    }
}
