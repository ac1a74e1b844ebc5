/*
 * Adapter whose rows come from an AsyncListDiffer, which works out the changes between successive
 * lists off the main thread and then posts the notifications. An empty or null list is replaced by
 * a single EmptyRecyclerDifferItemData placeholder that reports the EMPTY_LIST view type, and
 * every other row reports ITEM. Identity and content checks are handed to the item data classes.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerDifferItemData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterWithDiffer extends AbstractRecyclerAdapter<RecyclerDifferItemData> {

	/**
	 * Items match by id, and contents match by equals, through the RecyclerDifferItemData methods.
	 */
	private final DiffUtil.ItemCallback<RecyclerDifferItemData> diffUtilItemCallback = new DiffUtil.ItemCallback<RecyclerDifferItemData>() {
		@Override
		public boolean areItemsTheSame(@NonNull RecyclerDifferItemData oldItem, @NonNull RecyclerDifferItemData newItem) {
			return oldItem.isItemTheSameAs(newItem);
		}

		@Override
		public boolean areContentsTheSame(@NonNull RecyclerDifferItemData oldItem, @NonNull RecyclerDifferItemData newItem) {
			return oldItem.isContentTheSameAs(newItem);
		}
	};

	/**
	 * Built with this adapter so that the differ sends its update notifications straight to it.
	 */
	private final AsyncListDiffer<RecyclerDifferItemData> differ = new AsyncListDiffer<>(this, diffUtilItemCallback);

	/**
	 * Records whether the last submitted list was the placeholder, so the next real list can be
	 * applied without being diffed against it.
	 */
	private boolean listWasEmpty;

	public RecyclerAdapterWithDiffer(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<RecyclerDifferItemData> viewBinder) {
		super(itemHolderFactory, viewBinder);
	}

	@Override
	public int getItemCount() {
		return size();
	}

	/**
	 * Example: after an empty update shows the placeholder, a list of three items first submits
	 * null, which removes the placeholder at once. The three rows are then inserted instead of
	 * being diffed against the placeholder. When an empty list is passed in, the placeholder is
	 * added to that same list object.
	 */
	public void updateList(List<RecyclerDifferItemData> list, boolean clearBeforeUpdate) {
		final boolean listIsNull = list == null;
		if (listIsNull) {
			list = new ArrayList<>();
		}
		final boolean listIsEmpty = list.isEmpty();
		if (listIsEmpty) {
			list.add(EmptyRecyclerDifferItemData.create());
		}

		// Clear the differ when forced or when the first non-empty list arrives after an empty one
		if (clearBeforeUpdate || (listWasEmpty && !listIsNull && !listIsEmpty)) {
			differ.submitList(null);
		}

		differ.submitList(list);

		listWasEmpty = listIsNull || listIsEmpty;
	}

	@Override
	public int size() {
		// Counts the differ's current list, which changes only once a submitted list has been
		// applied.
		return differ.getCurrentList().size();
	}

	@Override
	public List<RecyclerDifferItemData> getList() {
		return differ.getCurrentList();
	}

	@Override
	public int getItemViewType(int position) {
		if (getItem(position) instanceof EmptyRecyclerDifferItemData) {
			return RecyclerItemType.EMPTY_LIST;
		}
		return RecyclerItemType.ITEM;
	}

	@Override
	public RecyclerDifferItemData getItem(int position) {
		if (position >= 0 && position < size()) {
			return differ.getCurrentList().get(position);
		}
		return null;
	}

	@Override
	final public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Passes the diffed item, or null for a position out of range.
		viewBinder.onBindViewHolder(holder, getItem(position), position);
	}
}
