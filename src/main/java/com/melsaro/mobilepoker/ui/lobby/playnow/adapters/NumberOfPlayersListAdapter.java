/*
 * A recycler adapter for the table-size choices. It marks the selected NumberOfPlayer, formats
 * each count through a string resource, and changes the selection when a row is tapped.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.NumberOfPlayersItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.util.List;

public final class NumberOfPlayersListAdapter extends ClickableListRecyclerAdapter<NumberOfPlayer> {

    /**
     * The current selection. It is null until setData supplies one.
     */
    private NumberOfPlayer value = null;

    public NumberOfPlayersListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<NumberOfPlayer> binder) {
        super(itemHolderFactory, binder);
    }

    /**
     * The selection is stored before the list is passed on, so rows bound for the new data already
     * see the right selection.
     */
    public void setData(List<NumberOfPlayer> data, NumberOfPlayer value) {
        this.value = value;
        super.notify(data);
    }

    public NumberOfPlayer getSelectedItem() {
        return value;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void onBindNumberOfPlayersItem(NumberOfPlayersItemHolderFactory.ItemViewHolder holder, NumberOfPlayer data, int position) {
        Context context = holder.itemView.getContext();
        // A null selection leaves every row unselected, because equals is called on the row's own
        // data.
        holder.playerNumberTextView.setSelected(data.equals(value));
        holder.playerNumberTextView.setText(context.getString(R.string.play_now_player_number,
                data.getNumberOfPlayer()));
        // Takes the item at the bound position as the new selection. Rebinding all rows then
        // refreshes every highlight before the base click handling runs.
        holder.playerNumberTextView.setOnClickListener(view -> {
            value = getItem(position);
            notifyDataSetChanged();
            super.onClick();
        });
    }
}
