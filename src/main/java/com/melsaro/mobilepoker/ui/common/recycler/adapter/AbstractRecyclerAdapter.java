/*
 * Base RecyclerView adapter that hands holder creation to an ItemHolderFactory, keyed by view
 * type, and binding to a RecyclerViewBinder. Subclasses own the backing data and decide how
 * positions map to items and how many rows exist.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

import java.util.List;

public abstract class AbstractRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected final ItemHolderFactory itemHolderFactory;
	protected final RecyclerViewBinder<T> viewBinder;

	public AbstractRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
		this.itemHolderFactory = itemHolderFactory;
		this.viewBinder = viewBinder;
	}

	/**
	 * Final so that every subclass creates holders only through the factory. The factory must
	 * handle every view type that the subclass's getItemViewType can return.
	 */
	@Override
	public final @NonNull
	RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return itemHolderFactory.createItemViewHolder(parent, viewType);
	}

	public abstract T getItem(int position);

	public abstract int size();

	public abstract List<T> getList();

	/**
	 * Redeclared abstract so each subclass must state its row count, which can differ from size
	 * when placeholder or header rows are added.
	 */
	@Override
	public abstract int getItemCount();
}
