/*
 * Makes the portrait tournament lobby rows, whose holder adds the container of feature icons to
 * the common tournament views.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class PortraitTourneyItemHolderFactory extends TourneyItemHolderFactory {

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new PortraitItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.portrait_tournament_lobby_item, parent, false)
        );
    }

    protected static class PortraitItemViewHolder extends TourneyItemHolderFactory.CommonItemViewHolder {

        /**
         * Looked up once here. The portrait controller fills its icons and its click listener on
         * each bind.
         */
        final ViewGroup gameIconsContainer;

        public PortraitItemViewHolder(View itemView) {
            super(itemView);
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
        }
    }
}
