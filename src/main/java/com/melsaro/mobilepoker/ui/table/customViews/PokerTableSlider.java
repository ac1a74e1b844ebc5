/*
 * Abstract base for a custom touch slider whose value lives in a SliderStateController: the
 * setters pass min, max, step and progress to that controller and redraw, while the concrete
 * subclass decides in updateSliderState how a touch position maps to a new state. Touch handling
 * starts on ACTION_DOWN and keeps following ACTION_MOVE only after the subclass has claimed the
 * gesture through consumedEvent. Paints and the thumb drawable are configured from styled
 * attributes in init, which none of the constructors here call, so they stay at their defaults
 * until init runs.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.controllers.GameControlsController;

public abstract class PokerTableSlider extends View {

    protected Drawable thumbImage;
    protected GameControlsController.GameCommandsSeekBarListener sliderListener;
    protected int thumbSize;
    private boolean enabled = true;
    /**
     * Only subclasses set this flag; it decides both whether moves are tracked and what
     * onTouchEvent returns, and this class never resets it between gestures.
     */
    protected boolean consumedEvent = false;
    protected final RectF rectF = new RectF();
    protected final Paint progressPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();
    protected final Point thumbPoint = new Point();
    protected SliderStateController sliderStateController = new SliderStateController();

    public PokerTableSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerTableSlider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PokerTableSlider(Context context) {
        super(context);
    }

    public void setMax(long max) {
        sliderStateController.setMax(max);
    }

    public void setMin(long min) {
        sliderStateController.setMin(min);
    }

    public void setSegmentValue(long segmentValue) {
        sliderStateController.setSegmentValue(segmentValue);
    }

    /**
     * The controller throws for values outside 0 to 100, so an invalid value never reaches the
     * redraw.
     */
    public void setProgress(double currentItemProgress) {
        sliderStateController.setProgress(currentItemProgress);
        invalidate();
    }

    /**
     * Skips the redraw when the pot has not changed; otherwise the controller recomputes the
     * percent from the new pot.
     */
    public void setCurrentPot(long currentPot) {
        if (currentPot == sliderStateController.getCurrentPot()) {
            return;
        }

        sliderStateController.setCurrentPot(currentPot);
        invalidate();
    }

    public void setOnSeekBarChangeListener(GameControlsController.GameCommandsSeekBarListener listener) {
        this.sliderListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reads its own flag kept by setEnabled; returning false leaves the event unconsumed by
        // this view.
        if (!enabled) {
            return false;
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateSliderState((int) e.getX(), (int) e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is followed only if the earlier down or move left consumedEvent true, so
                // a drag the subclass did not claim on touch-down is ignored.
                if (consumedEvent) {
                    updateSliderState((int) e.getX(), (int) e.getY());
                }
                break;
            default:
        }
        return consumedEvent;
    }

    protected abstract void updateSliderState(int x1, int y1);

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PokerTableSlider);
        thumbImage = a.getDrawable(7);
        thumbSize = a.getInteger(8, -1);
        int backgroundColor = a.getColor(0, -1);
        int progressColor = a.getColor(5, 0xFFFFFFFF);
        int strokeWidth = a.getInteger(6, -1);
        // Every attribute is copied into a local before recycling, because the TypedArray must not
        // be used after recycle.
        a.recycle();

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        // Falls back to a bundled pointer drawable when the attributes give no thumb image.
        if (thumbImage == null) {
            thumbImage = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.bottom_bar_slider_pointer, context.getTheme());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }
}
