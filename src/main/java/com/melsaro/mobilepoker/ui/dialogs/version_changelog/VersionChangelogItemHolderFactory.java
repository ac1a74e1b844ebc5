/*
 * Builds the view holders for the changelog list by item type. Type 1 inflates a version row into
 * an ItemViewHolder, type 3 gives an EmptyItemViewHolder, and any other type throws. The types
 * must match what the dialog's binder returns from getItemType.
 */
package com.melsaro.mobilepoker.ui.dialogs.version_changelog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class VersionChangelogItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType){
            switch (itemType) {
                case 1:
                    // attachToRoot is false because the RecyclerView adds the row to the parent
                    // itself.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.version_item_layout, parent, false);
                    return new ItemViewHolder(view);
                case 3:
                    return new EmptyItemViewHolder(parent);
                default:
                    // An unknown type fails at once instead of returning a null holder.
                    throw new IllegalArgumentException("View type is not supported, type:" + itemType);
            }
        }

    /**
     * Looks up both text views once when the holder is created, so binding a recycled row only
     * sets text.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        PokerTextView versionNameTextView;
        PokerTextView changesTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            versionNameTextView = itemView.findViewById(R.id.versionNameTextView);
            changesTextView = itemView.findViewById(R.id.changesTextView);
        }
    }
}
