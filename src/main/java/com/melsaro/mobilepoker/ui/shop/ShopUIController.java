/*
 * Shows shop items in a grid with two columns in portrait and three in landscape. init stores the
 * activity and puts a grid layout manager on the recycler view. updateUI then installs a new
 * adapter holding the items, and binding sets each holder's icon, its name and a click that starts
 * the item's destination activity. In the Null subclass both calls do nothing.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class ShopUIController {

    public static final int SPAN_COUNT_PORTRAIT = 2;
    public static final int SPAN_COUNT_LANDSCAPE = 3;

    private RecyclerView recyclerView;
    private StockActivity stockActivity;

    public void init(StockActivity activity, ScreenOrientation orientation) {
        stockActivity = activity;
        recyclerView = activity.findViewById(R.id.shopItemsRecyclerView);

        // Any landscape orientation gives 3 columns, so five items fill a row of three and a row
        // of two; portrait gives 2 columns.
        int spanCount = orientation.isAnyLandscape() ? SPAN_COUNT_LANDSCAPE : SPAN_COUNT_PORTRAIT;

        RecyclerView.LayoutManager
                rmLayoutManager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(rmLayoutManager);
    }

    /**
     * Each call builds a new factory, binder and adapter instead of updating the old ones, and it
     * needs the recyclerView that init sets.
     */
    public void updateUI(List<ShopItem> shopItems) {
        ItemHolderFactory shopItemHolderFactory = new ShopItemHolderFactory();

        RecyclerViewBinder<ShopItem> binder = new RecyclerViewBinder<ShopItem>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, ShopItem item, int adapterPosition) {
                // Holders of any other type are left unbound.
                if (holder instanceof ShopItemHolderFactory.ShopItemViewHolder) {
                    onBindShopItem((ShopItemHolderFactory.ShopItemViewHolder) holder, item);
                }
            }

            @Override
            public int getItemType(int position) {
                // Every position reports type 1, so the factory always builds item holders here.
                return 1; // item view type
            }
        };

        ListRecyclerAdapter<ShopItem> shopItemListRecyclerAdapter = new ListRecyclerAdapter<>(shopItemHolderFactory, binder);
        recyclerView.setAdapter(shopItemListRecyclerAdapter);

        shopItemListRecyclerAdapter.notify(shopItems);
    }

    private void onBindShopItem(ShopItemHolderFactory.ShopItemViewHolder holder, ShopItem item) {
        Context context = holder.button.getContext();
        holder.image.setImageDrawable(item.getIcon(context));
        holder.button.setText(item.getName());
        // The click uses the activity stored by init to create and start the destination activity.
        holder.button.setOnClickListener(v -> stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, item.getDestination())));
    }

    /**
     * Placeholder whose init and updateUI do nothing, used until the real controller exists.
     */
    public static class Null extends ShopUIController {

        @Override
        public void init(StockActivity activity, ScreenOrientation orientation) {
            // no-op
        }

        @Override
        public void updateUI(List<ShopItem> shopItems) {
            // no-op
        }
    }
}
