/*
 * Flat list adapter for collapsible sections. Each EXPANDABLE_ITEM header is followed by its child
 * rows, up to the next header or the end of the list. Expanding and collapsing only flip the
 * visible flags of those children and notify the changed range. Hidden rows stay in the list and
 * report the HIDDEN_ITEM view type, so their holders can be built differently. In accordion mode,
 * expanding one header collapses every other open one.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import android.view.View;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

public class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem> extends ListRecyclerAdapter<T> {

	private static final int ARROW_ROTATION_DURATION = 150;

	public static final int MODE_NORMAL = 0;

	public static final int MODE_ACCORDION = 1;

	/**
	 * A position passed to collapseAllExcept that matches no row, so every header is considered.
	 */
	public static final int NO_PARENT = -1;

	private int mode = MODE_NORMAL;

	public ExpandableRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
		// No header row. Because getItemCount is overridden, there is no empty-list placeholder
		// row either.
		super(itemHolderFactory, viewBinder, false);
	}

	@Override
	public int getItemCount() {
		return size();
	}

	/**
	 * Returns the new expanded state. Expansion is read from the row right after the header, so
	 * position needs a following row. In accordion mode, the other open headers are collapsed
	 * after this one expands. mustNotifyItem also refreshes the header row itself.
	 */
	public boolean toggleItems(int position, boolean mustNotifyItem) {
		boolean expanded = isExpanded(position);
		if (expanded) {
			collapseItems(position);
		} else {
			expandItems(position);
			if (mode == MODE_ACCORDION) {
				collapseAllExcept(position);
			}
		}
		if (mustNotifyItem) {
			notifyItemChanged(position);
		}
		return !expanded;
	}

	/**
	 * Requires an item after headerPosition. For header 2 with children 3 and 4 and the next
	 * header at 5, the loop stops at 5 and reports 2 items from 3.
	 */
	public void collapseItems(int headerPosition) {
		int childPosition = headerPosition + 1;
		ListItem item = list.get(childPosition);
		while (item.ItemType != RecyclerItemType.EXPANDABLE_ITEM) {
			item.visible = false;
			childPosition++;
			if (list.size() <= childPosition) {
				break;
			}
			item = list.get(childPosition);
		}
		notifyItemRangeChanged(headerPosition + 1, childPosition - headerPosition - 1);
	}

	/**
	 * Mirrors collapseItems: it marks each child up to the next header, or the list end, as
	 * visible and reports the same range.
	 */
	public void expandItems(int headerPosition) {
		int childPosition = headerPosition + 1;
		ListItem item = list.get(childPosition);
		while (item.ItemType != RecyclerItemType.EXPANDABLE_ITEM) {
			item.visible = true;
			childPosition++;
			if (list.size() <= childPosition) {
				break;
			}
			item = list.get(childPosition);
		}
		notifyItemRangeChanged(headerPosition + 1, childPosition - headerPosition - 1);
	}

	/**
	 * A header counts as expanded when the row right after it is visible. For a header followed
	 * directly by another header, this reads that next header's flag, which starts visible.
	 */
	protected boolean isExpanded(int position) {
		return list.get(position + 1).visible;
	}

	/**
	 * Searches headers only, by ItemId, and returns null when none matches. The cast is unchecked
	 * and relies on the list holding T items.
	 */
	public T getParentItem(int itemId) {
		for (ListItem listItem : list) {
			if (listItem.ItemType == RecyclerItemType.EXPANDABLE_ITEM && listItem.ItemId == itemId) {
				return (T) listItem;
			}
		}

		return null;
	}

	/**
	 * Rows are told apart by the pair of ItemId and ItemParentId. Returns -1 when no row matches.
	 */
	public int getPositionForItem(T item) {
		ListItem listItem;
		for (int index = 0; index < list.size(); index++) {
			listItem = list.get(index);
			if (item.ItemId == listItem.ItemId && item.ItemParentId == listItem.ItemParentId) {
				return index;
			}
		}

		return -1;
	}

	@Override
	public int getItemViewType(int position) {
		// Visible rows report their own ItemType, and hidden children report HIDDEN_ITEM.
		ListItem item = list.get(position);
		if (item.visible) {
			return (item.ItemType);
		} else {
			return RecyclerItemType.HIDDEN_ITEM;
		}
	}

	@Override
	public long getItemId(int position) {
		// The adapter position itself serves as the item id.
		return position;
	}

	/**
	 * Replaces the row in place. The new item brings its own visible flag, which then decides its
	 * view type.
	 */
	public void updateItem(int position, T item) {
		list.set(position, item);
		notifyItemChanged(position);
	}

	public void collapseAll() {
		collapseAllExcept(NO_PARENT);
	}

	/**
	 * Walks from the end and, for every open header other than position, collapses it through
	 * toggleItems, which also notifies the header row.
	 */
	public void collapseAllExcept(int position) {
		// Iterate backwards through the list items
		for (int i = list.size() - 1; i >= 0; i--) {
			if (i == position) continue;
			if (getItemViewType(i) == RecyclerItemType.EXPANDABLE_ITEM && isExpanded(i)) {
				toggleItems(i, true);
			}
		}
	}

	/**
	 * Expands every collapsed header. Unlike collapseAllExcept, it does not notify the header rows
	 * themselves.
	 */
	public void expandAll() {
		// Iterate backwards through the list items
		for (int i = list.size() - 1; i >= 0; i--) {
			if (getItemViewType(i) == RecyclerItemType.EXPANDABLE_ITEM && !isExpanded(i)) {
				expandItems(i);
			}
		}
	}

	/**
	 * Rotates the view to 180 degrees over ARROW_ROTATION_DURATION milliseconds. closeArrow turns
	 * it back to 0.
	 */
	public static void openArrow(View v) {
		v.animate().setDuration(ARROW_ROTATION_DURATION).rotation(180);
	}

	/**
	 * Simple method to execute an animation to rotate the arrow to be closed
	 *
	 * @param v
	 */
	public static void closeArrow(View v) {
		v.animate().setDuration(ARROW_ROTATION_DURATION).rotation(0);
	}

	/**
	 * Only MODE_ACCORDION changes behaviour; any other value acts as normal mode.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public static class ListItem {
		public final int ItemType;
		public final int ItemId;
		public final int ItemParentId;
		public boolean visible;

		public ListItem(int itemType, int itemId, int parentId) {
			ItemType = itemType;
			ItemId = itemId;
			ItemParentId = parentId;
			// Headers start visible and children start hidden, so a freshly built list shows every
			// section collapsed.
			this.visible = itemType == RecyclerItemType.EXPANDABLE_ITEM;
		}
	}
}
