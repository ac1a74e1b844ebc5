/*
 * Creates view holders for the cashier's transaction history list. View type 1 inflates a history
 * row, type 3 gives the empty-list placeholder, and any other type throws. ItemViewHolder looks up
 * a row's date, type, amount, status and cancel button once.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class HistoryItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {

            // regular history row
            case 1:
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row_layout, parent, false);
                return new ItemViewHolder(itemView);

            // empty list placeholder
            case 3:
                return new EmptyItemViewHolder(parent);

            // An unknown view type fails at once with an IllegalArgumentException naming the type,
            // instead of returning null. A mismatch between the adapter's types and this factory
            // therefore shows up immediately.
            default:
                throw new IllegalArgumentException("View type is not supported, " +
                        "type:" + viewType);

        }

    }

    /**
     * Public fields let the binding code set text and the cancel button's listener directly; the
     * views are found once per holder, not on each bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View cardView;
        public final PokerTextView date;
        public final PokerTextView type;
        public final PokerTextView amount;
        public final PokerTextView status;
        public final ImageButton cancelButton;

        public ItemViewHolder(final View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.history_card_view);
            date = (PokerTextView) itemView.findViewById(R.id.historyDate);
            type = (PokerTextView) itemView.findViewById(R.id.historyType);
            amount = (PokerTextView) itemView.findViewById(R.id.historyAmount);
            status = (PokerTextView) itemView.findViewById(R.id.historyStatus);
            cancelButton = (ImageButton) itemView.findViewById(R.id.historyCancelButton);
        }
    }
}
