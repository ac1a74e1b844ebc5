/*
 * Binds ring-game rows for portrait screens. It supplies the portrait holder factory and asks for
 * banners placed at the top. Binding fills shared fields, combines variant and limit into one
 * label, shows the buy-in range and game icons, and shows a lock icon for restricted tables.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.dialogs.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

class PortraitRingGameFragmentUIController extends RingGameFragmentUIController {

    public PortraitRingGameFragmentUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new PortraitRingItemHolderFactory();
    }

    @Override
    protected List<String> getFiltersForBanners() {
        final List<String> result = new ArrayList<>();
        // Only banners with this placement key are requested for the portrait list.
        result.add("top");
        return result;
    }

    @Override
    protected void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingUIData itemData) {
        // Safe to cast because PortraitRingItemHolderFactory, returned above, builds
        // PortraitItemViewHolder rows.
        RingItemHolderFactory.PortraitItemViewHolder seatHolder = (RingItemHolderFactory.PortraitItemViewHolder) holder;

        setCommonFields(seatHolder, itemData);
        final Context context = seatHolder.itemContainer.getContext();
        final String gameLimit = PokerUtil.getLimitTitle(context, itemData.getLimit());
        final String tableVariant = context.getString(Filters.getResIdForFilterValue(itemData.getVariant(), Filters.VARIANT_ID));
        // Both pieces are localized first and then substituted into a single format resource, e.g.
        // variant then limit.
        seatHolder.gameVariantAndLimit.setText(context.getString(R.string.portrait_buy_in_with_variant_and_limit, tableVariant, gameLimit));
        // Renders the range as "min - max", e.g. 100 and 500 become "100 - 500".
        seatHolder.buyInRange.setText(String.format("%s - %s", itemData.getMinBuyIn(), itemData.getMaxBuyIn()));
        setupIcons(itemData, seatHolder.gameIconsContainer);
        seatHolder.privateImage.setVisibility(getPrivateIconVisibility(itemData));

        // Tapping the icon strip opens the legend dialog that explains the icons.
        seatHolder.gameIconsContainer.setOnClickListener(v -> stockActivity.showPokerDialog(LobbyLegendDialog.class));
    }

    private int getPrivateIconVisibility(RingUIData itemData) {
        // Shown if any one of private, password or limited access applies; otherwise GONE, so it
        // takes no space.
        return itemData.isPrivate() || itemData.hasPassword() || itemData.getAccessLimited() ? View.VISIBLE : View.GONE;
    }
}
