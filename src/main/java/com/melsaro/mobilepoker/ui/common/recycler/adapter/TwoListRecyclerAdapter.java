/*
 * Diffed adapter that merges a second list into the main one at a fixed interval before
 * submitting. It gives BannerUIData rows the BANNER_ITEM view type.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;

import java.util.ArrayList;
import java.util.List;

public class TwoListRecyclerAdapter extends RecyclerAdapterWithDiffer {

	public TwoListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<RecyclerDifferItemData> viewBinder) {
		super(itemHolderFactory, viewBinder);
	}

	@Override
	public int getItemViewType(int position) {
		if (getItem(position) instanceof BannerUIData) {
			return RecyclerItemType.BANNER_ITEM;
		}

		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		return super.size();
	}

	/**
	 * The main list is copied, not changed. After every skipper main rows, one row of itemsList is
	 * inserted, cycling through itemsList. Example with skipper 2, main A B C D E and items X:
	 * inserting at 2 gives A B X C D E, inserting at 5 gives A B X C D X E, and 8 is past the end.
	 * Nothing is inserted when itemsList is null or empty or mainList is empty.
	 */
	public void updateList(List<RecyclerDifferItemData> mainList, List<RecyclerDifferItemData> itemsList, int skipper, boolean clearBeforeUpdate) {
		List<RecyclerDifferItemData> result = new ArrayList<>(mainList);

		if (shouldAddItemsFromSecondList(result, itemsList)) {
			int j = 0;
			// The index advances by skipper + 1 because each insertion shifts the following main
			// rows one place.
			for (int i = skipper; i < result.size(); i += (skipper + 1)) {
				if (j == itemsList.size()) {
					j = 0;
				}
				result.add(i, itemsList.get(j));
				j++;
			}
		}

		super.updateList(result, clearBeforeUpdate);
	}

	private boolean shouldAddItemsFromSecondList(List<RecyclerDifferItemData> mainList, List<RecyclerDifferItemData> itemsList) {
		return itemsList != null && itemsList.size() > 0 && mainList != null && mainList.size() > 0;
	}
}
