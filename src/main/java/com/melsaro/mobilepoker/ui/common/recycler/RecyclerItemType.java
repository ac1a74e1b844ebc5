/*
 * Integer view-type constants shared by the adapters. Each value is distinct, and HIDDEN_ITEM
 * marks collapsed rows in the expandable adapter.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

public class RecyclerItemType {

	public static final int ITEM = 1;
	public static final int EMPTY_LIST = 3;
	public static final int HEADER = 2;
	public static final int BANNER_ITEM = 4;
	public static final int EXPANDABLE_ITEM = 5;
	public static final int HIDDEN_ITEM = 6;
}
