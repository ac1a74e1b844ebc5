/*
 * Shows a list of quick-chat entries in a RecyclerView and, on a tap, sends the chosen entry as a
 * local message and closes the drawer. initView builds the adapter from the item-holder factory
 * and the binder field, and updateData passes each new list to that adapter. initView must run
 * before updateData, because emoticonAdapter stays null until then.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSendEmoticonMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.table.chat.EmoticonInfoTextItemHolderFactory;
import com.melsaro.mobilepoker.ui.table.chat.EmoticonInfoTextItemHolderFactory.EmoticonInfoItemViewHolder;

import java.util.List;

public class QuickChatController extends StockUIController<List<EmoticonInfoData>> {

    /**
     * Passes a null activity to the base class; initView and updateData do nothing, so no view is
     * looked up and no adapter is created.
     */
    public static class Null extends QuickChatController {

        public Null() {
            super(null);
        }

        @Override
        public void initView(View view) {
            // do nothing
        }

        @Override
        public void updateData(List<EmoticonInfoData> data) {
            // do nothing
        }
    }

    /**
     * Binds only EmoticonInfoItemViewHolder instances, so a holder of any other type is left as it
     * is.
     */
    private final AbstractRecyclerViewBinder<EmoticonInfoData> emoticonInfoViewBinder =
            new AbstractRecyclerViewBinder<EmoticonInfoData>() {

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, EmoticonInfoData item, int position) {
                    if (viewHolder instanceof EmoticonInfoItemViewHolder) {
                        onBindEmoticonInfoItem((EmoticonInfoItemViewHolder) viewHolder, item);
                    }
                }
            };

    private ListRecyclerAdapter<EmoticonInfoData> emoticonAdapter;

    public QuickChatController(StockActivity stockActivity) {
        super(stockActivity);
    }

    private void onBindEmoticonInfoItem(EmoticonInfoItemViewHolder emoticonInfoItemViewHolder, EmoticonInfoData item) {
        emoticonInfoItemViewHolder.textView.setText(item.getText());

        // The listener is set again on every bind, so a recycled view sends the id of the item it
        // currently shows. A text item (isText true) is sent with isEmoticon false, and any other
        // item with isEmoticon true.
        emoticonInfoItemViewHolder.textView.setOnClickListener(viewHolder -> sendQuickMessage(item.getId(), !item.isText()));
    }

    private void sendQuickMessage(int id, boolean isEmoticon) {
        // The message is sent before the drawer closes, so one tap both posts the entry and
        // dismisses the picker.
        stockActivity.sendLocalMessage(LocalSendEmoticonMessageRequest.create(id, isEmoticon));
        stockActivity.closeDrawer();
    }

    @Override
    public void initView(View gridView) {
        RecyclerView bestHandsRecView = gridView.findViewById(R.id.itemsRecyclerView);

        emoticonAdapter = new ListRecyclerAdapter<>(
                new EmoticonInfoTextItemHolderFactory(),
                emoticonInfoViewBinder
        );

        bestHandsRecView.setAdapter(emoticonAdapter);
    }

    @Override
    public void updateData(List<EmoticonInfoData> data) {
        // Each call hands the whole new list to the adapter; nothing is merged with the previous
        // list.
        emoticonAdapter.notify(data);
    }
}
