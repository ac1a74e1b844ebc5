/*
 * A circular progress ring drawn as two stroked arcs on an inset rectangle: one coloured arc for
 * the done part and one for the rest. setPercent stores the value and invalidates, and onDraw
 * turns it into angles. The inset comes from a static field that every instance overwrites in
 * init.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.mobilepoker.R;

public class RoundedProgressBar extends View {
    /**
     * Static and rewritten from the same dimension resource by each instance's init, so all
     * instances share one value.
     */
    public static int PADDING_INNER_CIRCLE;
    public static final float DEGREES_IN_CIRCLE = 360f;

    protected final Paint foregroundPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();

    private int percent = 0;

    private final RectF rect = new RectF();

    public RoundedProgressBar(Context context) {
        super(context);
        init(context);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setupPaint(context, 3, foregroundPaint, R.color.lobby_occupied_seat_color);
        setupPaint(context, 3, backgroundPaint, R.color.lobby_empty_seat_color);
        PADDING_INNER_CIRCLE = (int)context.getResources().getDimension(R.dimen.padding_inner_circle);
    }

    /**
     * The stroke width is in pixels, and both paints use 3.
     */
    private void setupPaint(Context context, int width, Paint paint, int color) {
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(context.getResources().getColor(color));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The value is not clamped, and onDraw assumes 0 to 100.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses 0-based local bounds, since the canvas is in this view's own coordinates.
        rect.set(PADDING_INNER_CIRCLE
                , PADDING_INNER_CIRCLE
                , this.getWidth() - PADDING_INNER_CIRCLE
                , this.getHeight() - PADDING_INNER_CIRCLE);

        // Progress arc starts at the top (12 o'clock) and the remainder is drawn after it
        float percentAngle = ((float) percent * (DEGREES_IN_CIRCLE / 100f));
        // For example, percent 25 gives 90 degrees. The foreground arc runs from -90 to 0, and the
        // background then sweeps the other 270 degrees.
        canvas.drawArc(rect, -90, percentAngle, false, foregroundPaint);
        // Sweeps the remaining degrees from where the progress ends.
        canvas.drawArc(rect, -90 + percentAngle, DEGREES_IN_CIRCLE - percentAngle, false, backgroundPaint);
    }
}
