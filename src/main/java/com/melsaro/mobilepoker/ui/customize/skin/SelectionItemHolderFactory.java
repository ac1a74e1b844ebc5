/*
 * Creates RecyclerView view holders for the skin selection list from a view type code: 1 inflates
 * a selection item with an image and name text, and 3 yields an empty placeholder. Any other type
 * throws, so adapters using this factory must only report these two codes.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class SelectionItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // selection item
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView attaches item views itself; the
                // parent is passed only so the layout params resolve.
                View view = inflater.inflate(R.layout.customize_skin_selection_item_layout, parent, false);
                return new SelectionItemViewHolder(view);
            }
            // empty placeholder
            case 3: {
                return new EmptyItemViewHolder(parent);
            }
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Caches the image and name views once per holder so binding does not repeat findViewById
     * calls.
     */
    public static class SelectionItemViewHolder extends RecyclerView.ViewHolder {
        ImageView selectionItemImage;
        PokerTextView nameTextView;

        public SelectionItemViewHolder(View itemView) {
            super(itemView);

            selectionItemImage = itemView.findViewById(R.id.imageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
        }
    }
}
