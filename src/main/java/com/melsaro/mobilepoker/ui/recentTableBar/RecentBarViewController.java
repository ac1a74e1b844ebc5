/*
 * Drives the recent-tables strip of a StockActivity: init finds the RecyclerView and attaches a
 * ListRecyclerAdapter built from RecentTableHolderFactory and a binder, updateRecentTableBar
 * pushes a new list of RecentTablesData and sets the strip's visibility, and onBind styles each
 * row from its flags. Tapping a row, or moving to the next or previous table, sends a
 * LocalSwitchTableRequest for that table's id and then opens PokerTableActivity. The active entry
 * is the first one whose isActive is true, and it is the anchor for both scrolling and
 * next/previous moves. The Null subclass lets callers hold a controller that never touches an
 * activity.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;

import java.util.List;

public class RecentBarViewController {

    private final StockActivity stockActivity;
    /**
     * Assigned only in init, so init must run before scrollToActiveTable or updateRecentTableBar,
     * which both dereference it.
     */
    private RecyclerView recyclerView;
    private final ListRecyclerAdapter<RecentTablesData> recyclerAdapter;
    /**
     * Sets what an empty list does: true hides the strip with GONE so it takes no layout space,
     * false uses INVISIBLE so its space is kept.
     */
    private final boolean shouldBeGoneIfEmpty;

    public RecentBarViewController(boolean shouldBeGoneIfEmpty, StockActivity stockActivity) {
        this.shouldBeGoneIfEmpty = shouldBeGoneIfEmpty;
        this.stockActivity = stockActivity;

        // The binder only handles ItemViewHolder; header or empty holders that the factory can
        // create are left as they are.
        AbstractRecyclerViewBinder<RecentTablesData> binder = new AbstractRecyclerViewBinder<RecentTablesData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecentTablesData data) {
                if (viewHolder instanceof RecentTableHolderFactory.ItemViewHolder) {
                    onBind((RecentTableHolderFactory.ItemViewHolder) viewHolder, data);
                }
            }
        };
        recyclerAdapter = new ListRecyclerAdapter<>(new RecentTableHolderFactory(), binder);
    }

    public void init() {
        recyclerView = stockActivity.findViewById(R.id.recent_table_list_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBind(RecentTableHolderFactory.ItemViewHolder holder, RecentTablesData data) {
        final int backgroundDrawableIndex = data.isActive()
                ? R.drawable.top_bar_preview_active
                : R.drawable.top_bar_preview_inactive;

        // Badges appear only on tables other than the active one; the my-turn badge also needs my
        // turn, no sit-out and a non-null card list, so an inactive my-turn table with an empty
        // card list shows the badge next to its table name.
        final boolean isAddOnNotificationEnabled = data.isAddOnActive() && !data.isActive();

        final boolean isMyTurnNotificationEnabled = !data.isActive()
                && data.isMyTurn()
                && !data.isSitOut()
                && data.getCardDatas() != null;

        holder.backgroundImage.setBackground(ResourcesCompat.getDrawable(holder.backgroundImage.getContext().getResources(), backgroundDrawableIndex, null));
        holder.foldOverlay.setVisibility(data.isFold() ? View.VISIBLE : View.INVISIBLE);
        holder.myTurnNotification.setVisibility(isMyTurnNotificationEnabled ? View.VISIBLE : View.INVISIBLE);
        holder.addOnNotification.setVisibility(isAddOnNotificationEnabled ? View.VISIBLE : View.INVISIBLE);

        // A null or empty card list shows the table name in place of the scrolling cards and stops
        // the scroller for this holder.
        if (data.getCardDatas() != null && data.getCardDatas().size() != 0) {
            holder.cardContainer.setVisibility(View.VISIBLE);
            holder.tableName.setVisibility(View.GONE);
            holder.autoScroll.start();
            holder.autoScroll.updateData(data.getCardDatas());
        } else {
            holder.cardContainer.setVisibility(View.GONE);
            holder.tableName.setVisibility(View.VISIBLE);
            holder.tableName.setText(data.getTableName());
            holder.autoScroll.stop();
        }

        // The listener is set again on each bind because a recycled holder would otherwise still
        // point at the previous row's data.
        holder.clickView.setOnClickListener(view -> recentTableClicked(data));
    }

    /**
     * The switch request is sent before the table activity is started.
     */
    private void recentTableClicked(RecentTablesData data) {
        stockActivity.sendLocalMessage(LocalSwitchTableRequest.create(data.getTableId()));

        stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, PokerTableActivity.class));
    }

    private void moveToNextOrPreviousTable(boolean isMoveToNext) {
        // With zero or one table there is nowhere else to move.
        if (recyclerAdapter.getList().size() <= 1) return;

        final int activeTableIndex = findActiveTableIndex();

        // Without an active table there is no position to move from, so nothing happens.
        if (activeTableIndex == -1) return;

        final int direction = isMoveToNext ? +1 : -1;

        // Adding the size first keeps the sum non-negative before the modulo, so the move wraps
        // both ways: with 4 tables and the active one at 0, previous gives (0+4-1)%4 = 3, and next
        // from 3 gives (3+4+1)%4 = 0.
        final int indexOfNextTable = (activeTableIndex + recyclerAdapter.getList().size() + direction) % recyclerAdapter.getList().size();

        final RecentTablesData nextTable = recyclerAdapter.getList().get(indexOfNextTable);

        recentTableClicked(nextTable);
    }

    public void moveToNextTable() {
        moveToNextOrPreviousTable(true);
    }

    public void moveToPreviousTable() {
        moveToNextOrPreviousTable(false);
    }

    /**
     * Linear scan returning the first active entry's position, or -1 when none is active or the
     * list is empty.
     */
    private int findActiveTableIndex() {
        for (int i = 0; i < recyclerAdapter.getList().size(); i++) {
            RecentTablesData recentTableData = recyclerAdapter.getList().get(i);
            if (recentTableData.isActive()) return i;
        }
        return -1;
    }

    public void scrollToActiveTable() {
        int index = findActiveTableIndex();
        if (index != -1) recyclerView.scrollToPosition(index);
    }

    /**
     * Scrolling runs after the adapter has been handed the list, and visibility is set last from
     * whether that list is empty.
     */
    public void updateRecentTableBar(List<RecentTablesData> list) {
        recyclerAdapter.notify(list);

        scrollToActiveTable();

        if (list.isEmpty()) {
            recyclerView.setVisibility(shouldBeGoneIfEmpty ? View.GONE : View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built with a null activity, so every public method is overridden to do nothing and neither
     * findViewById nor the activity is ever reached; the constructor still creates the adapter.
     */
    public static class Null extends RecentBarViewController {

        public Null() {
            super(true, null);
        }

        @Override
        public void init() {
            // do nothing
        }

        @Override
        public void moveToNextTable() {
            // do nothing
        }

        @Override
        public void moveToPreviousTable() {
            // do nothing
        }

        @Override
        public void scrollToActiveTable() {
            // do nothing
        }

        @Override
        public void updateRecentTableBar(List<RecentTablesData> list) {
            // do nothing
        }
    }
}
