/*
 * Keeps a table button's label as a primary line and an optional secondary line joined by a
 * newline, and updates each line without losing the other. The type comes from the XML attribute
 * and the override flag is false, though table types still get theme drawables in
 * PokerButton.setBackground.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Locale;

public class PokerTableTwoTextLinesButton extends PokerButton {

    private static final String NEW_LINE = "\n";

    public PokerTableTwoTextLinesButton(Context context, AttributeSet attrs) {
        super(context, attrs, null, false, null);
        init();
    }

    public PokerTableTwoTextLinesButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false, null);
        init();
    }

    private void init() {
        setMaxLines(2);
    }

    public void setTextPrimary(int primaryText) {
        CharSequence text = getText();
        if (text != null) {
            String[] textSplitted = text.toString().split(NEW_LINE);
            if (textSplitted.length > 1) {
                // For example, "Raise\n20" with a new primary string gives "<new>\n20"; anything
                // past the second line is dropped.
                setText(String.format(Locale.getDefault(), "%s%s%s", getContext().getString(primaryText), NEW_LINE, textSplitted[1]));
            } else {
                setText(primaryText);
            }
        } else {
            setText(primaryText);
        }
    }

    public void setTextSecondary(String secondaryText) {
        CharSequence text = getText();
        final String[] textSplitted;
        if (text != null) {
            textSplitted = text.toString().split(NEW_LINE);
        } else {
            textSplitted = null;
        }
        if (textSplitted != null && textSplitted.length > 0) {
            // An empty value, or a zero written as "0", "0.0" or "0.00", removes the second line;
            // for example, "Bet\n5" with "0.00" becomes "Bet".
            if (!TextUtils.isEmpty(secondaryText)
                    && !"0".equals(secondaryText)
                    && !"0.0".equals(secondaryText)
                    && !"0.00".equals(secondaryText)) {
                setText(String.format(Locale.getDefault(), "%s%s%s", textSplitted[0], NEW_LINE, secondaryText));
            } else {
                setText(textSplitted[0]);
            }
        }
    }
}
