/*
 * A numeric text field that takes input from a CustomKeyboard popup instead of the soft keyboard.
 * The keyboard class is named in XML and built by reflection. The field stays unfocusable until
 * enableKeyboard(true) makes it focusable and wires focus and click to show the popup. Each key
 * label arrives in onKeyPressed, which edits the text and lets an optional controller listener
 * substitute a different numeric value. Dismissal and focus loss reset the first-key state, so the
 * next session starts by replacing the old text.
 */
package com.melsaro.mobilepoker.ui.views.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.controllers.GameControlsController;
import com.melsaro.mobilepoker.ui.views.text.AutoSizePokerEditText;

import java.lang.reflect.Constructor;

public class CustomKeyboardEditText extends AutoSizePokerEditText implements View.OnFocusChangeListener,
        CustomKeyboard.Callback, View.OnClickListener {

    private CustomKeyboard customKeyboard;
    private GameControlsController.GameCommandsSeekBarListener listener;
    private boolean keyboardEnabled = false;
    /**
     * True once a key has been pressed in the current keyboard session; the first press clears the
     * old value, so typing replaces it rather than appending.
     */
    private boolean didChangeValue = false;

    public CustomKeyboardEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CustomKeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Starts inert, neither focusable nor clickable until enableKeyboard(true), although the
     * keyboard object is already built from the attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClickable(false);
        setCustomKeyboard(attrs);
        setSelectAllOnFocus(true);
        setTextColor(context.getResources().getColor(R.color.accent));
    }

    @Override
    public void onKeyPressed(String keyValue) {
        if(!didChangeValue) {
            didChangeValue = true;
            this.setText("");
        }
        Editable text = this.getText();
        // Ignores a second decimal point: with "12.5" shown, a "." press leaves the text
        // unchanged.
        if(keyValue.equals(".") && isAlreadyDecimal()) {
            return;
        }
        String newText;
        // "<" removes the last character, and an empty field stays empty.
        if(isDeleting(keyValue)) {
            if (text == null || text.length() == 0) {
                newText = "";
            } else {
                newText = text.toString().substring(0, text.length() - 1);
            }
        } else {
            newText = text == null ? keyValue : text+keyValue;
        }
        if(listener != null) {
            // A trailing point is stripped and an empty value becomes "0", so the listener always
            // gets a parseable number; for example, "12." is checked as "12".
            String trimmedText = newText.endsWith(".") ? newText.substring(0, newText.length()-1) : newText;
            String valueToCheck = trimmedText.isEmpty() ? "0" : trimmedText;
            final String possibleValue = listener.onTextChanged(getContext(), valueToCheck);
            // The listener's value replaces the typed text only when both parse and differ
            // numerically, and never on delete; with "12." typed and "12" returned, the user's
            // trailing point is kept.
            if(didValueChange(newText, possibleValue) && !isDeleting(keyValue)) {
                newText = possibleValue;
            }
        }
        setText(newText);
        setSelectionAtTheEnd();
    }

    private boolean isDeleting(String keyValue) {
        return "<".equals(keyValue);
    }

    private boolean isAlreadyDecimal() {
        Editable text = getText();
        return text != null && text.toString().contains(".");
    }

    /**
     * A value that fails to parse counts as unchanged, so a non-numeric listener result never
     * overwrites the text.
     */
    private boolean didValueChange(String controllerValue, String listenerValue) {
        double controllerNumericValue;
        double listenerNumericValue;
        boolean didValueChange = false;
        try {
            controllerNumericValue = Double.parseDouble(controllerValue);
            listenerNumericValue = Double.parseDouble(listenerValue);
            if(controllerNumericValue != listenerNumericValue) {
                didValueChange = true;
            }
        } catch (NumberFormatException e) {
            // ignore values that are not numbers
        }
        return didValueChange;
    }

    public void enableKeyboard(boolean enable) {
        keyboardEnabled = enable;
        initKeyboard();
    }

    /**
     * Outside updates are dropped while the keyboard is enabled and open, so they don't overwrite
     * what the user is typing.
     */
    public void setTextSafely(String text) {
        if(!keyboardEnabled || !customKeyboard.isShown()) {
            setText(text);
        }
    }

    /**
     * Clearing focus and the first-key flag means the next opening again starts by replacing the
     * shown value.
     */
    @Override
    public void onKeyboardDismiss() {
        clearFocus();
        didChangeValue = false;
    }

    @Override
    public void onClick(View v) {
        if (customKeyboard != null && !customKeyboard.isShown()) {
            customKeyboard.show();
        }
    }

    private void setSelectionAtTheEnd(){
        boolean noTextInField = TextUtils.isEmpty(getText() != null ? getText().toString() : "");
        if(!noTextInField) {
            // Posted so the selection is applied after the current message is handled, in addition
            // to the immediate selection done in setText.
            this.post(() -> setSelection((getText() != null ? getText().toString() : "").length()));
        }
    }

    /**
     * Focus drives visibility: losing it hides the popup and resets the session, and gaining it
     * opens the popup if it is closed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus && customKeyboard != null && customKeyboard.isShown()) {
            customKeyboard.hide();
            didChangeValue = false;
        }
        if(hasFocus && customKeyboard != null && !customKeyboard.isShown()) {
            customKeyboard.show();
        }
    }

    /**
     * Every setText, including calls from the superclass, moves the cursor to the end of the new
     * text.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        setSelection(text.length());
    }

    public void setOnKeyClickedListener(GameControlsController.GameCommandsSeekBarListener keyListener) {
        this.listener = keyListener;
    }

    /**
     * Does nothing when passed false; it does not undo the focusable state or the listeners set by
     * an earlier true call.
     */
    private void initKeyboard() {
        if (keyboardEnabled) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            setClickable(true);

            // Stops the system soft keyboard from opening on focus, which leaves the popup as the
            // only input.
            removeKeyboard();

            setOnFocusChangeListener(this);
            setOnClickListener(this);
        }
    }

    /**
     * Without attributes no keyboard is created, so customKeyboard stays null and the click and
     * focus handlers do nothing.
     */
    private void setCustomKeyboard(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomKeyboardEditText);
            final ClassLoader classLoader = getContext().getClassLoader();

            // Keyboard class name attribute of the CustomKeyboardEditText styleable
            final String keyboardClassName = a.getString(7);

            try {
                final Class<?> customKeyboardClass = classLoader.loadClass(keyboardClassName);

                // The named class must have a (StockActivity, AttributeSet) constructor and be a
                // CustomKeyboard; any failure in loading, construction or the cast is rethrown as
                // IllegalArgumentException.
                final Constructor constructor = customKeyboardClass.getDeclaredConstructor(StockActivity.class, AttributeSet.class);
                final Object customKeyboardObj = constructor.newInstance(getActivity(), attrs);
                customKeyboard = (CustomKeyboard) customKeyboardObj;

                customKeyboard.setCallback(CustomKeyboardEditText.this);
            } catch (Exception e) {
                throw new IllegalArgumentException("Must add keyboard class!");
            }

            a.recycle();
        }
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity and casts it to StockActivity; it
     * returns null when the chain holds no Activity.
     */
    private StockActivity getActivity() {
        Activity activity = null;
        Context context = getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return (StockActivity) activity;
    }

    private void removeKeyboard() {
        setShowSoftInputOnFocus(false);
    }

}
