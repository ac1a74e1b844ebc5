/*
 * Keeps one line of text within the width of the wrapped edit text by shrinking the text size.
 * init records the starting size as the ceiling and an 8sp floor, then hooks a text watcher and a
 * width-change listener that both call adjustTextSize. adjustTextSize binary-searches the size
 * with a copied paint and applies the result to the inner EditText. Focus, click and selection
 * settings are forwarded to that inner EditText, so callers can treat this view like a plain
 * field.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * PokerEditText that shrinks its one line of text, down to a minimum size, until it fits the width
 * of the field; the size set on it is the largest it uses.
 */
public class AutoSizePokerEditText extends PokerEditText {

    /**
     * Converted to pixels with the display metrics in init.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float maxTextSize;
    private float minTextSize;

    public AutoSizePokerEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public AutoSizePokerEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoSizePokerEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Read once, in pixels, after the superclass constructor has applied its attributes;
        // nothing here updates the ceiling after that.
        maxTextSize = getTextSize();
        // Capped at the maximum. With a starting size below 8sp both bounds are equal, so the text
        // is never shrunk.
        minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        EditText editText = getEditText();
        // Without an inner EditText no listeners are attached, and adjustTextSize would return
        // early anyway.
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    adjustTextSize();
                }
            });
            editText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Only width changes matter, because whether the text fits depends only on width.
                // Posting applies the new size after the current layout pass.
                if (right - left != oldRight - oldLeft) {
                    v.post(this::adjustTextSize);
                }
            });
        }
    }

    /**
     * Every text set from code goes through setText(CharSequence, BufferType), so subclasses
     * overriding that one see all of them.
     */
    @Override
    public void setText(CharSequence text) {
        setText(text, TextView.BufferType.EDITABLE);
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setSelectAllOnFocus(selectAllOnFocus);
        }
    }

    /**
     * Focus, clicks and their listeners belong to the inner edit text, which is the view the user
     * touches and types into.
     */
    @Override
    public void setFocusable(boolean focusable) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setFocusable(focusable);
        } else {
            super.setFocusable(focusable);
        }
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setFocusableInTouchMode(focusableInTouchMode);
        } else {
            super.setFocusableInTouchMode(focusableInTouchMode);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setClickable(clickable);
        } else {
            super.setClickable(clickable);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setOnClickListener(l);
        } else {
            super.setOnClickListener(l);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        EditText inputEditText = getEditText();
        if (inputEditText != null) {
            inputEditText.setOnFocusChangeListener(l);
        } else {
            super.setOnFocusChangeListener(l);
        }
    }

    /**
     * Applies the largest size between the minimum and the maximum at which the text fits; does
     * nothing until the edit text has been laid out.
     */
    private void adjustTextSize() {
        EditText inputEditText = getEditText();
        TextPaint editTextPaint = getEditTextPaint();
        if (inputEditText == null || editTextPaint == null || maxTextSize <= 0) {
            return;
        }
        // The inner EditText's width minus this view's compound paddings; 0 or less means it has
        // not been laid out yet.
        int availableWidth = inputEditText.getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        Editable text = getText();
        String value = text != null ? text.toString() : "";
        // A copy, so trying out sizes never changes the paint that draws the field.
        TextPaint paint = new TextPaint(editTextPaint);

        float size = maxTextSize;
        if (!fits(paint, value, maxTextSize, availableWidth)) {
            float low = minTextSize;
            float high = maxTextSize;
            // Example: with a maximum of 40px, a minimum of 20px and text that fits up to 27px,
            // the middles 30, 25, 27.5, 26.25, 26.875 and 27.1875 leave low at 26.875 and high at
            // 27.1875. Their gap ends the loop after six steps.
            while (high - low > 0.5f) {
                float middle = (low + high) / 2f;
                if (fits(paint, value, middle, availableWidth)) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            // low is only raised to a size that fit, so the result fits unless even the minimum
            // does not. In that case the minimum is used and the text is still wider than the
            // field.
            size = low;
        }
        // Skips the call when the size is unchanged, which avoids a needless re-layout.
        if (inputEditText.getTextSize() != size) {
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(TextPaint paint, String value, float textSize, int availableWidth) {
        // Sets the size on the given paint before measuring, so callers must pass the copy.
        paint.setTextSize(textSize);
        return paint.measureText(value) <= availableWidth;
    }
}
