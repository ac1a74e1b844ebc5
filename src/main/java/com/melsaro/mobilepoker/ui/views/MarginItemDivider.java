package com.melsaro.mobilepoker.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The MarginItemDivider is used to divide items in a RecyclerView by a specified amount.
 */
public class MarginItemDivider extends RecyclerView.ItemDecoration
{
	private final int marginSize;

	/**
	 * Creates a margin near each view by specified size
	 * @param marginSize the margin size
	 */
	public MarginItemDivider(int marginSize)
	{
		this.marginSize = marginSize;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
	{
		super.getItemOffsets(outRect, view, parent, state);
		// Only the first adapter item gets a top margin; every item gets a bottom one, so adjacent
		// items are separated by a single margin.
		if (parent.getChildAdapterPosition(view) == 0)
		{
			outRect.top = marginSize;
		}
		outRect.bottom = marginSize;
	}
}
