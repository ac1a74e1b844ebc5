/*
 * Shows purchasable tickets in a grid beneath a currency picker. Unlike the ring chips controller,
 * it keeps no cached list. Picking a currency only sends LocalShopCurrencyChangeRequest with that
 * currency's id, and whatever list next reaches updateData is shown as is, switching an empty
 * placeholder on or off. Each item shows the name, the formatted price, an optional expiry date
 * and the quantity, and its buy button opens BuyTicketDialog with the ticket's id. initView must
 * run before updateData, because it creates the adapter.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalShopCurrencyChangeRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeCallback;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeSubController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class BuyTicketsUIController extends StockUIController<List<Ticket>> implements CurrencyChangeCallback {

    public static final int SPAN_COUNT_PORTRAIT = 2;
    public static final int SPAN_COUNT_LANDSCAPE = 3;
    /**
     * This field is static, so all instances share it. Each constructor overwrites it, and
     * initView reads it for the grid.
     */
    private static int spanCount;

    // Set in initView method
    private ListRecyclerAdapter<Ticket> ticketsAdapter;
    private RecyclerView ticketsRecyclerView;
    private PokerTextView noTicketPackages;

    CurrencyChangeSubController currencyChangeSubController = new CurrencyChangeSubController(this);

    public BuyTicketsUIController(StockActivity stockActivity, ScreenOrientation screenOrientation) {
        super(stockActivity);

        if (screenOrientation.isAnyPortrait()) {
            spanCount = SPAN_COUNT_PORTRAIT;
        } else {
            spanCount = SPAN_COUNT_LANDSCAPE;
        }
    }

    /**
     * Every position reports item type 1, the ticket layout in BuyTicketItemHolderFactory. A
     * holder of any other class is left unbound.
     */
    private final RecyclerViewBinder<Ticket> viewBinder = new RecyclerViewBinder<Ticket>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Ticket ticket, int position) {
            if (holder instanceof BuyTicketItemHolderFactory.BuyTicketViewHolder) {
                onBindBuyTicket((BuyTicketItemHolderFactory.BuyTicketViewHolder) holder, ticket);
            }
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }
    };

    private void onBindBuyTicket(BuyTicketItemHolderFactory.BuyTicketViewHolder buyTicketViewHolder, final Ticket ticket) {
        final Context context = buyTicketViewHolder.buyButton.getContext();
        buyTicketViewHolder.ticketNameTextView.setText(ticket.getName());
        buyTicketViewHolder.buyButton.setOnClickListener(view -> buyTicket(ticket));
        // The price is formatted by FormattingUtil with no currency, unlike the cost line in
        // BuyTicketDialog.
        buyTicketViewHolder.buyButton.setText(FormattingUtil.getFormattedValue(ticket.getEmotikenValue()));

        // The view is shown again explicitly, because a recycled holder may have been hidden for a
        // ticket with no date.
        if (!TextUtils.isEmpty(ticket.getExpirationDate())) {
            buyTicketViewHolder.ticketExpDateTextView.setText(ticket.getExpirationDate());
            AndroidUtil.showView(buyTicketViewHolder.ticketExpDateTextView);
        } else {
            AndroidUtil.hideView(buyTicketViewHolder.ticketExpDateTextView);
        }
        // max available tickets per player could be omitted from server side.
        if (ticket.getTicketsPerPlayer() != null && ticket.getTicketsPerPlayer().getMaxAvailableTickets() > 0) {
            // For example, quantity 2 with a maximum of 5 passes both values to
            // qty_with_amount_and_max.
            int maxAvailableTickets = ticket.getTicketsPerPlayer().getMaxAvailableTickets();
            buyTicketViewHolder.ticketQuantityTextView.setText(context.getString(R.string.qty_with_amount_and_max, ticket.getQuantity(), maxAvailableTickets));
        } else {
            // A null limit, or a maximum of 0 or less, falls back to the quantity-only string.
            buyTicketViewHolder.ticketQuantityTextView.setText(context.getString(R.string.qty_with_amount, ticket.getQuantity()));
        }
    }

    private void buyTicket(Ticket ticket) {
        // The dialog receives only the ticket id and looks the ticket up again in PokerData.
        stockActivity.showPokerDialog(BuyTicketDialog.class, BuyTicketDialog.makeBundle(ticket.getId()));
    }

    @Override
    public void initView(View rootView) {
        noTicketPackages = rootView.findViewById(R.id.no_ticket_packages);
        ticketsRecyclerView = rootView.findViewById(R.id.ticketsRecyclerView);
        ticketsRecyclerView.setLayoutManager(new GridLayoutManager(ticketsRecyclerView.getContext(), spanCount));
        ticketsAdapter = new ListRecyclerAdapter<>(
                new BuyTicketItemHolderFactory(),
                viewBinder);
        ticketsRecyclerView.setAdapter(ticketsAdapter);

        currencyChangeSubController.initView(rootView);
    }

    @Override
    public void updateData(List<Ticket> newData) {
        // Exactly one of the placeholder and the grid is visible after this step.
        if (newData.isEmpty()) {
            AndroidUtil.showView(noTicketPackages);
            AndroidUtil.hideView(ticketsRecyclerView);
        } else {
            AndroidUtil.showView(ticketsRecyclerView);
            AndroidUtil.hideView(noTicketPackages);
        }
        ticketsAdapter.notify(newData);
    }

    public void initCurrencies(List<CurrencyData> currencies) {
        currencyChangeSubController.initCurrencies(currencies);
    }

    @Override
    public void onCurrencyChanged(CurrencyData currencyData) {
        // Only a request is sent; the grid changes when updateData is next called.
        stockActivity.sendLocalMessage(LocalShopCurrencyChangeRequest.create(currencyData.getId()));
    }

    public void setCurrencyPickerLabel(String currencyPickerLabel) {
        // The label text is placed on the picker owned by the sub-controller.
        currencyChangeSubController.setLabelText(currencyPickerLabel);
    }
}
