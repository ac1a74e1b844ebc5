/*
 * Builds view holders for the compact lobby chat preview: type 1 inflates a row with only sender
 * and message views, type 3 gives an empty item holder, and any other type throws
 * IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class GlobalChatPreviewItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1: // chat message item
                return new LobbyChatPreviewItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.global_chat_preview_item_layout, viewGroup, false));
            case 3: // empty item
                return new EmptyItemViewHolder(viewGroup);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * GlobalChatPreviewViewController's binder fills these two views with text and colours.
     */
    public static class LobbyChatPreviewItemViewHolder extends RecyclerView.ViewHolder {

        PokerTextView senderNameTextView;
        PokerTextView messageTextView;

        public LobbyChatPreviewItemViewHolder(View itemView) {
            super(itemView);

            senderNameTextView = itemView.findViewById(R.id.senderNameTextView);
            messageTextView = itemView.findViewById(R.id.messageTextView);
        }
    }
}
