/*
 * Draws a ring of equal arcs with small gaps between them. On the inner ring the first
 * fullSections arcs use the foreground colour and the rest use the background colour. On the outer
 * ring, waitingSections arcs are drawn in the waiting colour. setNumberOfSections replaces all
 * three counts and redraws, and onDraw takes the arc size from totalSections only, so the outer
 * arcs line up with the inner ones.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.mobilepoker.R;

public class RoundedSectionProgressBar extends View {

    public static final float DEGREES_IN_CIRCLE = 360f;
    private final static float DIVIDER_ANGLE = 7f;
    /**
     * These paddings are static and every instance's init rewrites them, so all instances share
     * the values read last.
     */
    public static int PADDING_INNER_CIRCLE;
    public static int PADDING_OUTER_CIRCLE;
    protected final Paint foregroundPaint = new Paint();
    protected final Paint waitingPaint = new Paint();
    protected final Paint backgroundPaint = new Paint();
    private int totalSections = 5;
    private int fullSections = 2;
    private int waitingSections = 3;
    private final RectF rect = new RectF();

    public RoundedSectionProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public RoundedSectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedSectionProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The stroke width of 3 is in pixels, because Paint uses it unscaled.
        setupPaint(context, 3, foregroundPaint, R.color.lobby_occupied_seat_color);
        setupPaint(context, 3, waitingPaint, R.color.lobby_waiting_seat_color);
        setupPaint(context, 3, backgroundPaint, R.color.lobby_empty_seat_color);
        PADDING_INNER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_inner_circle);
        PADDING_OUTER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_outer_circle);
    }

    private void setupPaint(Context context, int width, Paint foregroundPaint, int pColor) {
        foregroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        foregroundPaint.setColor(context.getResources().getColor(pColor));
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setStrokeWidth(width);
        foregroundPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The counts are not checked against each other; if fullSections exceeds totalSections, every
     * inner arc is simply drawn full.
     */
    public void setNumberOfSections(int fullSections, int totalSections, int waitingSections) {
        this.fullSections = fullSections;
        this.totalSections = totalSections;
        this.waitingSections = waitingSections;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getLeft and getTop are in parent coordinates, while drawArc works in this view's own
        // coordinates. The rect is therefore built from this view's own width and height.
        rect.set(PADDING_INNER_CIRCLE, PADDING_INNER_CIRCLE,
                getWidth() - PADDING_INNER_CIRCLE, getHeight() - PADDING_INNER_CIRCLE);

        //for example, 5 sections will have an angle of 72° for a full turn and a sweep of 65° (to add space between the sections).
        float sweepTemp = (DEGREES_IN_CIRCLE / totalSections) - DIVIDER_ANGLE;

        // draw colored sections
        for (int i = 0; i < totalSections; i++) {
            // Each arc starts half a gap after the top of the circle (-90°) and then steps one
            // slot at a time; with 5 sections the starts are -86.5°, -14.5°, 57.5° and so on.
            float startAngleTemp = (-90 + (DIVIDER_ANGLE / 2f)) + (i * (sweepTemp + DIVIDER_ANGLE));

            //fg
            if (i < fullSections) {
                canvas.drawArc(rect, startAngleTemp, sweepTemp, false, foregroundPaint);
            } else {
                canvas.drawArc(rect, startAngleTemp, sweepTemp, false, backgroundPaint);
            }
        }

        // The outer ring reuses sweepTemp and the same start formula, so the n-th waiting arc has
        // the same angles as the n-th inner arc.
        rect.set(PADDING_OUTER_CIRCLE, PADDING_OUTER_CIRCLE,
                getWidth() - PADDING_OUTER_CIRCLE, getHeight() - PADDING_OUTER_CIRCLE);

        // draw waiting sections
        for (int i = 0; i < waitingSections; i++) {
            float startAngleTemp = (-90 + (DIVIDER_ANGLE / 2f)) + (i * (sweepTemp + DIVIDER_ANGLE));
            canvas.drawArc(rect, startAngleTemp, sweepTemp, false, waitingPaint);
        }
    }

}
