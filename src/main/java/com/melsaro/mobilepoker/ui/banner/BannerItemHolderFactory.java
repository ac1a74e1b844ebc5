/*
 * Builds the view holder for banner rows in a recycler list. View type 4 inflates the ring
 * advertisement item layout into a BannerViewHolder, and any other type gets null.
 */
package com.melsaro.mobilepoker.ui.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;

public class BannerItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // 4 is the banner item view type
        if (viewType == 4) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new BannerViewHolder(layoutInflater.inflate(R.layout.ring_advertisement_item, parent, false));
        }

        return null;
    }

}
