/*
 * Creates view holders for a text emoticon list. View type 1 inflates an item holding a
 * PokerTextView, type 3 gives an empty holder that shows the nothing-to-show text, and any other
 * type throws IllegalArgumentException with the type in its message.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmoticonInfoTextItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new EmoticonInfoItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.emoticon_info_text_item_layout, parent, false));
            case 3:
                return new EmptyItemViewHolder(parent, R.string.nothing_to_show);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Keeps the text view found once at creation, so binding code sets the text without searching
     * the layout again.
     */
    public static class EmoticonInfoItemViewHolder extends RecyclerView.ViewHolder {
        public PokerTextView textView;

        public EmoticonInfoItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }
}
