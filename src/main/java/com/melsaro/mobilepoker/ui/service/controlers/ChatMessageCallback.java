/*
 * Receives incoming chat messages, marked as private or not, and reports failures to send, with
 * the error and an int type.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;

public interface ChatMessageCallback extends Callback {
    void chatMessage(final ChatData message, boolean isPrivateMessage);

    void cannotSendMessage(final ChatError chatError, final int type);
}
