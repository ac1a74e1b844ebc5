/*
 * Creates recycler view holders for the shop grid by view type. Type 1 inflates the shop item
 * layout into a holder with an image and a button, and type 3 returns an empty filler holder. Any
 * other type throws IllegalArgumentException, so binders must report only these two.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

public class ShopItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: { // item
                // Inflating with attachToRoot set to false leaves attaching the view to the
                // RecyclerView.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_layout, parent, false);
                return new ShopItemViewHolder(itemView);
            }
            case 3: { // filler
                return new EmptyItemViewHolder(parent);
            }
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Child views are looked up once here, so binding only has to set the icon, the text and the
     * click handler.
     */
    static class ShopItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final PokerButton button;

        public ShopItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            button = itemView.findViewById(R.id.button);
        }
    }
}
