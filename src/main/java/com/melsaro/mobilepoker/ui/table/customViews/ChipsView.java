/*
 * Shows a chip image with a balance label and slides itself between screen positions. A
 * constructor reads the optional inverse attribute, then inflates one of two layouts into this
 * view and keeps the balance text view for setBalance. The two move methods measure this view and
 * a target view on screen. They then run a 500 ms translation to or from the target, notifying a
 * listener if one was set beforehand.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class ChipsView extends LinearLayout {
    /**
     * Length in milliseconds of both move animations.
     */
    private static final long ANIMATION_DURATION = 500;

    private boolean inverse;
    private final long animationDuration = 500;

    private AppCompatTextView balance;
    private Animation.AnimationListener animationListener;

    public ChipsView(Context context) {
        super(context);
        initializeViews(context);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initializeViews, because inverse decides which layout gets inflated; the
        // context-only constructor skips it and so always gets the normal layout.
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    public ChipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        // inverse false chooses chips_layout and true chooses chips_layout_inverse; both must
        // contain chipsBalance and chipsChip for the lookups below.
        if (!inverse)
            view = inflater.inflate(R.layout.chips_layout, this);
        else
            view = inflater.inflate(R.layout.chips_layout_inverse, this);

        balance = view.findViewById(R.id.chipsBalance);

        View chips = view.findViewById(R.id.chipsChip);
        chips.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chip, context.getTheme()));
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipsView);

        // Index 0 of the ChipsView styleable; when the attribute is absent the view is not
        // inverse.
        inverse = a.getBoolean(0, false);
        a.recycle();
    }

    public void setBalance(String balance) {
        this.balance.setText(balance);
    }

    public void moveToViewAnimation(View dest) {
        int[] offset1 = new int[2];
        int[] offset2 = new int[2];

        dest.getLocationOnScreen(offset1);
        this.getLocationOnScreen(offset2);

        // Offsets are the target minus this view on screen, so the view slides from its own place
        // onto the target: at (100, 200) with the target at (300, 50) it moves by (200, -150).
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                offset1[0] - offset2[0], 0, offset1[1] - offset2[1]);

        translateAnimation.setDuration(ANIMATION_DURATION);
        // Without fill-after the view jumps back to its laid-out position when the animation ends.
        translateAnimation.setFillAfter(false);

        if (animationListener != null)
            translateAnimation.setAnimationListener(animationListener);

        startAnimation(translateAnimation);
    }

    public void moveFromViewAnimation(View dest) {
        int[] offset1 = new int[2];
        int[] offset2 = new int[2];

        dest.getLocationOnScreen(offset1);
        this.getLocationOnScreen(offset2);

        // Reverse of moveToViewAnimation: the view starts displaced onto the target and ends at
        // its own position.
        TranslateAnimation translateAnimation = new TranslateAnimation(offset1[0] - offset2[0],
                0, offset1[1] - offset2[1], 0);

        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setFillAfter(false);


        if (animationListener != null)
            translateAnimation.setAnimationListener(animationListener);

        startAnimation(translateAnimation);
    }

    /**
     * Only animations started after this call pick up the listener; passing null stops later ones
     * from getting one.
     */
    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
