/*
 * Creates the RecyclerView holders for the avatar grid. View type 1 inflates pick_avatar_layout
 * into an ItemViewHolder that exposes its image view, type 3 gives an EmptyItemViewHolder, and any
 * other type throws IllegalArgumentException. The avatar binder in PickServerAvatarViewController
 * reports type 1 for every position.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class AvatarItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // attachToRoot is false because the RecyclerView adds the item view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_avatar_layout, parent, false);
                return new ItemViewHolder(view);
            case 3:
                return new EmptyItemViewHolder(parent);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectionItemImage;

        /**
         * The constructor is private, so these holders come only from createItemViewHolder.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);
            selectionItemImage = itemView.findViewById(R.id.imageView);
        }
    }
}
