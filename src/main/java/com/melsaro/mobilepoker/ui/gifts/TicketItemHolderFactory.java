/*
 * Builds the ticket list's view holders from a numeric view type. Ticket rows and headers are
 * inflated from their own layouts, and the empty placeholder is an EmptyItemViewHolder. Any other
 * type is rejected with an IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * The TicketItemHolderFactory class produces the ticket item view holders that can be used in a {@link com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter}
 */

public class TicketItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 1 = ticket row, 2 = header, 3 = empty item
        switch (viewType) {
            case 1:
                // Inflating with attachToRoot false leaves attaching the row to the RecyclerView,
                // which adds item views itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_row_layout, parent, false);
                return new ItemViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_header_layout, parent, false);
                return new HeaderViewHolder(view);
            case 3:
                return new EmptyItemViewHolder(parent);
        }

        // Reached only when no case returned, so an unsupported type fails fast instead of
        // returning null to the adapter.
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * Caches the three text views of a ticket row once so binding does not search the layout
     * again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView ticketName;
        public final PokerTextView ticketValue;
        public final PokerTextView numOfTickets;

        public ItemViewHolder(View rootView) {
            super(rootView);
            ticketName = rootView.findViewById(R.id.ticket_name);
            ticketValue = rootView.findViewById(R.id.ticket_value);
            numOfTickets = rootView.findViewById(R.id.num_of_tickets);
        }
    }

    /**
     * Carries no child views; its layout is shown as inflated with nothing bound into it.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View rootView) {
            super(rootView);
        }
    }
}
