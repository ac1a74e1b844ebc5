/*
 * Creates portrait ring rows for view type 1 and hands every other view type to the base factory.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class PortraitRingItemHolderFactory extends RingItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // View type 1 inflates the portrait row layout unattached; other types fall through to
            // the superclass.
            case 1: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(getItemLayout(), parent, false);
                return new PortraitItemViewHolder(view);
            }
            default:
                return super.createItemViewHolder(parent, viewType);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.portrait_ring_lobby_item;
    }
}
