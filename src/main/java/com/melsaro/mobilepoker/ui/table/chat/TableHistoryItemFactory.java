/*
 * Builds the history list's rows for a RecyclerView, picking the holder by item type: a bare View
 * for the empty-list type and an inflated text row for every other type.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * One text row per table log event, and a blank row while the log is empty.
 */
public class TableHistoryItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        if (itemType == RecyclerItemType.EMPTY_LIST) {
            // The empty log's placeholder row stays blank: only ItemViewHolder rows get an event.
            return new HiddenItemViewHolder(new View(parent.getContext()));
        }
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row take its layout params from it.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_history_item_layout, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor; findViewById returns null when the layout has no
         * R.id.textView.
         */
        public PokerTextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }
}
