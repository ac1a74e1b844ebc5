/*
 * Shows the user's tickets for the default currency. When the game service connects, it picks
 * either an empty-state layout or a one-column list with dividers. Views are looked up in
 * onCreateView, which must have run before the service callback reaches updateUI. Each list setup
 * builds a new adapter and binder, and the binder fills only ticket rows.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.gifts.TicketItemHolderFactory.ItemViewHolder;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * The TicketsFragment shows the list of tickets the user has.
 */
public class TicketsFragment extends StockFragment {
    /**
     * Both view fields are set only in onCreateView and are read by updateUI and
     * setupRecyclerView.
     */
    private RecyclerView ticketsRecyclerView;
    private LinearLayout noTicketsLayout;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tickets_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        updateUI(pokerData.getTicketsForCurrency(defaultCurrency), defaultCurrency);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass returns the inflated view that the lookups below search.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ticketsRecyclerView = view.findViewById(R.id.tickets_recycler_view);
        noTicketsLayout = view.findViewById(R.id.no_tickets_layout);

        return view;
    }

    private void updateUI(List<Ticket> tickets, CurrencyData defaultCurrency) {
        // A null or empty list shows the empty layout and returns before any adapter is built, so
        // the recycler keeps whatever adapter it already had.
        if (tickets == null || tickets.isEmpty()) {
            AndroidUtil.hideView(ticketsRecyclerView);
            AndroidUtil.showView(noTicketsLayout);
            return;
        }
        AndroidUtil.showView(ticketsRecyclerView);
        AndroidUtil.hideView(noTicketsLayout);
        setupRecyclerView(tickets, defaultCurrency);
    }

    private void setupRecyclerView(List<Ticket> tickets, CurrencyData currency) {
        // Every call builds a new layout manager, holder factory, binder and adapter, replacing
        // those from any earlier call.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ticketsRecyclerView.setLayoutManager(linearLayoutManager);
        final ItemHolderFactory itemHolderFactory = new TicketItemHolderFactory();
        final AbstractRecyclerViewBinder<Ticket> viewBinder = new AbstractRecyclerViewBinder<Ticket>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Ticket ticket) {
                // Only ticket rows are filled; header and empty holders are left as inflated.
                if (viewHolder instanceof ItemViewHolder) {
                    onBindTicketItem((ItemViewHolder) viewHolder, ticket, currency);
                }
            }
        };
        final ListRecyclerAdapter<Ticket> recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);
        recyclerAdapter.notify(tickets);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(ticketsRecyclerView.getContext(), linearLayoutManager.getOrientation());
        // The divider is added only while the recycler has no decorations, so repeated setups do
        // not stack dividers.
        if (ticketsRecyclerView.getItemDecorationCount() == 0) {
            ticketsRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        ticketsRecyclerView.setAdapter(recyclerAdapter);
    }

    private void onBindTicketItem(ItemViewHolder itemViewHolder, Ticket ticket, CurrencyData defaultCurrency) {
        itemViewHolder.ticketName.setText(ticket.getName());
        // Without a currency the value field is not set at all for this row.
        if (defaultCurrency != null) {
            itemViewHolder.ticketValue.setText(defaultCurrency.getUserFriendlyValue(ticket.getValue(), true));
        }
        // The quantity is passed as a String so the text shows the number itself.
        itemViewHolder.numOfTickets.setText(String.valueOf(ticket.getQuantity()));
    }
}
