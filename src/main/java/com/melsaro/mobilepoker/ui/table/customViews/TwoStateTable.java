/*
 * Shows a poker table image that switches between a plain picture and a picture with a strip,
 * driven by a custom drawable state. setImage asks the ThemeManager for both drawable names for
 * the given orientation, resolves them to ids and installs a StateListDrawable built by
 * makeStateList. setTip2StripEnabled flips the flag, and refreshDrawableState makes Android call
 * onCreateDrawableState, which adds is_tip_2_strip while the flag is on so the state list picks
 * the strip image.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class TwoStateTable extends AppCompatImageView {

    /**
     * The state set merged into the view's drawable state while the strip is enabled.
     */
    private static final int[] STATE_TIP_2_STRIP = { R.attr.is_tip_2_strip };

    public TwoStateTable(Context context) {
        super(context);
    }

    public TwoStateTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoStateTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean tip2StripEnabled = false;

    public void setImage(ScreenOrientation orientation) {
        // The context's resources must be a ThemeManager, or this cast throws ClassCastException.
        ThemeManager theme = (ThemeManager)getContext().getResources();
        String stripResName = theme.getPokerTableStrip(orientation);
        int stripResId = theme.getDrawableId(stripResName);
        String tableResName = theme.getPokerTable(orientation);
        int tableResId = theme.getDrawableId(tableResName);
        setImageDrawable(makeStateList(theme, stripResId, tableResId));
    }

    public void setTip2StripEnabled(boolean tip2StripEnabled) {
        this.tip2StripEnabled = tip2StripEnabled;
        onCreateDrawableState(0);
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into free space at the end
        // of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (tip2StripEnabled) {
            mergeDrawableStates(drawableState, STATE_TIP_2_STRIP);
        }
        return drawableState;
    }

    public StateListDrawable makeStateList(ThemeManager theme, int stripImageId, int tableImageId) {

        Drawable withoutStripDrawable = theme.getDrawable(tableImageId);

        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches, so this entry wins whenever
        // is_tip_2_strip is absent.
        states.addState(new int[] {-R.attr.is_tip_2_strip}, withoutStripDrawable);

        if (stripImageId != 0) {
            Drawable withStripDrawable = theme.getDrawable(stripImageId);
            states.addState(new int[] {R.attr.is_tip_2_strip}, withStripDrawable);
        } else {
            // A zero strip id means there is no strip image, so this empty state set matches
            // everything and the plain table shows even with the flag on.
            states.addState(new int[] {}, withoutStripDrawable);
        }

        return states;
    }
}
