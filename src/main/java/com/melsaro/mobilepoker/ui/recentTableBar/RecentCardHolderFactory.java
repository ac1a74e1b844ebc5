/*
 * Creates the view holders for the card list inside each recent-table row, inflating a single card
 * layout whose CardView is kept for binding.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;

public class RecentCardHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 is handled; any other type throws IllegalArgumentException naming the
        // type.
        switch (viewType) {
            case 1: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_table_card_view_item, parent, false);
                return new ItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;

        public ItemViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.recent_table_card_view);
        }
    }
}
