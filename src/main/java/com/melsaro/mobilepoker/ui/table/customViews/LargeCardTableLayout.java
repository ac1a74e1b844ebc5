/*
 * Overlaps up to seven card children in a row and clips each covered card so that only its visible
 * strip is drawn. drawChild shifts each card right by half the chopped width per position. When
 * more than one CardView is visible, it clips the covered cards, and checkVisibleChildrenCount
 * supplies that count on every draw.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melsaro.mobilepoker.R;

public class LargeCardTableLayout extends FrameLayout {
    float choppedCardViewWidth;

    public LargeCardTableLayout(Context context) {
        super(context);
        init(context);
    }

    public LargeCardTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LargeCardTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With a visible-area dimension of 60 px the chopped width is 100 px, and cards sit 50 px
        // apart.
        choppedCardViewWidth = context.getResources().getDimension(R.dimen.big_card_visible_area) * 5f / 3f;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Saving here lets restoreToCount undo this child's translation and clip, so neither
        // carries over to the next child.
        int save = canvas.save();

        // Only the child's top and bottom are used, so the clip limits width only.
        float x1 = (child.getTop());
        float x2 = (child.getBottom());

        // Children whose IDs are not card1 to card7 keep index 0 and no shift, and are clipped
        // whenever more than one card is visible.
        float clipWidth = choppedCardViewWidth;
        int index = 0;

        switch (child.getId()) {
            case R.id.card1:
                clipWidth = choppedCardViewWidth;
                index = 1;
                break;
            case R.id.card2:
                canvas.translate((int) (choppedCardViewWidth * 0.5), 0);
                clipWidth = choppedCardViewWidth;
                index = 2;
                break;
            case R.id.card3:
                canvas.translate((int) (choppedCardViewWidth * 1f), 0);
                clipWidth = choppedCardViewWidth;
                index = 3;
                break;
            case R.id.card4:
                canvas.translate((int) (choppedCardViewWidth * 1.5), 0);
                clipWidth = choppedCardViewWidth;
                index = 4;
                break;
            case R.id.card5:
                canvas.translate((int) (choppedCardViewWidth * 2f), 0);
                clipWidth = choppedCardViewWidth;
                index = 5;
                break;
            case R.id.card6:
                canvas.translate((int) (choppedCardViewWidth * 2.5), 0);
                clipWidth = choppedCardViewWidth;
                index = 6;
                break;
            case R.id.card7:
                canvas.translate((int) (choppedCardViewWidth * 3f), 0);
                // The seventh card is clipped at its own right edge rather than at the chopped
                // width.
                clipWidth = child.getRight();
                index = 7;
                break;
        }

        int visibleChildrenCount = checkVisibleChildrenCount();
        // A card is clipped only if its index is below the visible count: with three visible
        // cards, cards 1 and 2 are cut to the chopped width and card 3 draws whole.
        if (visibleChildrenCount > 1 && (index < visibleChildrenCount))
            canvas.clipRect(0, x1, clipWidth, x2);

        boolean ret = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);

        return ret;
    }

    /**
     * Counts only CardView children that are VISIBLE; INVISIBLE and GONE ones are left out.
     */
    private int checkVisibleChildrenCount() {
        int visibleCount = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof CardView) {
                CardView cardView = (CardView) child;
                if (cardView.getVisibility() == VISIBLE)
                    visibleCount++;
            }
        }

        return visibleCount;
    }
}
