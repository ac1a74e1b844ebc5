/*
 * Builds the RecyclerView row holders for the sit-and-go lobby list and picks one by numeric view
 * type. Subclasses supply the layout for a regular row through getViewHolder. The empty-list and
 * hidden-row holders are shared by all subclasses. CommonItemViewHolder looks up a row's widgets
 * once, so binding code can reuse them every time the row is recycled.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public abstract class SitNGoItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 1 = regular item, 3 = empty list, 6 = hidden item
        switch (viewType) {
            case 1:
                // Type 1 is the only case that depends on the subclass, so portrait and landscape
                // lists differ only in their regular row.
                return getViewHolder(parent);
            case 3:
                return new EmptyItemViewHolder(parent, R.string.no_tables_available);
            case 6:
                // A hidden row still takes a slot in the list but shows only the inflated empty
                // layout.
                return new HiddenItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false));
            default:
                // Any other type number fails at once rather than yielding a null holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent);

    /**
     * findViewById runs once per holder. A field is null if the inflated layout has no view with
     * that id.
     */
    protected static class CommonItemViewHolder extends RecyclerView.ViewHolder {

        final View itemContainer;
        final PokerTextView tableName;
        final PokerTextView playerNumber;
        final PokerTextView buyIn;
        final PokerTextView limit;
        final PokerTextView variant;
        final AppCompatImageView registeredOrTicketIcon;
        final PokerTextView status;

        public CommonItemViewHolder(View itemView) {
            super(itemView);
            registeredOrTicketIcon = itemView.findViewById(R.id.registeredOrTicket_icon);
            status = itemView.findViewById(R.id.status);
            itemContainer = itemView.findViewById(R.id.sitngo_lobby_item_container);
            tableName = itemView.findViewById(R.id.game_name);
            playerNumber = itemView.findViewById(R.id.player_number);
            buyIn = itemView.findViewById(R.id.buy_in);
            limit = itemView.findViewById(R.id.limit);
            variant = itemView.findViewById(R.id.game_type);
        }
    }
}
