/*
 * Creates RecyclerView view holders for the jackpot winners list. View type 1 inflates a winner
 * row whose holder keeps its player-name and prize text views, type 3 returns an empty placeholder
 * holder, and any other type throws.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class JackpotWinnerViewHolderFactory implements ItemHolderFactory {

    public JackpotWinnerViewHolderFactory() {

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // JackpotViewController's binder reports type 1 for every position, so winner rows always
        // take the first branch. An unrecognised type fails at once with IllegalArgumentException
        // instead of handing the adapter a null holder.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jackpot_winner_layout, parent, false);
                return new WinnerViewHolder(view);
            case 3:
                return new EmptyItemViewHolder(parent);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }


    static class WinnerViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView playerNameTextView;
        public final PokerTextView prizeWonTextView;

        /**
         * Both text views are looked up once here, so binding a recycled row only has to set their
         * text.
         */
        public WinnerViewHolder(View containerView) {
            super(containerView);
            playerNameTextView = containerView.findViewById(R.id.playerNameTextView);
            prizeWonTextView = containerView.findViewById(R.id.prizeWonTextView);
        }
    }
}
