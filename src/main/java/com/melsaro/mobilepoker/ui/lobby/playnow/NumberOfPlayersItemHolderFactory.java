/*
 * Builds holders for the play-now number-of-players list. View type 1 inflates the players item
 * layout and keeps its number text view, and every other type throws IllegalArgumentException, so
 * the adapter using this factory must report type 1 for every row.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class NumberOfPlayersItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against the parent without attaching, which is left to the RecyclerView.
            View view = inflater.inflate(R.layout.play_now_players_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView playerNumberTextView;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            playerNumberTextView = itemView.findViewById(R.id.play_now_player_number);
        }
    }
}
