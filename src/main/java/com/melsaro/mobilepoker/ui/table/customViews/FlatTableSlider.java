/*
 * Draws a straight slider track, horizontal or vertical, on top of the base table slider and maps
 * touch positions to a percentage. init reads the orientation and padding attributes, and
 * onSizeChanged places the track line in rectF. updateSliderState turns a touch into progress, and
 * onDraw splits the track into a progress segment and a background segment that meet at the thumb.
 * rectF, the paints, the thumb and sliderStateController belong to PokerTableSlider and are shared
 * with it.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.melsaro.mobilepoker.R;

public class FlatTableSlider extends PokerTableSlider {

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private boolean isLandscape;

    public FlatTableSlider(Context context) {
        super(context);
        init(context, null);
    }

    public FlatTableSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlatTableSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        // Round caps give both track segments rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlatTableSlider);
        paddingLeft = a.getColor(2, 0);
        paddingRight = a.getColor(3, 0);
        paddingTop = a.getInteger(4, 0);
        paddingBottom = a.getInteger(1, 0);

        // The orientation attribute defaults to landscape; an integer getByValue does not know
        // returns null and so selects portrait.
        isLandscape = FlatTableSliderOrientation.getByValue(a.getInteger(0, FlatTableSliderOrientation.ORIENTATION_LANDSCAPE.getValue())) == FlatTableSliderOrientation.ORIENTATION_LANDSCAPE;

        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Landscape gives a horizontal line across the middle of the height, shortened by the left
        // and right padding; portrait gives a vertical line down the middle of the width, inset by
        // the top and bottom padding.
        if (isLandscape)
            rectF.set(paddingLeft, h / 2 + paddingTop, w - paddingRight, h / 2 + paddingBottom);
        else
            rectF.set(w / 2, paddingTop, w / 2, h - paddingBottom);

        // rectF is set before the base class handles the new size.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void updateSliderState(int x, int y) {
        boolean mightConsumeEvent;
        // Cleared on every call and set true only when the touch passes the bounds check below.
        consumedEvent = false;
        if (isLandscape) {
            mightConsumeEvent = (getRight() > x && getLeft() < x) | getTop() < y && getBottom() > y;
            if (!mightConsumeEvent)
                return;
            consumedEvent = true;
            // Progress is x as a share of the track's right end: with rectF.right 400, x 100 gives
            // 25.
            if (rectF.right >= x && x >= 0)
                setProgress(x * 100 / rectF.right);
        } else {
            mightConsumeEvent = getLeft() + x < getRight() | getTop() + y < getBottom();
            if (!mightConsumeEvent)
                return;
            consumedEvent = true;
            // Inverted so the top of the track is 100 percent: with rectF.bottom 400, y 100 gives
            // 75.
            if (rectF.bottom >= y && y >= 0)
                setProgress(100f - y * 100 / rectF.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int stop;
        // stop is the unfilled length measured from the far end: landscape with rectF.right 400 at
        // 25 percent gives 400 - 100 = 300.
        if (isLandscape)
            stop = (int) (rectF.right - (double) rectF.right * sliderStateController.getCurrentPercent() / 100.0);
        else
            stop = (int) (rectF.bottom - (double) rectF.bottom * sliderStateController.getCurrentPercent() / 100.0);

        if (stop < 0)
            stop = 0;

        // Keeps the split point from running past the end of the track.
        if (!isLandscape && rectF.top + stop > rectF.bottom)
            stop = (int) rectF.bottom - paddingTop;
        else if (isLandscape && rectF.left + stop > rectF.right)
            stop = (int) rectF.right - paddingLeft;

        // Length of the filled part from the padded start: continuing the example with paddingLeft
        // 20, 400 - 20 - 300 = 80, so both segments meet at x 100.
        int topToBottomStop;
        if (!isLandscape)
            topToBottomStop = (int) rectF.bottom - paddingTop - stop;
        else
            topToBottomStop = (int) rectF.right - paddingLeft - stop;

        // Progress runs from the start to the split point, the left part in landscape and the
        // lower part in portrait, and the background covers the rest.
        canvas.drawLine(rectF.left, rectF.top + (isLandscape ? 0 : stop), rectF.right - (isLandscape ? stop : 0), rectF.bottom, progressPaint);
        canvas.drawLine(rectF.left + (isLandscape ? topToBottomStop : 0), rectF.top, rectF.right, rectF.bottom - (isLandscape ? 0 : topToBottomStop), backgroundPaint);

        if (!isLandscape) {
            // The thumb is centred near the split point, shifted by half its size.
            thumbPoint.y = thumbSize / 2 + stop;
            thumbPoint.x = (int) rectF.left;
        } else {
            thumbPoint.y = (int) rectF.top;
            thumbPoint.x = thumbSize / 2 + topToBottomStop;
        }

        thumbImage.setBounds(thumbPoint.x - thumbSize / 2, thumbPoint.y - thumbSize / 2, thumbPoint.x + thumbSize / 2, thumbPoint.y + thumbSize / 2);
        thumbImage.draw(canvas);

        // Reports the current pot on every redraw while it is above zero, not only when the value
        // changes.
        if (sliderListener != null && sliderStateController.getCurrentPot() > 0)
            sliderListener.onCustomSliderProgressChanged(getContext(), sliderStateController.getCurrentPot());
    }


}
