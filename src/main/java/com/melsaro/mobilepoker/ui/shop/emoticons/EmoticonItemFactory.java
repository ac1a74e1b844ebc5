/*
 * Creates RecyclerView view holders for the emoticon grid by view type. Type 1 inflates an
 * emoticon cell into an EmoticonViewHolder, type 3 gives an EmptyItemViewHolder, and any other
 * type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmoticonItemFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // emoticon item
            case 1: {
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView attaches item views itself; the
                // parent is passed so the layout parameters resolve against it.
                View view = inflater.inflate(R.layout.emoticon_item_layout, parent, false);
                viewHolder = new EmoticonViewHolder(view);
                break;
            }
            // empty item
            case 3:
                viewHolder = new EmptyItemViewHolder(parent);
                break;
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
        return viewHolder;
    }

    /**
     * Looks up the cell's emoticon image, status icon and cost text once per holder.
     * EmoticonListUIController writes to these package-visible fields directly when binding, so
     * recycled holders skip repeated findViewById calls.
     */
    public static class EmoticonViewHolder extends RecyclerView.ViewHolder {

        ImageView emoticonImageView;
        ImageView statusImageView;
        PokerTextView costTextView;

        public EmoticonViewHolder(View itemView) {
            super(itemView);
            emoticonImageView = itemView.findViewById(R.id.emoticonImageView);
            statusImageView = itemView.findViewById(R.id.statusImageView);
            costTextView = itemView.findViewById(R.id.costTextView);
        }
    }
}
