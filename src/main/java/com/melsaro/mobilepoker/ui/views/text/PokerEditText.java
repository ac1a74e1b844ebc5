/*
 * Wraps a single-line text field in an outlined Material input box and forwards common text-view
 * calls to that inner field. Every constructor themes the layout with the outlined-box style, then
 * init styles the box and adds a TextInputEditText built from the same attributes. Most public
 * methods fetch the field through getEditText(), and when no field is attached they do nothing or
 * return 0 or null. A text watcher, attached either in the one-argument constructor or after
 * inflation, clears the error on each edit and passes the change on to an optional callback.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melsaro.mobilepoker.R;

/**
 * Holds only the optional callback; the text itself lives in the inner field, not in this layout.
 */
public class PokerEditText extends TextInputLayout {

    /**
     * Read on every text change, so it may be set before or after the watcher is attached; while
     * null, edits only clear the error.
     */
    private OnTextChange onEditTextChangeCallback;



    public PokerEditText(@NonNull Context context) {
        // Wrapping the caller's context in the outlined-box style means the layout and the field
        // created in init both resolve against that style, whatever theme the caller uses.
        super(new ContextThemeWrapper(context,R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox));
        // Null attrs give the field default attributes and MATCH_PARENT by WRAP_CONTENT layout
        // params.
        init(null);
        initEditTextWatchers();
    }

    public PokerEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(new ContextThemeWrapper(context,R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox), attrs);
        init(attrs);
    }

    public PokerEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context,R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox), attrs, defStyleAttr);
        init(attrs);
    }



    private void init(AttributeSet attrs){
        // Pixel size of the padding dimension, reused below as all four corner radii.
        float dim = getResources().getDimensionPixelSize(R.dimen.view_padding_4);
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE);
        setBoxStrokeColorStateList(makeStateList());
        // Stroke is 1 wide at rest and 4 when focused; its colour comes from the state list set
        // just above.
        setBoxStrokeWidth(1);
        setBoxStrokeWidthFocused(4);
        setBoxCornerRadii(dim,dim,dim,dim);
        // The same state list colours the floating hint, so hint and outline change colour
        // together.
        setHintTextColor(makeStateList());
        // The field gets the layout's own attributes, so XML text attributes such as input type
        // reach it.
        TextInputEditText editText = new TextInputEditText(getContext(),attrs);
        // Clearing the field's own hint leaves the layout as the only place the hint is drawn.
        editText.setHint(null);
        editText.setMaxLines(1);

        // TextInputLayout routes an EditText child into its input frame, which is what
        // getEditText() later returns. Inflated views take layout_width and layout_height from the
        // same attrs, and code-built views fill the width and wrap the height.
        if(attrs!=null)
            addView(editText,0,new LinearLayout.LayoutParams(getContext(),attrs));
        else
            addView(editText,0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }


    /**
     * Builds a new list on each call, and init calls it twice, once for the stroke and once for
     * the hint. States are matched top to bottom, so focused wins over hover: focused uses the
     * primary colour and the others use white at differing alpha values.
     */
    private ColorStateList makeStateList(){
        int[][] states = new int[][] {
                new int[]{ android.R.attr.state_focused},

                new int[]{ android.R.attr.state_hovered},
                new int[]{-android.R.attr.state_hovered},

                new int[] {}

        };

        int[] colors = new int[] {
                getResources().getColor(R.color.primary),
                0xDEFFFFFF,
                0x1FFFFFFF,
                0x61FFFFFF
        };

        return new ColorStateList(states, colors);
    }


    /**
     * The watcher is attached after inflation. A view built in code with the one-argument
     * constructor attaches it in that constructor instead.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initEditTextWatchers();
    }


    /**
     * Sends touches to the inner field instead of the layout; super is not called, so the layout
     * itself gets no touch listener.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setOnTouchListener(l);
        }
    }

    /**
     * Returns the field's text size in pixels, or 0 when no field is attached.
     */
    public float getTextSize() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getTextSize();
        }
        return 0;
    }

    @Nullable
    public TextPaint getEditTextPaint() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getPaint();
        }
        return null;
    }

    /**
     * Like the other setters here, a missing field makes this a silent no-op.
     */
    public void setMaxLines(int maxLines) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setMaxLines(maxLines);
        }
    }

    public void setSingleLine(boolean singleLine) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setSingleLine(singleLine);
        }
    }

    public void setLines(int lines) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setLines(lines);
        }
    }

    public void setLineSpacing(float add, float mult) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setLineSpacing(add, mult);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding, but edits still clear the
     * error.
     */
    public void setOnTextChangeCallback(OnTextChange onTextChangeCallback) {
        this.onEditTextChangeCallback = onTextChangeCallback;
    }

    /**
     * These four padding getters report the inner field's compound padding, not the layout's, and
     * return 0 with no field.
     */
    public int getCompoundPaddingBottom() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getCompoundPaddingBottom();
        }
        return 0;
    }

    public int getCompoundPaddingTop() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getCompoundPaddingTop();
        }
        return 0;
    }

    public int getCompoundPaddingLeft() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getCompoundPaddingLeft();
        }
        return 0;
    }

    public int getCompoundPaddingRight() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getCompoundPaddingRight();
        }
        return 0;
    }

    /**
     * unit is a TypedValue complex unit constant; the int size is widened to float for the field.
     */
    public void setTextSize(int unit, int textSize) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setTextSize(unit, textSize);
        }
    }

    public void setTextColor(@ColorInt int textColor) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setTextColor(textColor);
        }
    }

    /**
     * The index must lie within the current text length, or EditText throws.
     */
    public void setSelection(int selection) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setSelection(selection);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setOnEditorActionListener(listener);
        }
    }

    @Nullable
    public Drawable[] getCompoundDrawables() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getCompoundDrawables();
        }
        return null;
    }

    public void setInputType(int type) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setInputType(type);
        }
    }

    /**
     * Returns null when no field is attached, so callers should check before reading it.
     */
    public Editable getText() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            return inputEditText.getText();
        }
        return null;
    }

    public void setShowSoftInputOnFocus(boolean show) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setShowSoftInputOnFocus(show);
        }
    }

    /**
     * Setting text fires the watcher, so it also clears any shown error and calls the callback.
     */
    public void setText(CharSequence text) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setText(text);
        }
    }

    public void setText(CharSequence text, TextView.BufferType type) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setText(text, type);
        }
    }

    /**
     * Shows or hides both the layout and the inner field so they stay in step.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setVisibility(visibility);
        }
    }

    /**
     * The empty default bodies leave onTextChanged as the only abstract method, so a lambda can
     * implement it.
     */
    private interface PokerTextTextWatcher extends TextWatcher {
        @Override
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        default void afterTextChanged(Editable s) {

        }
    }

    /**
     * Each call adds another watcher; it runs from the one-argument constructor or from
     * onFinishInflate.
     */
    private void initEditTextWatchers() {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.addTextChangedListener((PokerTextTextWatcher) (s, start, before, count) -> {
                // Any typed or programmatic change clears the error message before the callback
                // runs.
                setError(null);
                if (onEditTextChangeCallback != null) {
                    onEditTextChangeCallback.onTextChanged(s, start, before, count);
                }
            });

        }
    }


    public void setImeOptions(int imeOptions) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setImeOptions(imeOptions);
        }
    }

    /**
     * Mirrors TextWatcher.onTextChanged: count characters starting at start replaced before old
     * ones.
     */
    public interface OnTextChange {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
