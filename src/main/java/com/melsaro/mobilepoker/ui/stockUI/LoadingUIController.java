/*
 * Adds a timed loading state to the empty-list view of a StockUIController. While waiting, the
 * view shows the loading title and a progress bar. After 15 seconds, or when stopLoadTimer runs,
 * it switches to the no-tables title and hides the bar. Subclasses pass the holder to
 * setUpLoadingView, which starts the timer.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Handler;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public abstract class LoadingUIController<T> extends StockUIController<T> {

    private static final long HIDE_PROGRESS_BAR_MILLIS = 15000;	// 15000 - 15 sec

    private final Handler mainHandler;
    private Runnable emptyViewRunnable;
    private EmptyItemViewHolder emptyItemViewHolder;

    public LoadingUIController(StockActivity activity) {
        super(activity);

        mainHandler = new Handler();
    }

    public void startLoadTimer() {
        // Starts only when a holder exists and the bar is hidden, so a running timer is neither
        // restarted nor doubled.
        if (emptyItemViewHolder != null && emptyItemViewHolder.progressBar.getVisibility() == View.GONE) {
            emptyItemViewHolder.title.setText(R.string.loading_tables_available);
            emptyItemViewHolder.progressBar.setVisibility(View.VISIBLE);
            emptyViewRunnable = () -> {
                emptyItemViewHolder.title.setText(R.string.no_tables_available);
                emptyItemViewHolder.progressBar.setVisibility(View.GONE);
            };
            mainHandler.postDelayed(emptyViewRunnable, HIDE_PROGRESS_BAR_MILLIS);
        }
    }

    public void stopLoadTimer() {
        // Cancels the pending timeout and then applies the same end state at once.
        if (emptyViewRunnable != null) {
            mainHandler.removeCallbacks(emptyViewRunnable);
        }
        if (emptyItemViewHolder != null) {
            emptyItemViewHolder.title.setText(R.string.no_tables_available);
            emptyItemViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    protected void setUpLoadingView(EmptyItemViewHolder emptyViewHolder) {
        this.emptyItemViewHolder = emptyViewHolder;
        startLoadTimer();
    }

}
