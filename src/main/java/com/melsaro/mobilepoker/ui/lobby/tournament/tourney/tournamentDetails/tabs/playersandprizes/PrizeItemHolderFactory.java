/*
 * Creates view holders for the tournament prize list. Prize rows inflate a layout with a position
 * view and a value view, which ItemViewHolder finds once for the binder. When there are no prizes,
 * the shared empty-list holder shows the "no prizes available" text.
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
 * Builds tournament prize rows: type 1 is a prize and type 3 the empty-list placeholder.
 */
public class PrizeItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Inflated without attaching to the parent; the RecyclerView adds the row itself
                // when it lays it out.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_prize_row_layout, parent, false);
                return new ItemViewHolder(view);
            case 3:
                return new EmptyItemViewHolder(parent, R.string.no_prizes_available);
            default:
                // Types other than 1 and 3 throw at creation, which makes a wrong type from the
                // adapter fail right away.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Holds the two prize text views, looked up once per inflated row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView position;
        public final PokerTextView prize;

        public ItemViewHolder(View rootView) {
            super(rootView);
            position = rootView.findViewById(R.id.prizePositionTextView);
            prize = rootView.findViewById(R.id.prizeValueTextView);
        }
    }
}
