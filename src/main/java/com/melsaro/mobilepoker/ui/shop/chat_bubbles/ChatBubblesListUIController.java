/*
 * Drives the chat-bubble RecyclerView: it attaches a ListRecyclerAdapter built from
 * ChatBubblesItemFactory and a binder, lays the grid out by orientation, shows a list and reacts
 * to unlocks. init must run before setOrientation, displayItems or emoticonUnlocked, since they
 * use the recycler view or adapter it creates. Each bound cell shows a purchase, info or purchased
 * state from the emoticon's lock flags. On locked cells, tapping the status icon opens
 * ChatBubbleInfoDialog. The nested Null subclass lets a fragment hold a controller before the real
 * one is created.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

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

import java.util.List;

public class ChatBubblesListUIController {

    /**
     * Returned by findEmoticonPosition when no id matches; valid positions are 0 or greater.
     */
    private static final int ITEM_NOT_FOUND = -1;
    /**
     * Grid columns are 3 in any portrait orientation and 5 otherwise.
     */
    private static final int SPAN_COUNT_PORTRAIT = 3;
    private static final int SPAN_COUNT_LANDSCAPE = 5;
    private RecyclerView itemsRecyclerView;
    private ListRecyclerAdapter<EmoticonInfoData> emoticonAdapter;

    public void init(View root, StockActivity stockActivity) {
        itemsRecyclerView = root.findViewById(R.id.chatBubbleItemsRecyclerView);

        final AbstractRecyclerViewBinder<EmoticonInfoData> binder = new AbstractRecyclerViewBinder<EmoticonInfoData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, EmoticonInfoData item) {
                // Only bubble cells are bound, and other holders such as the empty item are left
                // as created.
                if (holder instanceof ChatBubblesItemFactory.ChatBubblesViewHolder) {
                    onBindBubbleItem((ChatBubblesItemFactory.ChatBubblesViewHolder) holder, item, stockActivity);
                }
            }
        };

        emoticonAdapter = new ListRecyclerAdapter<>(new ChatBubblesItemFactory(), binder, false);
        itemsRecyclerView.setAdapter(emoticonAdapter);
    }

    /**
     * Every branch sets the click listener, icon and cost visibility, because a recycled holder
     * keeps whatever its previous item set.
     */
    private void onBindBubbleItem(ChatBubblesItemFactory.ChatBubblesViewHolder holder, EmoticonInfoData item, StockActivity stockActivity) {
        holder.costTextView.setText(String.valueOf(item.getCost()));
        holder.bubbleTextView.setText(item.getText());

        Context context = itemsRecyclerView.getContext();
        if (item.isLocked()) {
            // Both locked cases open the info dialog, which itself chooses between the buy button
            // and the achievement description.
            holder.statusImageView.setOnClickListener(view -> stockActivity.showPokerDialog(ChatBubbleInfoDialog.class, ChatBubbleInfoDialog.makeBundle(item.getId())));
            if (item.onlyAchievementToUnlock()) {
                holder.costTextView.setVisibility(View.GONE);
                holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_info));
            } else {
                holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchase));
                holder.costTextView.setVisibility(View.VISIBLE);
            }
        } else {
            // The listener is cleared so a holder recycled from a locked item stops opening the
            // dialog.
            holder.statusImageView.setOnClickListener(null);
            holder.costTextView.setVisibility(View.GONE);
            holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchased));
        }
    }

    public void setOrientation(ScreenOrientation orientation) {
        int spanCount = orientation.isAnyPortrait() ? SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE;

        // Each call installs a new layout manager, so calling it again with another orientation
        // replaces the column count.
        itemsRecyclerView.setLayoutManager(new GridLayoutManagerWrapper(itemsRecyclerView.getContext(), spanCount));
    }

    public void displayItems(List<EmoticonInfoData> textEmoticonsList) {
        emoticonAdapter.notify(textEmoticonsList);
    }

    public void emoticonUnlocked(EmoticonInfoData emoticon, boolean onlyUnlocked) {
        // In the my-bubbles tab the item is appended and an insert is reported at the last index;
        // for example, a list of 4 grows to 5 and row 4 is inserted.
        if (onlyUnlocked) {
            emoticonAdapter.getList().add(emoticon);
            emoticonAdapter.notifyItemInserted(emoticonAdapter.getList().size() - 1);
        } else {
            // In the all-bubbles tab the stored element is not replaced, and only the row with a
            // matching id is redrawn; an id not in the list is ignored.
            int itemPosition = findEmoticonPosition(emoticon.getId(), emoticonAdapter.getList());
            if (itemPosition != ITEM_NOT_FOUND) {
                emoticonAdapter.notifyItemChanged(itemPosition);
            }
        }
    }

    /**
     * Linear scan that returns the first index whose id matches.
     */
    private int findEmoticonPosition(int emoticonId, List<EmoticonInfoData> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == emoticonId) {
                return i;
            }
        }

        return ITEM_NOT_FOUND;
    }

    /**
     * A NULL implementation of ChatBubblesListUIController that does nothing.
     */
    public static class Null extends ChatBubblesListUIController {

        @Override
        public void init(View root, StockActivity stockActivity) {
        }

        @Override
        public void setOrientation(ScreenOrientation orientation) {
        }

        @Override
        public void displayItems(List<EmoticonInfoData> textEmoticonsList) {
            // does nothing
        }
    }
}
