/*
 * Builds RecyclerView view holders for the full chat list, keyed by view type. Type 1 inflates a
 * message row with sender, text, time and avatar views, and type 3 gives an empty item holder. Any
 * other type throws IllegalArgumentException, for example type 2. The holder only looks up its
 * child views; filling them with data is done by whichever binder the adapter uses.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class GlobalChatItemFactory implements ItemHolderFactory {

    /**
     * The fields are package-private, so binder code in this package can set them directly.
     */
    public static class GlobalChatItemViewHolder extends RecyclerView.ViewHolder {

        PokerTextView senderNameTextView;
        PokerTextView messageTextView;
        PokerTextView messageTimeTextView;

        ImageView userAvatarImageView;

        public GlobalChatItemViewHolder(View itemView) {
            super(itemView);

            messageTextView = itemView.findViewById(R.id.messageTextView);
            senderNameTextView = itemView.findViewById(R.id.senderNameTextView);
            messageTimeTextView = itemView.findViewById(R.id.messageTimeTextView);
            userAvatarImageView = itemView.findViewById(R.id.userAvatarImageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1: // chat message item
                // attachToRoot is false because the RecyclerView attaches the row itself; the
                // parent is passed only so the row's layout params are resolved.
                return new GlobalChatItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.global_chat_item_layout, viewGroup, false));
            case 3: // empty item
                return new EmptyItemViewHolder(viewGroup);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }
}
