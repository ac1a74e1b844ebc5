/*
 * Shows a randomly chosen theme GIF at a random height over a screen, repeating on a timer.
 * initView must run first to add a full-size FrameLayout holding one ImageView to the root view.
 * updateData then loads every GIF listed for the given location once and schedules a task on a
 * single background thread. Each run posts to the main thread, moves the ImageView, shows the GIF
 * and empties the view when a loop completes. cancelAnimation shuts the scheduler down, and Null
 * skips both setup steps.
 */
package com.melsaro.mobilepoker.theme.ui.anim;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

public class ThemeAnimationUIController extends StockUIController<AnimationLocation> {
    /**
     * Wait in milliseconds before the first run.
     */
    private static final long START_DELAY = 2000;
    /**
     * Gap in milliseconds between the end of one run and the start of the next; a run only posts
     * to the main thread and returns, so this gap does not wait for the GIF to finish.
     */
    private static final long PLAY_DELAY = 5000;

    private ImageView animationView;

    /**
     * One background thread only keeps time; all view work is posted through mainHandler.
     */
    private final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    private final ArrayList<GifDrawable> availableAnimations = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the scheduler thread and hands the work to the main thread, since views may only be
     * touched there.
     */
    private final Runnable animation = () -> mainHandler.post(() -> {
        GifDrawable randomAnimationDrawable = randomAnimation();

        moveAnimationViewToRandomPlace(randomAnimationDrawable.getIntrinsicHeight());

        animationView.setImageDrawable(randomAnimationDrawable);

        // When a loop of the GIF completes, the view is emptied and the drawable is stopped and
        // rewound, so a later random pick plays it from the first frame.
        randomAnimationDrawable.addAnimationListener(loopNumber -> {
            animationView.setImageDrawable(null);
            randomAnimationDrawable.stop();
            randomAnimationDrawable.reset();
        });

        randomAnimationDrawable.start();
    });

    public ThemeAnimationUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void initView(View rootView) {
        // The ImageView sits in a full-size FrameLayout so the top margin set in
        // moveAnimationViewToRandomPlace places it vertically over the screen; rootView must be a
        // ViewGroup or the cast throws.
        animationView = new ImageView(stockActivity);

        FrameLayout wrapper = new FrameLayout(stockActivity);
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        wrapper.addView(animationView);

        ((ViewGroup) rootView).addView(wrapper);
    }

    @Override
    public void updateData(AnimationLocation animationLocation) {
        // A non-empty cache means a location was already loaded, so a second call throws; a null
        // location, or one that yields no GIFs, leaves the cache empty and the call may be
        // repeated.
        if (!availableAnimations.isEmpty()) {
            throw new IllegalStateException("Animation location can be set only once!");
        }
        if (animationLocation == null) {
            return;
        }

        cacheAllAnimations(animationLocation);

        // With nothing cached no task is scheduled, because randomAnimation would call nextInt(0)
        // and throw.
        if (availableAnimations.isEmpty()) {
            return;
        }

        // First run after 2 s, then 5 s after each run returns.
        executorService.scheduleWithFixedDelay(animation, START_DELAY, PLAY_DELAY, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops further scheduled runs; a GIF already playing keeps playing, and a shut-down executor
     * cannot be started again.
     */
    public void cancelAnimation() {
        executorService.shutdown();
    }

    /**
     * Loads one GifDrawable per name the resources list for the location; a null list leaves the
     * cache empty.
     */
    private void cacheAllAnimations(AnimationLocation animationLocation) {
        List<String> animations = stockActivity.getResources().getThemeAnimations(animationLocation);
        if(animations != null) {
            for (String name : animations) {
                availableAnimations.add(stockActivity.getResources().getGifDrawable(name));
            }
        }
    }

    /**
     * Uniform pick over indexes 0 to size − 1, so the cache must hold at least one GIF.
     */
    private GifDrawable randomAnimation() {
        Random random = new Random();
        return availableAnimations.get(random.nextInt(availableAnimations.size()));
    }

    /**
     * The view spans the full width and wraps its height; only its top margin changes, keeping the
     * GIF's top between 0 and display height minus GIF height.
     */
    private void moveAnimationViewToRandomPlace(int animationHeight) {
        Random random = new Random();
        DisplayMetrics metrics = new DisplayMetrics();
        stockActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // nextInt needs a positive bound, so the bound is kept at least 1 and a GIF as tall as
        // the display sits at the top. For example, 1920 − 300 gives margins 0..1619.
        int displayHeight = metrics.heightPixels;

        //from 0 to (display height - animation height)
        int yMargin = random.nextInt(Math.max(1, displayHeight - animationHeight));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.setMargins(0, yMargin, 0, 0);

        animationView.setLayoutParams(layoutParams);
    }

    /**
     * Built without an activity; initView and updateData do nothing, so no view is added and
     * nothing is scheduled.
     */
    public static class Null extends ThemeAnimationUIController {
        public Null() {
            super(null);
        }

        @Override
        public void initView(View rootView) {

        }

        @Override
        public void updateData(AnimationLocation animationLocation) {

        }
    }
}
