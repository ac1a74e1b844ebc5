/*
 * Creates the view holders for the tournament tables list. Type 1 inflates a table row whose four
 * text views the tables fragment fills, and type 3 builds the shared empty placeholder with the
 * no-tables message. Any other view type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Builds tournament table rows: type 1 is a table and type 3 the empty-list placeholder.
 */
public class TableItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_table_row_layout, parent, false);
                return new ItemViewHolder(view);
            case 3:
                // The placeholder gets its message when it is created, so the tables binder needs
                // no empty-row case, unlike the blind list.
                return new EmptyItemViewHolder(parent, R.string.no_tables_available);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Looks the row's text views up once in the constructor, so a recycled row is bound without
     * searching the view tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView tableName;
        public final PokerTextView players;
        public final PokerTextView largestStack;
        public final PokerTextView smallestStack;

        public ItemViewHolder(View rootView) {
            super(rootView);
            tableName = rootView.findViewById(R.id.tableNameTextView);
            players = rootView.findViewById(R.id.tablePlayersTextView);
            largestStack = rootView.findViewById(R.id.largestStackTextView);
            smallestStack = rootView.findViewById(R.id.smallestStackTextView);
        }
    }
}
