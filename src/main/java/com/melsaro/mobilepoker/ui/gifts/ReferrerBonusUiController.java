/*
 * Drives the referrer bonus grid: it lays bonus cards out in a grid of two columns in portrait or
 * three otherwise, and fills each card from one RAFBonusData entry. The host must call init before
 * binding, since onBind reads the currency and member id. It must also call initView before
 * binding, since onBind toggles the recycler and the no-bonuses view. Lists go to the shared
 * adapter through updateData. A tap on a card's unlock button sends a GiftUnlockRequest through
 * the activity.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;
import java.util.Locale;

/**
 * The ReferrerBonusUiController is responsible for controlling the UI logic in Referrer Bonuses and Gifts Screen
 *
 */
public class ReferrerBonusUiController extends StockUIController<List<RAFBonusData>> {


    /**
     * Fixed in the constructor from the activity's orientation and read once in initView when the
     * grid layout manager is built.
     */
    private final int spanCount;
    private final ItemHolderFactory itemHolderFactory = new ReferBonusItemHolderFactory();
    /**
     * Routes each bound holder by its runtime class: bonus holders get their card filled, and an
     * empty-item holder switches the screen to the no-bonuses view.
     */
    private final RecyclerViewBinder<RAFBonusData> viewBinder = new RecyclerViewBinder<RAFBonusData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RAFBonusData rafBonusData, int position) {
            if (viewHolder instanceof ReferBonusItemHolderFactory.ReferBonusViewHolder) {
                ReferrerBonusUiController.this.onBind((ReferBonusItemHolderFactory.ReferBonusViewHolder) viewHolder, rafBonusData);
            } else if (viewHolder instanceof EmptyItemViewHolder) {
                ReferrerBonusUiController.this.onEmptyView();
            }
        }

        @Override
        public int getItemType(int position) {
            // Every position reports view type 1, whatever its data.
            return 1;
        }
    };
    private final ListRecyclerAdapter<RAFBonusData> recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);
    private RecyclerView itemsRecyclerView;
    /**
     * Member id of the current user, compared against each bonus's member id to choose how the
     * unlock button's percent is set.
     */
    private int myId;
    private PokerTextView noBonusesView;
    private CurrencyData currency;

    public ReferrerBonusUiController(StockActivity stockActivity) {
        super(stockActivity);
        final ScreenOrientation screenOrientation = stockActivity.getScreenOrientation();
        // Any portrait variant gives 2 columns; every other orientation gives 3.
        if (screenOrientation.isAnyPortrait()) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
    }

    public void init(CurrencyData currencyData, int myId) {
        this.currency = currencyData;
        this.myId = myId;
    }

    @Override
    public void initView(View view) {
        itemsRecyclerView = view.findViewById(R.id.bonus_recycler_view);
        itemsRecyclerView.setLayoutManager(new GridLayoutManager(itemsRecyclerView.getContext(), spanCount));
        itemsRecyclerView.setAdapter(recyclerAdapter);
        noBonusesView = view.findViewById(R.id.no_bonuses_view);

    }


    @Override
    public void updateData(List<RAFBonusData> list) {
        // The same adapter instance is reused for every update, so the recycler only needs its
        // adapter set once in initView.
        recyclerAdapter.notify(list);
    }

    private void onEmptyView() {
        noBonusesView.setVisibility(View.VISIBLE);
        itemsRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void onBind(ReferBonusItemHolderFactory.ReferBonusViewHolder holder, RAFBonusData data) {
        // Each bound card hides the no-bonuses view and shows the grid, undoing an earlier
        // onEmptyView.
        noBonusesView.setVisibility(View.GONE);
        itemsRecyclerView.setVisibility(View.VISIBLE);
        Resources res = holder.percentImage.getResources();
        Resources.Theme theme = holder.percentImage.getContext().getTheme();
        if (data.isUnlocked()) {
            holder.percentImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.table_icon, theme));
        } else {
            holder.percentImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.table_icon_disabled, theme));
        }
        // For another member's bonus that has a gift, the button shows the gift's progress. For
        // the user's own bonus it shows 100 if unlocked and 0 if not, e.g. member id 7, myId 7 and
        // unlocked gives 100. Any other case shows 0.
        if (data.getReferrerGift() != null && data.getIdMember() != myId) {
            holder.unlockButton.setPercent(data.getReferrerGift().getProgress());
        } else if (data.getIdMember() == myId) {
            if (data.isUnlocked()) {
                holder.unlockButton.setPercent(100);
            } else {
                holder.unlockButton.setPercent(0);
            }
        } else {
            holder.unlockButton.setPercent(0);
        }
        holder.amountToUnlock.setText(currency.getUserFriendlyValue(data.getExpectedAmount(), true));
        // Formatted with the device locale, so progress 40 shows as "40%".
        holder.unlockedPercent.setText(String.format(Locale.getDefault(), "%d%%", data.getProgress()));
        holder.unlockedPercent.setEnabled(data.isUnlocked());
        holder.referName.setText(data.getUsername());
        holder.bonusProgressBar.setPercent(data.getProgress());
        holder.unlockButton.setOnClickListener(view -> {
            // Disabling the tapped button first keeps further taps from sending more requests
            // while it stays disabled.
            view.setEnabled(false);
            unlockGift(data);
        });
    }

    private void unlockGift(RAFBonusData data) {
        // Bonuses without a referrer gift have nothing to unlock
        if (data.getReferrerGift() == null) {
            return;
        }
        stockActivity.sendMessage(GiftUnlockRequest.create(data.getReferrerGift().getId(), data.getReferrerGift().getAmountTotal()));
    }


}
