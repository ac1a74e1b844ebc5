/*
 * Creates row holders for the play-now buy-in list. Only view type 1 is accepted: it inflates the
 * buy-in item layout and wraps it in an ItemViewHolder that looks up the buy-in, blinds and
 * players text views and the container once, so binders can fill them without more view searches.
 * Any other view type throws IllegalArgumentException.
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

public class BuyInItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // but leaves attaching it to the RecyclerView.
            View view = inflater.inflate(R.layout.play_now_buy_in_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView buyIn;
        public final PokerTextView blinds;
        public final PokerTextView players;
        public final View playerNumberContainer;

        /**
         * The constructor is private, so rows come only from this factory.
         */
        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            playerNumberContainer = itemView.findViewById(R.id.play_now_buy_in_container);
            buyIn = itemView.findViewById(R.id.play_now_buy_in);
            blinds = itemView.findViewById(R.id.play_now_blinds);
            players = itemView.findViewById(R.id.play_now_players);
        }
    }
}
