/*
 * Base binder that forwards the three-argument bind call to a two-argument hook for subclasses to
 * override, dropping the position, and reports every position as item type 1.
 */
package com.melsaro.mobilepoker.ui.common.recycler.binder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerViewBinder<T> implements RecyclerViewBinder<T> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull T item, int position) {
        onBindViewHolder(holder, item);
    }

    @Override
    public int getItemType(int position) {
        return 1;
    }

    @CallSuper
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull T item) {

    }
}
