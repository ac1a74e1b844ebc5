/*
 * Creates view holders for the contact list: type 1 inflates a contact row whose container, image
 * and text views are looked up once in ItemViewHolder, type 3 gives an empty-list holder, and any
 * other type throws.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class ContactItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_item, parent, false);
                return new ItemViewHolder(itemView);
            case 3:
                return new EmptyItemViewHolder(parent);
        }
        // Reached for every type other than 1 and 3; the message includes the rejected value.
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final ImageView contactImage;
        public final PokerTextView contactText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.contact_item_container);
            contactImage = itemView.findViewById(R.id.contact_image);
            contactText = itemView.findViewById(R.id.contact_text);
        }
    }
}
