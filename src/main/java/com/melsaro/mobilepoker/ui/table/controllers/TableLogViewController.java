/*
 * Shows the table event log in a RecyclerView, keeps it following new events while the user is
 * near the bottom, and shows a scroll-to-bottom button when the user is further up. initView
 * creates the adapter and must run before addLogEvent or restoreLogEvents. The Null subclass turns
 * all three methods into no-ops.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.table.chat.TableHistoryItemFactory;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class TableLogViewController {
    /**
     * The button shows when the last visible index is below item count minus 5, e.g. with 20
     * items, index 14 shows it (14 < 15) and index 15 hides it.
     */
    private static final int SCROLL_TO_BOTTOM_THRESHOLD = 5;
    private RecyclerView tableHistoryRecyclerView;
    private final ItemHolderFactory itemHolderFactory = new TableHistoryItemFactory();
    private ImageView scrollToBottomImageView;
    private ListRecyclerAdapter<LogEvent> recyclerAdapter;
    /**
     * Only TableHistoryItemFactory.ItemViewHolder holders get the event text; other holder types
     * are left unbound.
     */
    private final AbstractRecyclerViewBinder<LogEvent> viewBinder = new AbstractRecyclerViewBinder<LogEvent>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, LogEvent event, int position) {
            if (holder instanceof TableHistoryItemFactory.ItemViewHolder) {
                TableHistoryItemFactory.ItemViewHolder itemHolder = (TableHistoryItemFactory.ItemViewHolder) holder;
                itemHolder.textView.setText(event.getTextRepresentation(itemHolder.textView.getContext()));
            }
        }
    };

    public void initView(View view) {
        recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);
        tableHistoryRecyclerView = view.findViewById(R.id.tableHistoryRecyclerView);
        scrollToBottomImageView = view.findViewById(R.id.scrollToBottomImageView);
        tableHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        tableHistoryRecyclerView.setAdapter(recyclerAdapter);

        tableHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int xPos, int yPos) {
                displayScrollButton(recyclerView);
            }
        });

        // Scrolls smoothly to the last item in the adapter.
        scrollToBottomImageView.setOnClickListener(v -> tableHistoryRecyclerView.smoothScrollToPosition(recyclerAdapter.size() - 1));
    }

    private void displayScrollButton(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != null && recyclerView.getLayoutManager() != null
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findLastVisibleItemPosition() < recyclerView.getAdapter().getItemCount() - SCROLL_TO_BOTTOM_THRESHOLD) {
                AndroidUtil.showView(scrollToBottomImageView);
            } else {
                AndroidUtil.hideView(scrollToBottomImageView);
            }
        }
    }

    /**
     * After the append, the check size - 2 is true when the previous last item was visible. For
     * example, with 10 items and index 8 visible, the list follows the new event.
     */
    public void addLogEvent(LogEvent logEvent) {
        recyclerAdapter.getList().add(logEvent);

        // The first item triggers a full refresh, and later items trigger only an insert notice at
        // the end.
        if (recyclerAdapter.size() > 1) {
            recyclerAdapter.notifyItemInserted(recyclerAdapter.size() - 1);
        } else {
            recyclerAdapter.notifyDataSetChanged();
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) tableHistoryRecyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= recyclerAdapter.size() - 2) {
            if (recyclerAdapter.size() > 0) {
                tableHistoryRecyclerView.smoothScrollToPosition(recyclerAdapter.size() - 1);
            }
        }

        // Recomputed here because new items can push the visible position past the threshold
        // without any scroll event.
        displayScrollButton(tableHistoryRecyclerView);
    }

    /**
     * The adapter gets a fresh ArrayList copy, so the caller's list stays separate. The view then
     * jumps straight to the last entry, without animation.
     */
    public void restoreLogEvents(List<LogEvent> logEvents) {
        recyclerAdapter.notify(new ArrayList<>(logEvents));
        if (logEvents.size() > 0) {
            tableHistoryRecyclerView.scrollToPosition(recyclerAdapter.size() - 1);
        }
    }

    public static class Null extends TableLogViewController {
        @Override
        public void initView(View view) {

        }

        @Override
        public void addLogEvent(LogEvent logEvent) {

        }

        @Override
        public void restoreLogEvents(List<LogEvent> logEvents) {

        }
    }
}
