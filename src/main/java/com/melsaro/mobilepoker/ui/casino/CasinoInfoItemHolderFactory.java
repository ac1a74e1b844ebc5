/*
 * Creates RecyclerView holders for the casino list by view type: type 1 inflates a casino row,
 * type 3 gives an empty placeholder, and any other type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class CasinoInfoItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // casino list item
            case 1: {
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_list_item, parent, false);
                return new ItemViewHolder(rowView);
            }
            // empty placeholder item
            case 3: {
                return new EmptyItemViewHolder(parent);
            }
            // Any type other than 1 or 3 fails here; for example, type 2 throws with "type:2" at
            // the end of the message.
            default: {
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
            }
        }
    }

    /**
     * Holds the row's container, image and label, looked up once when the row is inflated so that
     * binding avoids repeated findViewById calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final ImageView casinoImage;
        public final PokerTextView casinoText;

        public ItemViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.casino_item_container);
            casinoImage = view.findViewById(R.id.casino_image);
            casinoText = view.findViewById(R.id.casino_text);
        }

    }
}
