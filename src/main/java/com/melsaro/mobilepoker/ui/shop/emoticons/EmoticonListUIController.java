/*
 * Drives the RecyclerView grid of emoticons for one shop tab. init builds a ListRecyclerAdapter
 * from EmoticonItemFactory and a binder that routes emoticon holders to onBindEmoticonItem.
 * setOrientation installs a grid layout manager with 3 columns in any portrait orientation and 5
 * otherwise. displayItems hands the adapter a full list, and emoticonUnlocked updates that list in
 * place. init must run first, because the other methods use the view and adapter it sets.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.GridLayoutManagerWrapper;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class EmoticonListUIController {

    public static final int SPAN_COUNT_PORTRAIT = 3;
    public static final int SPAN_COUNT_LANDSCAPE = 5;
    public static final int ITEM_NOT_FOUND = -1;
    private RecyclerView itemsRecyclerView;
    private ListRecyclerAdapter<EmoticonInfoData> emoticonAdapter;

    public void init(View layoutView, StockActivity stockActivity) {
        this.itemsRecyclerView = layoutView.findViewById(R.id.itemsRecyclerView);

        AbstractRecyclerViewBinder emoticonRecyclerViewBinder = new AbstractRecyclerViewBinder<EmoticonInfoData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, EmoticonInfoData item) {
                // Holders of other types, such as the empty-item holder, get no binding.
                if (holder instanceof EmoticonItemFactory.EmoticonViewHolder) {
                    onBindEmoticonItem((EmoticonItemFactory.EmoticonViewHolder) holder, item, stockActivity);
                }
            }
        };

        emoticonAdapter = new ListRecyclerAdapter<>(new EmoticonItemFactory(), emoticonRecyclerViewBinder, false);
        itemsRecyclerView.setAdapter(emoticonAdapter);
    }

    /**
     * Holders are recycled, so every branch sets the filter, click listener, cost visibility and
     * status icon again; leaving one out would carry the previous item's state into this cell.
     * Locked items are greyed, and their status icon opens EmoticonInfoDialog. They show an info
     * icon and no cost when only an achievement unlocks them, and a purchase icon with the cost
     * otherwise. Unlocked items lose the filter and listener and show the purchased icon.
     */
    private void onBindEmoticonItem(EmoticonItemFactory.EmoticonViewHolder holder, EmoticonInfoData emoticonInfoData, StockActivity stockActivity) {
        holder.costTextView.setText(String.valueOf(emoticonInfoData.getCost()));
        Context context = itemsRecyclerView.getContext();

        if (emoticonInfoData.isLocked()) {
            ImageUtil.setBlackWhiteFilter(holder.emoticonImageView);
            holder.statusImageView.setOnClickListener(v -> {
                stockActivity.showPokerDialog(EmoticonInfoDialog.class, EmoticonInfoDialog.makeBundle(emoticonInfoData.getId()));
            });
            if (emoticonInfoData.onlyAchievementToUnlock()) {
                holder.costTextView.setVisibility(View.GONE);
                holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_info));
            } else {
                holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchase));
                holder.costTextView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusImageView.setOnClickListener(null);
            holder.costTextView.setVisibility(View.GONE);
            ImageUtil.clearFilter(holder.emoticonImageView);
            holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchased));
        }

        ImageUtil.setGifImage(holder.emoticonImageView, context, emoticonInfoData.getImageUrl());
    }

    public void setOrientation(ScreenOrientation screenOrientation) {
        int spanCount = screenOrientation.isAnyPortrait() ? SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE;
        itemsRecyclerView.setLayoutManager(new GridLayoutManagerWrapper(itemsRecyclerView.getContext(), spanCount));
    }

    public void displayItems(List<EmoticonInfoData> itemList) {
        emoticonAdapter.notify(itemList);
    }

    public void emoticonUnlocked(EmoticonInfoData emoticonInfoData, boolean onlyUnlocked) {
        // In the unlocked-only list the item is appended. For example, with 4 items the add makes
        // the size 5, and notifyItemInserted(4) shows the new last cell.
        if (onlyUnlocked) {
            emoticonAdapter.getList().add(emoticonInfoData);
            emoticonAdapter.notifyItemInserted(emoticonAdapter.getList().size() - 1);
            return;
        }
        // In the full list the item is already present, so only its cell is rebound. The rebind
        // reads the object stored at that position, not the one passed in. If the ID is absent,
        // nothing changes.
        int position = findEmoticonPosition(emoticonInfoData.getId(), emoticonAdapter.getList());
        if (position != ITEM_NOT_FOUND) {
            emoticonAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Linear scan returning the first index whose ID matches. For example, IDs [7, 9, 9] with 9
     * give 1, and no match gives ITEM_NOT_FOUND (-1).
     */
    private int findEmoticonPosition(int emoticonId, List<EmoticonInfoData> list) {
        final int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            EmoticonInfoData emoticonInfoData = list.get(i);
            if (emoticonInfoData.getId() == emoticonId) {
                return i;
            }
        }
        return ITEM_NOT_FOUND;
    }

    public static class Null extends EmoticonListUIController {

        @Override
        public void init(View layoutView, StockActivity stockActivity) {

        }

        @Override
        public void setOrientation(ScreenOrientation screenOrientation) {

        }

        @Override
        public void displayItems(List<EmoticonInfoData> itemList) {

        }
    }
}
