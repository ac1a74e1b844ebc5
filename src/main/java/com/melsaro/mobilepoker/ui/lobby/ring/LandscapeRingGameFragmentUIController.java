/*
 * Binds ring-game rows for landscape screens. It supplies the landscape holder factory and asks
 * for banners placed at the bottom. On bind it fills shared fields through the base class, then
 * writes waiting-list count, variant name, speed and limit into the landscape holder.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

class LandscapeRingGameFragmentUIController extends RingGameFragmentUIController {

    public LandscapeRingGameFragmentUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new LandscapeRingItemHolderFactory();
    }

    @Override
    protected List<String> getFiltersForBanners() {
        final List<String> result = new ArrayList<>();
        // Only banners matching this placement key are requested for the landscape list.
        result.add("bottom");
        return result;
    }

    @Override
    protected void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingUIData itemData) {
        // The cast holds because getItemHolderFactory hands out LandscapeRingItemHolderFactory,
        // whose row holders are LandscapeItemViewHolder.
        RingItemHolderFactory.LandscapeItemViewHolder seatHolder = (RingItemHolderFactory.LandscapeItemViewHolder) holder;

        setCommonFields(seatHolder, itemData);
        final Context context = seatHolder.itemContainer.getContext();

        // The waiting-count view can be absent from the inflated layout, so it is written only
        // when bound.
        if (seatHolder.playersWaitingNumber != null) {
            seatHolder.playersWaitingNumber.setText(String.valueOf(itemData.getWaitingList()));
        }

        // Maps the numeric variant to a string resource id through the filter tables, then
        // resolves it to the localized name.
        final int filterVariantLong = Filters.getResIdForFilterValue(itemData.getVariant(), Filters.VARIANT_ID);
        final String variant = seatHolder.itemView.getContext().getResources().getString(filterVariantLong);

        seatHolder.gameType.setText(variant);

        seatHolder.gameSpeed.setText(PokerUtil.getSpeedTitle(context, itemData.isFast()));
        seatHolder.gameLimit.setText(PokerUtil.getLimitTitle(context, itemData.getLimit()));
    }
}
