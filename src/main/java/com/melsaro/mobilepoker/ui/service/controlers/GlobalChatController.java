/*
 * Collects lobby chat into PokerData and sends listeners the full lobby message list after each
 * addition.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class GlobalChatController extends DefaultController<GlobalChatCallback> {
    private final PokerData pokerData;

    public GlobalChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleChat(ChatData chatData) {
        // A table id of 0 marks lobby chat; messages for any other table are neither stored nor
        // dispatched here.
        if (chatData.getTableId() == 0) {
            pokerData.addLobbyChatMessage(chatData);
            dispatchData(callback -> callback.onChatMessage(pokerData.getLobbyChatMessages()));
        }
    }
}
