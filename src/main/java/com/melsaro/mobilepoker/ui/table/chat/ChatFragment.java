/*
 * Hosts the table chat view and passes chat events on to a ChatUIController, which is the Null
 * variant until createControllers replaces it. initControllers and onTableChanged point the
 * controller at a table id, set whether chat is enabled and reload that table's chat history.
 * Incoming messages reach the controller one at a time through chatMessage. The view and init
 * steps reach the real controller only once createControllers has run.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageCallback;
import com.melsaro.mobilepoker.ui.service.controlers.EnableChatCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.ChatUIController;
import com.melsaro.mobilepoker.ui.table.controllers.MuteChatController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatFragment extends StockFragment implements EnableChatCallback, ChatMessageCallback {
    /**
     * Starts as the Null variant, so calls that arrive before createControllers still have an
     * object to reach.
     */
    private ChatUIController chatUIController = new ChatUIController.Null();

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        chatUIController = new ChatUIController();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        chatUIController.setTableId(pokerData.getActiveTableId());

        // History is restored only when there is an active table, but the table id and enabled
        // state are set even without one.
        if (pokerData.getActiveTable() != null) {
            chatUIController.restoreMessages(pokerData.getActiveTable().getChatHistory());
        }

        // The chat config's enabled flag goes into the third argument, the same slot that
        // enableChat fills with its clear flag.
        chatUIController.setChatEnabled(pokerData.getActiveTable(), pokerData.getMemberProfile(),
                pokerData.getSettings().getChatConfig().isChatEnabled());
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        chatUIController.initView(view, getContext(), getStockActivity());
    }

    @Override
    public void enableChat(TableData tableData, MemberProfileMessageData memberProfileMessageData, boolean clear) {
        chatUIController.setChatEnabled(tableData, memberProfileMessageData, clear);
    }

    @Override
    public void onTableChanged(TableData tableData, MemberProfileMessageData memberProfileMessageData, boolean clear) {
        // The table id is switched first, then the enabled state, and only after that is the new
        // table's history loaded.
        chatUIController.setTableId(tableData.getTableInformation().getId());
        chatUIController.setChatEnabled(tableData, memberProfileMessageData, clear);

        chatUIController.restoreMessages(tableData.getChatHistory());
    }

    @Override
    public void chatMessage(ChatData chatData, boolean isTextEmoticon) {
        // The isTextEmoticon flag is not passed on. The controller receives only the ChatData;
        // plain text is left out while the mute tab hides the chat.
        if (chatData.getEmoticonInfo() != null || !MuteChatController.isDisableChat()) {
            chatUIController.messageArrived(chatData);
        }
    }

    @Override
    public void cannotSendMessage(ChatError chat, int cost) {

    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_chat;
    }
}
