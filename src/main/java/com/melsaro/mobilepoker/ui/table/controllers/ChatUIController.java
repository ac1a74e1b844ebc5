/*
 * Drives the table chat panel. initView binds the message list and input box, incoming ChatData is
 * appended and scrolled to the newest row, and typed text goes to the server as a ChatRequest for
 * the current table id. setChatEnabled decides whether the input box is usable and which hint it
 * shows, and the nested Null variant turns the view-facing methods into no-ops.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.chat.ChatAdapter;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;

public class ChatUIController {

    /**
     * While tableId keeps this value, setTableId has not been called and sendMessage sends
     * nothing.
     */
    private static final int NO_TABLE_ID = -1;
    private int tableId = NO_TABLE_ID;
    private RecyclerView chatRecyclerView;
    private PokerEditText writeMessage;
    private ChatAdapter chatAdapter;

    /**
     * Must run before restoreMessages, onOpenChat and setChatEnabled, which use the views and
     * adapter created here without null checks.
     */
    public void initView(View tableDesign, Context context, StockActivity stockActivity) {
        chatRecyclerView = tableDesign.findViewById(R.id.chat_recycler_view);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chatAdapter = new ChatAdapter();
        chatRecyclerView.setAdapter(chatAdapter);

        writeMessage = tableDesign.findViewById(R.id.write_message);
        // Sends on the keyboard's send action; any other editor action returns false so default
        // handling still applies.
        writeMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(stockActivity);
                return true;
            }
            return false;
        });

        writeMessage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A finger lift whose x is at or past the box's right edge minus the width of the
                // right-hand compound drawable (index 2 of getCompoundDrawables) counts as a press
                // on that icon.
                if (event.getRawX() >= (writeMessage.getRight() - writeMessage.getCompoundDrawables()[2].getBounds().width())) {
                    sendMessage(stockActivity);
                    return true;
                }
            }
            return false;
        });
        onOpenChat();
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * Hides the keyboard, drops focus and clears the text even when no table id is set, so the
     * typed text is discarded in that case.
     */
    private void sendMessage(StockActivity stockActivity) {
        if (tableId != NO_TABLE_ID) {
            stockActivity.sendMessage(ChatRequest.create(writeMessage.getText().toString(), tableId));
        }
        AndroidUtil.hideSoftKeyboard(stockActivity);
        writeMessage.clearFocus();
        writeMessage.setText("");
    }

    public void messageArrived(ChatData chatData) {
        // Only messages for this table are shown.
        if (chatData.getTableId() == tableId) {
            // Skips messages that arrive before initView has created the adapter.
            if (chatAdapter != null) {
                chatAdapter.updateData(chatData);
                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Loads a saved batch and jumps to the newest row; unlike messageArrived it neither filters by
     * table id nor checks that initView has run.
     */
    public void restoreMessages(ArrayList<ChatData> chatData) {
        chatAdapter.updateData(chatData);
        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);

    }

    private void enableChat(int stringResId, boolean enable) {
        writeMessage.setHint(stringResId);
        writeMessage.setEnabled(enable);
    }

    public void onOpenChat() {
        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    public void setChatEnabled(TableData tableData,
                               MemberProfileMessageData memberProfileMessageData,
                               boolean enable) {

        // Checks run in priority order: a chat ban wins over the caller's enable flag, which wins
        // over an all-in table, and only when none applies is the box enabled with the normal
        // hint. A null profile or null table data skips its check.
        if ((memberProfileMessageData != null) && memberProfileMessageData.isChatBan()) {
            enableChat(R.string.banned_from_chat, false);
        } else if (!enable) {
            enableChat(R.string.chat_disabled, false);
        } else if (tableData != null && tableData.isAllIn()) {
            enableChat(R.string.chat_disabled_while_all_in, false);
        } else {
            enableChat(R.string.type_here, true);
        }
    }

    public static class Null extends ChatUIController {
        @Override
        public void initView(View tableDesign, Context context, StockActivity stockActivity) {
        }

        @Override
        public void messageArrived(ChatData chatData) {
        }

        @Override
        public void restoreMessages(ArrayList<ChatData> chatData) {

        }

        @Override
        public void onOpenChat() {
        }

        @Override
        public void setChatEnabled(TableData tableData, MemberProfileMessageData memberProfileMessageData, boolean enable) {

        }
    }

}
