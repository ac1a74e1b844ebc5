/*
 * Text view whose colour and background come from two custom XML attributes read in init. The
 * integer type attribute picks accent, primary or black text, or falls back to the text_color
 * state list, and the link colour then copies the text colours. An outline flag swaps the
 * background for a drawable that changes on press and disable; otherwise a clickable view gets the
 * theme's borderless selectable background. A marquee that repeats forever is started by selecting
 * the view.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerTextView extends AppCompatTextView {


    public PokerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }


    public PokerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);

    }

    private PokerTextViewType getTextType(AttributeSet attrs){
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerTextView);
        // Reads the type at styleable index 1, with 0 as the default when it is unset.
        int type = styledAttributes.getInt(1, 0);
        // Each helper obtains and recycles its own TypedArray, so the attributes are read twice
        // per init.
        styledAttributes.recycle();
        return PokerTextViewType.fromAttr(type);
    }

    private boolean isOutline(AttributeSet attrs){
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.PokerTextView);
        // Index 0 is the outline flag, false when unset.
        boolean type = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();
        return type;
    }



    private void init(Context context,AttributeSet attrs) {

        PokerTextViewType pokerTextViewType = getTextType(attrs);
        // Types not matched by the three cases below use the text_color state list.
        switch (pokerTextViewType){
            case ACCENT_TEXT:
                setTextColor(context.getResources().getColor(R.color.accent));
                break;
            case PRIMARY_TEXT:
                setTextColor(context.getResources().getColor(R.color.primary));
                break;
            case INVERSE_TEXT:
                setTextColor(context.getResources().getColor(android.R.color.black));
                break;
            default:
                ColorStateList stateList = context.getResources().getColorStateList(R.color.text_color);
                setTextColor(stateList);
                break;
        }
        updateMarquee();
        // Must follow the switch so that links take the colours just set.
        setLinkTextColor(getTextColors());


        // Outline takes precedence; the selectable background below is used only when outline is
        // off.
        if(isOutline(attrs)) {
            StateListDrawable stateListDrawable = makeRoundedStateList(context.getResources());
            setBackground(stateListDrawable);
        }

        else {
            // isClickable reflects the XML clickable value already read by super, so only
            // clickable views get the borderless background, and other views keep theirs.
            if (isClickable()) {
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
                setBackground(ResourcesCompat.getDrawable(getContext().getResources(), outValue.resourceId, getContext().getTheme()));
            }
        }
    }

    /**
     * Public so callers can run it again after changing the repeat limit; it never clears the
     * selection.
     */
    public void updateMarquee() {
        int marqueeLimit = getMarqueeRepeatLimit();
        // -1 means the marquee repeats forever; it only runs while selected
        if (marqueeLimit == -1) {
            setSelected(true);
        }
    }



    private StateListDrawable makeRoundedStateList(Resources res){
        Drawable fill = ResourcesCompat.getDrawable(res, R.drawable.vertical_slider_button_active,getContext().getTheme());
        Drawable fillOff = ResourcesCompat.getDrawable(res, R.drawable.vertical_slider_button_disabled,getContext().getTheme());
        Drawable noFill = ResourcesCompat.getDrawable(res, R.drawable.vertical_slider_button,getContext().getTheme());

        StateListDrawable states = new StateListDrawable();
        // The first matching state wins, so pressed beats disabled and the empty set is the
        // fallback.
        states.addState(new int[]{android.R.attr.state_pressed}, fill);
        states.addState(new int[]{-android.R.attr.state_enabled}, fillOff);
        states.addState(new int[]{}, noFill);
        return states;
    }


}
