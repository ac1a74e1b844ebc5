/*
 * Creates RecyclerView holders for the ring chip package grid by view type. Type 1 inflates the
 * package item layout into a CurrencyPackageViewHolder, type 3 gives an EmptyItemViewHolder, and
 * any other type throws. The holder keeps the four views that BuyRingChipsUIController fills when
 * it binds a package.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class CurrencyPackageItemHolderFactory implements ItemHolderFactory {

    static class CurrencyPackageViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView packageNameTextView;
        public final PokerTextView amountTextView;
        public final PokerTextView currencyToBuyTextView;
        public final Button buyButton;

        /**
         * Finds the views once when the holder is created, so binding needs no further
         * findViewById calls.
         */
        public CurrencyPackageViewHolder(View itemView) {
            super(itemView);
            packageNameTextView = itemView.findViewById(R.id.packageNameTextView);
            amountTextView = itemView.findViewById(R.id.amountTextView);
            currencyToBuyTextView = itemView.findViewById(R.id.currencyToBuyTextView);
            buyButton = itemView.findViewById(R.id.buyButton);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Inflated with attachToRoot false: the RecyclerView attaches the view itself,
                // while parent still supplies the layout params.
                View currencyPackageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_package_item_layout, parent, false);
                return new CurrencyPackageViewHolder(currencyPackageView);
            case 3:
                return new EmptyItemViewHolder(parent);
            default:
                // Fails at holder creation when a binder reports a type this factory does not
                // support.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }
}
