/*
 * Creates the view holders for gift lists and picks the layout by view type. Type 2 gives a ticket
 * header that reuses TicketItemHolderFactory's header holder, 1 gives a gift row and 3 gives an
 * empty holder. GiftsFragment's binder only ever asks for type 1.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class GiftItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder itemViewHolder;
        View itemView;

        switch (viewType) {

            // header
            case 2: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_header_layout, parent, false);
                itemViewHolder = new TicketItemHolderFactory.HeaderViewHolder(itemView);
                break;
            }

            // gift item
            case 1: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item, parent, false);
                itemViewHolder = new GiftViewHolder(itemView);
                break;
            }

            // empty
            case 3: {
                itemViewHolder = new EmptyItemViewHolder(parent);
                break;
            }

            default:
                // Any other view type, such as 0, fails at once instead of handing RecyclerView a
                // null holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }

        return itemViewHolder;
    }

    /**
     * Caches the row's type label, value label and unlock button so binding skips repeated
     * findViewById lookups; GiftsFragment sets all three on every bind.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView typeTextView;
        public final PokerTextView valueTextView;
        public final PokerButton unlockButton;

        public GiftViewHolder(View view) {
            super(view);
            typeTextView = view.findViewById(R.id.typeTextView);
            valueTextView = view.findViewById(R.id.valueTextView);
            unlockButton = view.findViewById(R.id.unlockButton);

        }
    }
}
