/*
 * Makes the landscape tournament lobby rows by inflating a landscape row layout into a holder that
 * adds no views beyond the common tournament ones.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class LandscapeTourneyItemHolderFactory extends TourneyItemHolderFactory {

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new LandscapeItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.landscape_tournament_lobby_item, parent, false)
        );
    }

    /**
     * Adds nothing to CommonItemViewHolder; it only gives landscape rows their own holder type.
     */
    protected static class LandscapeItemViewHolder extends TourneyItemHolderFactory.CommonItemViewHolder {

        public LandscapeItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
