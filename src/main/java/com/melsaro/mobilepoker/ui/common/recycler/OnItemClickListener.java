/*
 * Callback with no arguments, used by ClickableListRecyclerAdapter to report an item click.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

public interface OnItemClickListener {
	void onClick();
}
