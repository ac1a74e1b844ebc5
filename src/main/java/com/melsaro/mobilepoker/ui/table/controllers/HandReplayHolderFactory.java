/*
 * Creates the view holders for the hand history list. View type 1 inflates a hand row and wraps it
 * in ItemViewHolder, view type 3 gives a placeholder showing the no-recent-hands text, and any
 * other type throws. ItemViewHolder looks up its text and card views once, so the binder in
 * HandHistoryUIController can fill them directly each time a row is reused.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;

public class HandReplayHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hand_id_item_view, parent, false);
                return new ItemViewHolder(view);
            }
            case 3: {
                return new EmptyItemViewHolder(parent, R.string.no_recent_hands);
            }
            default: {
                // Fails at once on an unknown type, so a mismatch with the adapter's view types
                // shows up immediately.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so the binder in the same package reads them directly.
         * card1 to card7 are filled in order, and the unused ones are hidden.
         */
        final AppCompatTextView handId;
        final AppCompatTextView gameType;
        final AppCompatTextView dateTime;
        final CardView card1;
        final CardView card2;
        final CardView card3;
        final CardView card4;
        final CardView card5;
        final CardView card6;
        final CardView card7;

        public ItemViewHolder(final View root) {
            super(root);
            dateTime = itemView.findViewById(R.id.hand_date_time);
            gameType = itemView.findViewById(R.id.game_type);
            handId = itemView.findViewById(R.id.hand_id);
            card1 = itemView.findViewById(R.id.hand_replay_card_1);
            card2 = itemView.findViewById(R.id.hand_replay_card_2);
            card3 = itemView.findViewById(R.id.hand_replay_card_3);
            card4 = itemView.findViewById(R.id.hand_replay_card_4);
            card5 = itemView.findViewById(R.id.hand_replay_card_5);
            card6 = itemView.findViewById(R.id.hand_replay_card_6);
            card7 = itemView.findViewById(R.id.hand_replay_card_7);
        }
    }
}
