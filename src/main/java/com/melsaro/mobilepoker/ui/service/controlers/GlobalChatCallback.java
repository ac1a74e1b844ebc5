/*
 * Listener given the whole lobby chat history each time a lobby message arrives.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.List;

public interface GlobalChatCallback extends Callback {
    void onChatMessage(List<ChatData> chatData);
}
