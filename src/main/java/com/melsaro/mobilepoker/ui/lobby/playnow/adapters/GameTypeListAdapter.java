/*
 * A recycler adapter for the game-type choices. It marks the selected GameType, shows each type's
 * title from a string resource, and updates the selection when a row is tapped.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.GameTypeItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public final class GameTypeListAdapter extends ClickableListRecyclerAdapter<GameType> {

    /**
     * The current selection. It is null until setData supplies one.
     */
    private GameType value = null;

    public GameTypeListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<GameType> binder) {
        super(itemHolderFactory, binder);
    }

    /**
     * The selection is stored before the list is passed on, so rows bound for the new data already
     * see the right selection.
     */
    public void setData(List<GameType> data, GameType value) {
        this.value = value;
        super.notify(data);
    }

    public GameType getSelectedItem() {
        return value;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void onBindGameTypeItem(GameTypeItemHolderFactory.ItemViewHolder holder, GameType data, int position) {
        // Calling equals on the row's data lets a null selection simply leave every row
        // unselected.
        holder.gameTypeTextView.setSelected(data.equals(value));

        // The resource id is resolved against the view's context when the text is set.
        int gameTypeTitleResId = PokerUtil.getPlayNowVariantTitle(data.getVariant(), data.isHiLo());

        holder.gameTypeTextView.setText(holder.gameTypeTextView.getContext().getString(gameTypeTitleResId));
        // Selects the item at the position bound to this row. Rebinding all rows then moves the
        // highlight before the base click handling runs.
        holder.gameTypeTextView.setOnClickListener(view -> {
            value = getItem(position);
            notifyDataSetChanged();
            super.onClick();
        });
    }
}
