/*
 * Shows a picker of emoticons in a RecyclerView and turns a tap on one into a local send request,
 * after which the drawer closes. initView looks up the views and builds the adapter, with
 * subclasses choosing the layout manager, and updateData then pushes the list into that adapter.
 * The other methods fill in the count, delay and extra price labels. The nested Null variant has
 * no activity and does nothing in the methods it overrides.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSendEmoticonMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.table.chat.EmoticonInfoGifItemHolderFactory;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public abstract class GifChatController extends StockUIController<List<EmoticonInfoData>> {
    public static final int SPAN_COUNT_LANDSCAPE = 3;
    public static final int SPAN_COUNT_PORTRAIT = 2;

    /**
     * Created in initView; updateData depends on it being set.
     */
    ListRecyclerAdapter<EmoticonInfoData> emoticonAdapter;
    private PokerTextView emoticonCountTextView;
    private PokerTextView extraEmoticonPriceTextView;
    private PokerTextView emoticonDelayTextView;

    public GifChatController(StockActivity stockActivity) {
        super(stockActivity);
    }

    /**
     * Binds only rows whose holder is the emoticon item type from
     * EmoticonInfoGifItemHolderFactory; other holders are left as created.
     */
    private final AbstractRecyclerViewBinder<EmoticonInfoData> emoticonInfoViewBinder = new AbstractRecyclerViewBinder<EmoticonInfoData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, EmoticonInfoData data, int position) {
            if (holder instanceof EmoticonInfoGifItemHolderFactory.EmoticonInfoItemViewHolder) {
                onBindEmoticonInfoItem((EmoticonInfoGifItemHolderFactory.EmoticonInfoItemViewHolder) holder, data);
            }
        }
    };

    private void onBindEmoticonInfoItem(EmoticonInfoGifItemHolderFactory.EmoticonInfoItemViewHolder holder, EmoticonInfoData data) {
        // Loads the animated image from the item's URL; a tap sends the item's id, flagged as a
        // gif when the item is not marked as text.
        ImageUtil.setGifImage(holder.emoticonImageView, holder.emoticonImageView.getContext(), data.getImageUrl());
        holder.emoticonImageView.setOnClickListener(view -> sendEmoticonMessage(data.getId(), !data.isText()));
    }

    private void sendEmoticonMessage(int id, boolean isGif) {
        // Goes through the activity's local message path and then closes the activity's drawer.
        stockActivity.sendLocalMessage(LocalSendEmoticonMessageRequest.create(id, isGif));
        stockActivity.closeDrawer();
    }

    @Override
    public void initView(View view) {
        RecyclerView itemsRecyclerView = view.findViewById(R.id.itemsRecyclerView);
        emoticonCountTextView = view.findViewById(R.id.emoticonCountTextView);
        extraEmoticonPriceTextView = view.findViewById(R.id.extraEmoticonPriceTextView);
        emoticonDelayTextView = view.findViewById(R.id.emoticonDelayTextView);

        // The subclass hook supplies the layout manager before the adapter is attached.
        setLayoutManager(stockActivity, itemsRecyclerView);
        emoticonAdapter = new ListRecyclerAdapter<>(new EmoticonInfoGifItemHolderFactory(), emoticonInfoViewBinder);
        itemsRecyclerView.setAdapter(emoticonAdapter);
    }

    protected abstract void setLayoutManager(Context context, RecyclerView itemsRecyclerView);

    @Override
    public void updateData(List<EmoticonInfoData> data) {
        // Hands the whole list to the adapter in one call.
        emoticonAdapter.notify(data);
    }

    public void onEmoticonCount(int emoticonCount) {
        // The count is formatted into a string resource.
        emoticonCountTextView.setText(emoticonCountTextView.getContext().getString(R.string.emoticon_limit_with_number, emoticonCount));
    }

    /**
     * The delay label always shows both the current and the maximum delay. The price label is
     * shown with the price only when buying extras is enabled, and is otherwise removed from the
     * layout with GONE.
     */
    public void setEmoticonData(int emoticonDelay, int maxEmoticonDelay, int extraEmoticonPrice, boolean isExtraEmoticonBuyEnable) {
        emoticonDelayTextView.setText(emoticonDelayTextView.getContext().getString(R.string.emoticon_delay_with_numbers, emoticonDelay, maxEmoticonDelay));
        if (isExtraEmoticonBuyEnable) {
            extraEmoticonPriceTextView.setVisibility(View.VISIBLE);
            extraEmoticonPriceTextView.setText(extraEmoticonPriceTextView.getContext().getString(R.string.extra_emoticon_price, extraEmoticonPrice));
        } else {
            extraEmoticonPriceTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes a null activity to the parent; none of its overrides touch views or the activity.
     */
    public static class Null extends GifChatController {
        public Null() {
            super(null);
        }

        @Override
        public void initView(View view) {
        }

        @Override
        protected void setLayoutManager(Context context, RecyclerView itemsRecyclerView) {
        }

        @Override
        public void updateData(List<EmoticonInfoData> emoticonInfoData) {
        }

        @Override
        public void onEmoticonCount(int emoticonCount) {
        }
    }
}
