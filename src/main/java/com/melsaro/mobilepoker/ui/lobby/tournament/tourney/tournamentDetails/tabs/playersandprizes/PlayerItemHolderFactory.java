/*
 * Creates view holders for the tournament players list and picks the layout by view type. Player
 * rows inflate a layout whose three text views ItemViewHolder finds once, for the binder to fill.
 * The placeholder row reuses the shared empty-list holder with the "no players registered" text.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Builds tournament player rows: type 1 is a player and type 3 the empty-list placeholder.
 */
public class PlayerItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // The row is inflated against the parent so its layout params apply, but it is not
                // attached; the RecyclerView attaches it itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_player_row_layout, parent, false);
                return new ItemViewHolder(view);
            case 3:
                return new EmptyItemViewHolder(parent, R.string.no_players_registered);
            default:
                // Any other view type throws, so the adapter must only produce the two types
                // handled here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Finds the position, name and chips views once per inflated row, so binding a recycled row
     * needs no new lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView position;
        public final PokerTextView name;
        public final PokerTextView chips;

        public ItemViewHolder(View rootView) {
            super(rootView);
            position = rootView.findViewById(R.id.playerPositionTextView);
            name = rootView.findViewById(R.id.playerNameTextView);
            chips = rootView.findViewById(R.id.playerChipsTextView);
        }
    }
}
