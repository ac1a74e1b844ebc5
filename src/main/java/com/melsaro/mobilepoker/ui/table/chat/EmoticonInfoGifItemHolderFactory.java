/*
 * Creates view holders for a GIF emoticon list. View type 1 inflates an item holding an emoticon
 * image, type 3 gives an empty holder that shows the nothing-to-show text, and any other type
 * throws IllegalArgumentException with the type in its message.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class EmoticonInfoGifItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new EmoticonInfoItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.emoticon_gif_item_layout, parent, false));
            case 3:
                return new EmptyItemViewHolder(parent, R.string.nothing_to_show);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Keeps the ImageView found once at creation, so binding code can set the image without
     * searching the layout again.
     */
    public static class EmoticonInfoItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView emoticonImageView;

        public EmoticonInfoItemViewHolder(View view) {
            super(view);
            emoticonImageView = view.findViewById(R.id.emoticonImageView);
        }
    }
}
