/*
 * Shows the player's recent hands in a list and lets them search by hand number or open a replay.
 * init wires up the drawer button, the RecyclerView with its adapter and the search field, then
 * asks the server for the full history. The reply comes back through updateData, which filters it
 * locally by the search text before handing the list to the adapter. The adapter calls viewBinder,
 * which sends each hand row to onBindItem to fill in its number, variant, date and cards. The Null
 * subclass turns every public call into a no-op.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.HandData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HandHistoryUIController {

    private final ItemHolderFactory itemHolderFactory = new HandReplayHolderFactory();
    /**
     * Only hand rows are bound here; any other holder the factory creates, such as the empty-list
     * placeholder, is left as built.
     */
    private final AbstractRecyclerViewBinder<HandData> viewBinder = new AbstractRecyclerViewBinder<HandData>() {

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final HandData item) {
            // depending on the view holder type the binding is made
            if (holder instanceof HandReplayHolderFactory.ItemViewHolder) {
                onBindItem((HandReplayHolderFactory.ItemViewHolder) holder, item);
            }
        }
    };
    /**
     * Set in init and read later by the row and search listeners to send server requests.
     */
    private StockActivity stockActivity;
    private ListRecyclerAdapter<HandData> recyclerAdapter;
    private PokerEditText search;

    private void onBindItem(final HandReplayHolderFactory.ItemViewHolder holder, final HandData item) {

        // Tapping a row asks the server to replay that hand by its number.
        holder.itemView.setOnClickListener(view -> stockActivity.sendMessage(HandReplayRequest.create(item.getHandNumber())));

        holder.handId.setText(String.valueOf(item.getHandNumber()));
        // The variant value is mapped to a string resource through the lobby filter table for
        // VARIANT_ID.
        int variantResId = Filters.getResIdForFilterValue(item.getVariant(), Filters.VARIANT_ID);
        holder.gameType.setText(holder.gameType.getContext().getString(variantResId));
        holder.dateTime.setText(formatHandHistoryDate(item.getDate()));

        // Seven slots are filled in order, so the card list must hold no more than seven entries
        // or get(i) runs past the end.
        List<CardView> cardViews = new ArrayList<>();
        cardViews.add(holder.card1);
        cardViews.add(holder.card2);
        cardViews.add(holder.card3);
        cardViews.add(holder.card4);
        cardViews.add(holder.card5);
        cardViews.add(holder.card6);
        cardViews.add(holder.card7);

        List<CardData> cards = item.getCards();
        // Both loops share i, so hiding starts right after the last filled slot. For example, five
        // cards leave i at 5 and hide slots 6 and 7, and a null list leaves i at 0 and hides all
        // seven.
        int i = 0;
        if (cards != null) {
            for (; i < cards.size(); i++) {
                CardData cardData = cards.get(i);
                // Both flags are cleared before drawing, so history cards always render face up
                // and unfaded, whatever state the data carried.
                cardData.setFaded(false);
                cardData.setHidden(false);
                // setCardDrawable sets filled slots back to VISIBLE, so a recycled row whose earlier
                // hand had fewer cards shows them again.
                cardViews.get(i).setCardDrawable("card_player_type", cardData);
            }
        }

        // hide the card views that have no card
        for (; i < cardViews.size(); i++) {
            cardViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Passes -1 as the drawer view id, for which no drawer click listener is set.
     */
    public void init(final StockActivity stockActivity, int tableId) {
        init(stockActivity, tableId, -1);
    }

    public void init(final StockActivity stockActivity, int tableId, int drawerNestedScrollViewId) {
        this.stockActivity = stockActivity;
        // -1 equals View.NO_ID, which is the value the two-argument overload passes.
        if (drawerNestedScrollViewId != View.NO_ID) {
            stockActivity.findViewById(drawerNestedScrollViewId).setOnClickListener(view -> this.stockActivity.openDrawer(DrawerActor.HAND_ID));
        }

        recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);
        final RecyclerView gamesRecycler = stockActivity.findViewById(R.id.hand_id_recycler_view);
        final LinearLayoutManager manager = new LinearLayoutManager(stockActivity);
        gamesRecycler.setLayoutManager(manager);
        gamesRecycler.setAdapter(recyclerAdapter);

        search = stockActivity.findViewById(R.id.hand_id_search);
        // On an Enter key-down with text present, requests just that hand and hides the keyboard.
        // Enter is consumed even when the field is empty, while key-up events and other keys are
        // passed on.
        search.getEditText().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (!TextUtils.isEmpty(search.getText())) {
                    // Long.parseLong expects the field to hold only a whole number.
                    this.stockActivity.sendMessage(HandHistoryRequest.create(Long.parseLong(search.getText().toString())));
                    AndroidUtil.hideSoftKeyboard(stockActivity);
                }
                return true;
            }
            return false;
        });

        // Sends the initial request with no filter; the answer arrives through updateData.
        this.stockActivity.sendMessage(HandHistoryRequest.create());
    }

    public void updateData(HandHistoryData handHistoryData) {
        // A null adapter means init has not run yet, so data arriving that early is dropped.
        if (recyclerAdapter != null) {
            // While the search box has text, only the first hand whose number equals it is kept,
            // so the list has one row or none. For example, searching 42 against hands 41, 42 and
            // 43 shows only 42.
            if (!TextUtils.isEmpty(search.getText())) {
                List<HandData> foundData = new ArrayList<>();
                for (HandData data : handHistoryData.getHandData()) {
                    if (data.getHandNumber() == Long.parseLong(search.getText().toString())) {
                        foundData.add(data);
                        break;
                    }
                }
                recyclerAdapter.notify(foundData);
            } else {
                recyclerAdapter.notify(handHistoryData.getHandData());
            }
        }
    }

    /**
     * Returns an empty string when TournamentUtil cannot parse the input, so the row shows a blank
     * date instead of failing.
     */
    private String formatHandHistoryDate(String date) {
        Date createdDate = TournamentUtil.parseDate(date);
        if (createdDate == null) {
            return "";
        }
        // Produces day.month.year. followed by 24-hour time with seconds, using the device's
        // default locale and time zone.
        return new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss").format(createdDate);
    }

    /**
     * Every public method does nothing here, so no views are looked up and no requests are sent.
     */
    public static class Null extends HandHistoryUIController {

        @Override
        public void init(StockActivity stockActivity, int tableId) {
        }

        @Override
        public void init(StockActivity stockActivity, int tableId, int drawerNestedScrollViewId) {
        }

        @Override
        public void updateData(final HandHistoryData handHistoryData) {
        }
    }
}
