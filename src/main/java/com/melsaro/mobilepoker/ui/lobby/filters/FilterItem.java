/*
 * Describes one row of the lobby filter list: a category header when parentId is -1, otherwise an
 * option row under the category whose id is parentId, carrying the value it shows or selects, a
 * header's name resource and two sub-header flags.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;

public class FilterItem extends ExpandableRecyclerAdapter.ListItem {

    int filterNameId;
    int filterValue;
    boolean isSubHeader;
    boolean isSubHeaderEnabled;

    /**
     * Option row with no name resource and default flags: not a sub-header, and enabled.
     */
    public FilterItem(int itemId, int value, int parentId) {
        this(0, itemId, value, parentId,false, true);
    }

    public FilterItem(int filterNameId, int itemId, int value, int parentId) {
        this(filterNameId, itemId, value, parentId,false, true);
    }

    public FilterItem(int itemId, int value, int parentId, boolean isSubHeader, boolean isSubHeaderEnabled) {
        this(0, itemId, value, parentId, isSubHeader, isSubHeaderEnabled);
    }

    private FilterItem(int filterNameId, int itemId, int value, int parentId, boolean isSubHeader, boolean isSubHeaderEnabled) {
        // view type 5 for top-level headers (no parent), 1 for option rows
        super(parentId == -1 ? 5 : 1, itemId, parentId);

        this.filterNameId = filterNameId;
        this.filterValue = value;
        this.isSubHeader = isSubHeader;
        this.isSubHeaderEnabled = isSubHeaderEnabled;
    }
}
