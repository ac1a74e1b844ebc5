/*
 * Creates RecyclerView holders for the ticket grid by view type. Type 1 inflates the ticket item
 * layout into a BuyTicketViewHolder, type 3 gives an EmptyItemViewHolder, and any other type
 * throws. The holder keeps the four views that BuyTicketsUIController fills when it binds a
 * ticket.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class BuyTicketItemHolderFactory implements ItemHolderFactory {

    static class BuyTicketViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView ticketNameTextView;
        public final PokerTextView ticketQuantityTextView;
        public final PokerTextView ticketExpDateTextView;
        public final PokerButton buyButton;

        /**
         * Finds the views once when the holder is created, so binding needs no further
         * findViewById calls.
         */
        public BuyTicketViewHolder(View itemView) {
            super(itemView);
            ticketNameTextView = itemView.findViewById(R.id.ticketNameTextView);
            ticketQuantityTextView = itemView.findViewById(R.id.ticketQuantityTextView);
            ticketExpDateTextView = itemView.findViewById(R.id.ticketExpDateTextView);
            buyButton = itemView.findViewById(R.id.buyButton);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Inflated with attachToRoot false: the RecyclerView attaches the view itself,
                // while parent still supplies the layout params.
                View buyTicketView = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_ticket_item_layout, parent, false);
                return new BuyTicketViewHolder(buyTicketView);
            case 3:
                return new EmptyItemViewHolder(parent);
            default:
                // Fails at holder creation when a binder reports a type this factory does not
                // support.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }
}
