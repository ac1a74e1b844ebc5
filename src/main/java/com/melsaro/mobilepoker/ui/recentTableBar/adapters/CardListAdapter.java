/*
 * Adapts a list of card data to a recycler view, handing item holder creation and binding to the
 * injected factory and binder.
 */
package com.melsaro.mobilepoker.ui.recentTableBar.adapters;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

public class CardListAdapter extends ListRecyclerAdapter<CardData> {
    public CardListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<CardData> binder) {
        super(itemHolderFactory, binder);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all cards are treated as one kind of item
        // whatever their data.
        return 1;
    }
}
