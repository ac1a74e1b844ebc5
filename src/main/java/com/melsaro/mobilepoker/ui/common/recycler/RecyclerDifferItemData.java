/*
 * Base data for rows in a diffed list. Identity is the integer id, and content sameness falls back
 * to equals, so a subclass that does not override equals compares by reference.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

public abstract class RecyclerDifferItemData {
	protected final int id;

	protected RecyclerDifferItemData(int id) {
		this.id = id;
	}

	public boolean isItemTheSameAs(RecyclerDifferItemData otherItem) {
		return id == otherItem.id;
	}

	public boolean isContentTheSameAs(RecyclerDifferItemData otherItem) {
		return this.equals(otherItem);
	}

	public final int getId() {
		return id;
	}
}
