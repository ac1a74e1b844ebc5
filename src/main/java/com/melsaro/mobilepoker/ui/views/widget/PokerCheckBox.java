/*
 * A checkbox whose button image is built in code rather than taken from the theme. Every
 * constructor calls init after the superclass constructor, and init replaces the button drawable
 * with a state list that shows the login "on" image when checked and the "off" image when not,
 * with or without focus.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerCheckBox extends AppCompatCheckBox {
    public PokerCheckBox(Context context) {
        super(context);
        init();
    }

    public PokerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PokerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor in every constructor, so this drawable replaces any
     * button drawable set from XML attributes or the style.
     */
    private void init() {
        Resources resources = getResources();
        setButtonDrawable(makeStateList(resources));
    }

    private StateListDrawable makeStateList(Resources resources) {
        Drawable checked = ResourcesCompat.getDrawable(resources, R.drawable.login_checkbox_on, getContext().getTheme());
        Drawable unChecked = ResourcesCompat.getDrawable(resources, R.drawable.login_checkbox_off, getContext().getTheme());

        StateListDrawable res = new StateListDrawable();

        // A StateListDrawable uses the first entry whose listed states all match, and a negative
        // attribute means that state must be absent. The focused entries are tried first, and
        // every state is either checked or unchecked, so one of the last two entries always
        // matches.
        res.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_focused}, checked);
        res.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_focused}, unChecked);
        res.addState(new int[]{-android.R.attr.state_checked}, unChecked);
        res.addState(new int[]{android.R.attr.state_checked}, checked);

        return res;
    }
}
