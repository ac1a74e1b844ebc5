/*
 * Contract for binding one item to a view holder and for reporting the view type at a position.
 */
package com.melsaro.mobilepoker.ui.common.recycler.binder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewBinder<T> {

    void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull T item, int position);

    int getItemType(int position);
}
