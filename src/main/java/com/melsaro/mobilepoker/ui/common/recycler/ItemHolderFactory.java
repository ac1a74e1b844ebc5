/*
 * Creates a RecyclerView view holder for a given item view type, so adapters can hand off holder
 * construction.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemHolderFactory {
	RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType);
}
