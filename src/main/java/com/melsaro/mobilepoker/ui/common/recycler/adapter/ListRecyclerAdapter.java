/*
 * Adapter over an ArrayList it owns, with an optional leading header row and a single placeholder
 * row when the list is empty. Position 0 becomes the EMPTY_LIST row for an empty list, or the
 * HEADER row when the header is enabled. Other positions are shifted back by one for the header
 * before they reach the binder. The notify methods replace the whole list contents and then send
 * the matching RecyclerView notification.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

import java.util.ArrayList;
import java.util.List;

public class ListRecyclerAdapter<T> extends AbstractRecyclerAdapter<T> {
	/**
	 * updateData replaces the contents of this list, never the reference, so callers holding
	 * getList see later updates.
	 */
	protected final List<T> list = new ArrayList<>();

	protected boolean enableHeader;

	public ListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
		super(itemHolderFactory, viewBinder);
	}

	public ListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder, boolean enableHeader) {
		super(itemHolderFactory, viewBinder);
		this.enableHeader = enableHeader;
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		if (position >= 0 && position < list.size()) {
			return list.get(position);
		}
		return null;
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Placeholder and header rows are bound with a null item. Data rows get the item at the
		// position minus one when the header is on; for example, with a header, row 3 binds item
		// 2.
		int itemViewType = getItemViewType(position);
		if (RecyclerItemType.EMPTY_LIST == itemViewType || RecyclerItemType.HEADER == itemViewType) {
			viewBinder.onBindViewHolder(holder, null, position);
			return;
		}
		viewBinder.onBindViewHolder(holder, getItem(position - (enableHeader ? 1 : 0)), position);
	}

	@Override
	public int getItemCount() {
		// An empty list still shows one row, the placeholder, even with the header enabled.
		if (list.isEmpty()) {
			return 1;
		}
		return size() + (enableHeader ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0 && list.isEmpty()) {
			return RecyclerItemType.EMPTY_LIST;
		}
		if (enableHeader && position == 0) {
			return RecyclerItemType.HEADER;
		}

		// The binder decides the type of data rows from the list index, not the adapter position.
		return viewBinder.getItemType(position - (enableHeader ? 1 : 0));
	}

	@Deprecated
	public void notify(List<T> stakeList) {
		if (stakeList == null) {
			return;
		}
		updateData(stakeList);
		notifyDataSetChanged();
	}

	/**
	 * positionStart and itemCount are passed on as given, so they must describe where the new list
	 * differs from the old one.
	 */
	public void notifyItemRangeInserted(List<T> stakeList, int positionStart, int itemCount) {
		updateData(stakeList);
		super.notifyItemRangeInserted(positionStart, itemCount);
	}

	public void notifyItemRangeRemoved(List<T> stakeList, int positionStart, int itemCount) {
		updateData(stakeList);
		super.notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override
	public List<T> getList() {
		return list;
	}

	/**
	 * A null list leaves the data empty.
	 */
	private void updateData(List<T> stakeList) {
		list.clear();
		if (stakeList != null) {
			list.addAll(stakeList);
		}
	}

}
