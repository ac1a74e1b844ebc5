/*
 * List adapter that can hold one click listener and lets subclasses report clicks through onClick.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.OnItemClickListener;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

public class ClickableListRecyclerAdapter<T> extends ListRecyclerAdapter<T> {

	private OnItemClickListener listener = null;

	public ClickableListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
		super(itemHolderFactory, viewBinder);
	}

	/**
	 * Replaces any previous listener, and null clears it.
	 */
	public void setOnClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Does nothing while no listener is set.
	 */
	protected void onClick() {
		if (listener != null) {
			listener.onClick();
		}
	}
}
