/*
 * Creates RecyclerView view holders for the emotiken shop list by view type. Type 1 inflates a
 * package item, whose title, count, buy button and image views are looked up once in
 * EmotikenPackageItemViewHolder, and type 3 makes an empty placeholder holder. Any other type
 * throws IllegalArgumentException. BuyEmotikensUIController reads the holder's package-private
 * fields directly when binding.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmotikenItemFactory implements ItemHolderFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parentView, int viewType) {
        switch (viewType) {
            // content item
            case 1:
                // Inflated with attachToRoot false so the RecyclerView attaches the view itself.
                return new EmotikenPackageItemViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.emotiken_package_item_layout, parentView, false));
            // empty placeholder item
            case 3:
                return new EmptyItemViewHolder(parentView);
        }

        throw new IllegalArgumentException("View type is not supported, type:"  + viewType);
    }


    public static class EmotikenPackageItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binder in the same package can set them without getters.
         */
        PokerTextView title;
        PokerTextView emotiken;
        PokerButton buyButton;
        ImageView imageView;

        public EmotikenPackageItemViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.titleTextView);
            emotiken = itemView.findViewById(R.id.emotikensTextView);
            buyButton = itemView.findViewById(R.id.buyButton);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
