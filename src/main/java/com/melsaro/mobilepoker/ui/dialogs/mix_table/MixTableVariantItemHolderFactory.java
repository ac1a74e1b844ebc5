/*
 * Creates RecyclerView view holders for the mix-table variant list. It picks an empty placeholder,
 * a header row or a variant row from the view type number, and any other number throws
 * IllegalArgumentException. ItemViewHolder finds its five text views once at construction, so
 * MixTableDetailsDialog's binder can set them directly on each rebind.
 */
package com.melsaro.mobilepoker.ui.dialogs.mix_table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MixTableVariantItemHolderFactory implements ItemHolderFactory {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        // 3 = empty, 2 = header, 1 = item
        switch (itemViewType) {
            case 3:
                return new EmptyItemViewHolder(parent);
            case 2:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.variant_item_header_layout, parent, false);
                return new HeaderViewHolder(headerView);
            case 1:
                View ticketItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.variant_item_layout, parent, false);
                return new ItemViewHolder(ticketItemView);
        }
        // Reached only for unmatched types, since every case returns.
        throw new IllegalArgumentException("View type is not supported, type:" + itemViewType);
    }

    /**
     * Makes no view lookups, so the header layout is shown exactly as inflated.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Package-private, so binders in this package, such as MixTableDetailsDialog, can reach its
     * fields directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        PokerTextView variantTextView;
        PokerTextView limitTextView;
        PokerTextView blindsTextView;
        PokerTextView anteTextView;
        PokerTextView bringInTextView;

        /**
         * The lookups run once per holder and are reused each time RecyclerView rebinds it to
         * another variant.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            variantTextView = itemView.findViewById(R.id.variantTextView);
            limitTextView = itemView.findViewById(R.id.limitTextView);
            blindsTextView = itemView.findViewById(R.id.blindsTextView);
            anteTextView = itemView.findViewById(R.id.anteTextView);
            bringInTextView = itemView.findViewById(R.id.bringInTextView);
        }
    }

}
