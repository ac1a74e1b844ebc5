/*
 * A recycler adapter for the buy-in choices. It keeps the selected BuyIn and, on each bind, marks
 * the matching row and fills in the buy-in, blinds and player count. Tapping a row makes it the
 * selection, rebinds every row and reports the click to the base adapter.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.BuyInItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;

import java.util.List;

public final class BuyInListAdapter extends ClickableListRecyclerAdapter<BuyIn> {

    /**
     * The current selection. It stays null until setData is called.
     */
    private BuyIn value = null;

    public BuyInListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<BuyIn> binder) {
        super(itemHolderFactory, binder);
    }

    /**
     * The selection is stored before the list is passed on, so rows bound for the new data already
     * see the right selection.
     */
    public void setData(List<BuyIn> data, BuyIn value) {
        this.value = value;
        super.notify(data);
    }

    public BuyIn getSelectedItem() {
        return value;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same single view type.
        return 1;
    }

    public void onBindBuyInItem(BuyInItemHolderFactory.ItemViewHolder holder, BuyIn data, int position) {
        // value must be non-null here, so setData has to be called before any row is bound.
        holder.playerNumberContainer.setSelected(value.equals(data));
        Context context = holder.itemView.getContext();
        String blindLow = data.getCurrencyData().getUserFriendlyValue(data.getBlindLow(), true);
        String blindHigh = data.getCurrencyData().getUserFriendlyValue(data.getBlindHigh(), true);
        holder.buyIn.setText(data.getCurrencyData().getUserFriendlyValue(data.getBuyIn(), true));
        holder.blinds.setText(context.getString(R.string.buy_in_value_play_now, blindLow, blindHigh));
        holder.players.setText(context.getString(R.string.play_now_players, data.getPlayers()));

        holder.playerNumberContainer.setOnClickListener(view -> {
            // Reads the item at the position captured when the row was bound. Rebinding every row
            // then clears the old highlight before the base click handling runs.
            value = getItem(position);
            notifyDataSetChanged();
            super.onClick();
        });
    }
}
