/*
 * Creates the single row holder of the play-now game-type list: view type 1 inflates the game-type
 * item layout and keeps a reference to its one text view, and any other view type throws
 * IllegalArgumentException.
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

public class GameTypeItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.play_now_game_type_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView gameTypeTextView;

        /**
         * Private, so only the factory builds these holders.
         */
        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            gameTypeTextView = itemView.findViewById(R.id.play_now_game_type);
        }
    }
}
