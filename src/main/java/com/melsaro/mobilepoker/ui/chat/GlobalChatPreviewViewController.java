/*
 * Shows the newest lobby chat messages in a small preview strip on a host activity, and opens
 * GlobalChatActivity when the chat icon is tapped. init must run before displayMessages, because
 * it sets the container's visibility, wires the icon and creates the binder and adapter that
 * displayMessages feeds. displayMessages keeps at most MESSAGES_TO_SHOW_MAX of the newest entries
 * and hands a fresh list to the adapter. The Null subclass overrides both public methods with
 * empty bodies.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

public class GlobalChatPreviewViewController {

    RecyclerViewBinder<ChatData> viewBinder;

    ListRecyclerAdapter<ChatData> chatAdapter;
    private StockActivity stockActivity;

    /**
     * With 5 messages, only indices 3 and 4 (the last two) are shown.
     */
    public static final int MESSAGES_TO_SHOW_MAX = 2;

    /**
     * The icon listener and adapter are set up even when showTabView is false, so displayMessages
     * keeps working while the strip is hidden.
     */
    public void init(StockActivity stockActivity, boolean showTabView) {
        ((ViewGroup) stockActivity.findViewById(R.id.chatItemContainer)).setVisibility(showTabView ? View.VISIBLE : View.GONE);
        RecyclerView chatRecyclerView = stockActivity.findViewById(R.id.chatPreviewRecyclerView);

        ImageView chatButton = stockActivity.findViewById(R.id.chatItemIcon);

        chatButton.setOnClickListener(view -> {
            openChat();
        });

        this.stockActivity = stockActivity;

        viewBinder = new AbstractRecyclerViewBinder<ChatData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, ChatData item, int position) {
                // Only preview message holders are bound; empty item holders get nothing.
                if (holder instanceof GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder) {
                    onBindChatItem((GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder) holder, item);
                }
            }
        };

        chatAdapter = new ListRecyclerAdapter<>(new GlobalChatPreviewItemFactory(), viewBinder, false);
        chatRecyclerView.setAdapter(chatAdapter);
    }

    private void openChat() {
        stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, GlobalChatActivity.class));
    }

    private void onBindChatItem(GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder holder, ChatData chatData) {
        Context context = holder.messageTextView.getContext();
        int senderColor;
        int messageColor;
        String nickName;

        // A message without sender data is shown as an administrator message, with the
        // administrator label and the admin colour for both name and text. Other messages show the
        // sender's name in the sender colour and white text.
        if (chatData.getSenderData() == null) {
            nickName = context.getString(R.string.administrator);
            senderColor = context.getResources().getColor(R.color.chat_admin_color);
            messageColor = context.getResources().getColor(R.color.chat_admin_color);
        } else {
            nickName = chatData.getSenderData().getName();
            messageColor = context.getResources().getColor(android.R.color.white);
            senderColor = context.getResources().getColor(R.color.message_sender_color);
        }

        holder.senderNameTextView.setText(nickName);
        holder.senderNameTextView.setTextColor(senderColor);

        holder.messageTextView.setText(chatData.getMessageText());
        holder.messageTextView.setTextColor(messageColor);

    }

    public void displayMessages(List<ChatData> messages) {
        // The copy matters because filterItemsToShow returns the caller's own list when it is
        // short enough, so without it the adapter would hold the caller's list.
        List<ChatData> itemsToShow = new ArrayList<>(filterItemsToShow(messages));
        chatAdapter.notify(itemsToShow);
    }

    private List<ChatData> filterItemsToShow(List<ChatData> messages) {
        List<ChatData> messagesToShow = new ArrayList<>();
        // For size 5 and a maximum of 2, the loop runs i = 3..4. Lists of size 0 to 2 are returned
        // unchanged, as the same list object.
        if(messages.size() > MESSAGES_TO_SHOW_MAX){
            for(int i = messages.size() - MESSAGES_TO_SHOW_MAX ; i < messages.size() ; i++) {
                messagesToShow.add(messages.get(i));
            }

            return messagesToShow;
        } else {
            return messages;
        }
    }

    /**
     * Both methods do nothing, so chatAdapter stays null and no click listener is ever set on a
     * screen that uses this variant.
     */
    public static class Null extends GlobalChatPreviewViewController {

        @Override
        public void init(StockActivity stockActivity, boolean showTabView) {
            //no init
        }

        @Override
        public void displayMessages(List<ChatData> messages) {
            //no display messages
        }
    }
}
