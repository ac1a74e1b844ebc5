/*
 * Inflates the rebuy layout into itself and exposes its one text view; setText and getText write
 * and read that label, with getText returning the current text as a plain String.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class PlayerRebuyView extends FrameLayout {
    private PokerTextView rebuy;

    public PlayerRebuyView(Context context) {
        super(context);
        init(context);
    }

    public PlayerRebuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerRebuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.player_rebuy_layout, this);

        // rebuy_text must exist in player_rebuy_layout, or both accessors throw on a null
        // reference.
        rebuy = view.findViewById(R.id.rebuy_text);
    }

    public void setText(String text) {
        rebuy.setText(text);
    }

    public String getText() {
        return rebuy.getText().toString();
    }
}
