/*
 * Creates the view holders for the blind structure list from the view type the adapter asks for.
 * Type 1 inflates a blind row whose four text views the structure fragment's binder fills, and
 * type 3 builds the shared empty placeholder. Any other type throws, so the adapter must produce
 * only these two.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Builds blind structure rows: type 1 is a blind level and type 3 the empty-list placeholder,
 * which shows its progress bar until the binder turns it into a message.
 */
public class BlindLevelItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Inflated with attachToRoot false because RecyclerView attaches the row itself;
                // passing the parent still lets the row layout's own parameters apply.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_blind_row_layout, parent, false);
                return new ItemViewHolder(view);
            case 3:
                return new EmptyItemViewHolder(parent);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Looks the row's text views up once in the constructor, so binding a recycled row does not
     * search the view tree again. An id missing from the layout leaves its field null.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView level;
        public final PokerTextView blinds;
        public final PokerTextView ante;
        public final PokerTextView duration;

        public ItemViewHolder(View rootView) {
            super(rootView);
            level = rootView.findViewById(R.id.blindLevelTextView);
            blinds = rootView.findViewById(R.id.blindsTextView);
            ante = rootView.findViewById(R.id.anteTextView);
            duration = rootView.findViewById(R.id.levelDurationTextView);
        }
    }
}
