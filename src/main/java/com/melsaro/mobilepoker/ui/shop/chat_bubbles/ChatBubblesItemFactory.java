/*
 * Creates RecyclerView holders for the chat-bubble grid. View type 1 inflates a bubble cell, view
 * type 3 creates an empty placeholder, and any other type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class ChatBubblesItemFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // regular item
            case 1:
                return new ChatBubblesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_bubble_item_layout, parent, false));
            // empty item
            case 3:
                return new EmptyItemViewHolder(parent);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Finds the bubble cell's text, status icon and cost views once when the cell is inflated.
     * ChatBubblesListUIController can then rebind recycled cells through these fields without
     * further findViewById lookups.
     */
    public static class ChatBubblesViewHolder extends RecyclerView.ViewHolder {

        PokerTextView bubbleTextView;
        ImageView statusImageView;
        PokerTextView costTextView;

        public ChatBubblesViewHolder(View itemView) {
            super(itemView);
            bubbleTextView = itemView.findViewById(R.id.item_bubble_TextView);
            statusImageView = itemView.findViewById(R.id.item_bubble_status_ImageView);
            costTextView = itemView.findViewById(R.id.item_bubble_cost_TextView);
        }
    }
}
