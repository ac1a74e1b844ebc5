/*
 * Placeholder row data that stands for an empty list, with id 0. Every instance equals every other
 * and they share one hash, so the differ treats any two placeholders as the same unchanged item.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

public class EmptyRecyclerDifferItemData extends RecyclerDifferItemData {
	private EmptyRecyclerDifferItemData() {
		super(0);
	}

	public static EmptyRecyclerDifferItemData create() {
		return new EmptyRecyclerDifferItemData();
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (object == null || getClass() != object.getClass()) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return 17;
	}
}
