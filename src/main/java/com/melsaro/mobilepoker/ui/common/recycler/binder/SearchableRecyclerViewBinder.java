/*
 * Binder whose item type at each position comes from filterByQuery, given the query last passed to
 * setSearchQuery, which stays null until first set.
 */
package com.melsaro.mobilepoker.ui.common.recycler.binder;

import androidx.annotation.Nullable;

public abstract class SearchableRecyclerViewBinder<T> implements RecyclerViewBinder<T> {

    private String searchQuery;

    @Override
    public int getItemType(int position) {
        return filterByQuery(position, searchQuery);
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public abstract int filterByQuery(int position, @Nullable String searchQuery);
}
