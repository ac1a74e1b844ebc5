/*
 * Receives what the web socket layer gets from the server. WebSocketClient's listener calls
 * onMessageReceived with each parsed message and the response type read from its raw text.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

/**
 * Handles web socket message callback from server
 */
public interface WebSocketMessageCallback {
    void onError(ErrorData errorData);

    void onMessageReceived(MessageResponse messageResponse, ResponseType responseType);
}
