/*
 * Creates RecyclerView holders for multiplier items by inflating multiplier_item_layout without
 * attaching it to the parent. Each holder looks up its text view and container once, so binding
 * code can set the label and background without repeated findViewById calls.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MultiplierItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored, so every item uses the same layout and holder.
        return new MultiplierItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.multiplier_item_layout, parent, false));
    }

    public static class MultiplierItemViewHolder extends RecyclerView.ViewHolder {
        public PokerTextView textView;
        public View container;

        public MultiplierItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            container = itemView.findViewById(R.id.container);
        }
    }
}
