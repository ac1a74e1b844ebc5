/*
 * Moves a horizontal RecyclerView back and forth like a marquee. start() posts a runnable on the
 * main thread that smooth-scrolls the list by one list width. A scroll listener reverses the
 * direction one second after the last item, or the first item, becomes fully visible. The stopped
 * flag makes repeated start() calls do nothing, and stop() cancels any pending scroll and drops
 * the runnable. New data goes straight to the adapter.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;

import java.util.List;

public class AutoScrollRecyclerView <T>{

    private final RecyclerView marqueList;
    private final ListRecyclerAdapter<T> scrollAdapter;
    /**
     * Bound to the main looper, so posted scrolls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable scrollRunnable;
    private boolean stopped = true;
    /**
     * Read by scrollRunnable: false scrolls right with a positive dx, true scrolls left with a
     * negative dx.
     */
    private boolean scrollToLeft = false;
    public AutoScrollRecyclerView(Context context, RecyclerView marqueList, ListRecyclerAdapter<T> scrollAdapter) {
        this.scrollAdapter = scrollAdapter;
        this.marqueList = marqueList;
        // The visibility checks below cast to LinearLayoutManager, so this layout manager type has
        // to stay.
        marqueList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        marqueList.setAdapter(scrollAdapter);
    }
    public void updateData(List<T> data) {
        scrollAdapter.notify(data);
    }

    public void start() {
        if(!stopped) return;
        stopped = false;
        // onScrolled fires on every scroll step; testing scrollToLeft makes each end schedule one
        // reversed scroll until the other end is reached.
        marqueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (isLastItemFullyVisible(recyclerView) && !scrollToLeft) {
                    scrollToLeft = true;
                    handler.postDelayed(scrollRunnable, 1000);
                } else if (isFirstItemFullyVisible(recyclerView) && scrollToLeft) {
                    scrollToLeft = false;
                    handler.postDelayed(scrollRunnable, 1000);
                }
            }
        });
        // A list measured at 1080 px moves by 1080 px, or by -1080 px when scrollToLeft is set,
        // over 2000 ms at constant speed.
        scrollRunnable = () -> marqueList.smoothScrollBy((scrollToLeft ? -1 : 1) * marqueList.getMeasuredWidth(), 0, new LinearInterpolator(), 2000);
        // The first scroll is posted at once; later scrolls come from the listener.
        handler.post(scrollRunnable);
    }
    public void stop(){
        stopped = true;
        if(scrollRunnable!=null){
            handler.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
    }
    private boolean isLastItemFullyVisible(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With an empty adapter both sides are -1, because the layout manager reports no position
        // as -1, so this returns true.
        return layoutManager.findLastCompletelyVisibleItemPosition() >= recyclerView.getAdapter().getItemCount()-1;
    }
    private boolean isFirstItemFullyVisible(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

}
