/*
 * Builds the chat request in three forms: a message with a spectator table id, a user id with a
 * private-message table id, or a bare message. Each static create fixes the type to the CHAT code
 * and passes its arguments to the matching constructor. That constructor wraps them in a single
 * ChatData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ChatData;

public class ChatRequest extends MessageRequest {

    /**
     * Unwrapped, so ChatData's properties are written at the top level of this request's JSON
     * rather than under a nested key.
     */
    @JsonUnwrapped
    private ChatData data;

    public static MessageRequest create (String message, int privateSpectatorTableId) {
        return new ChatRequest(RequestType.CHAT.getValue(), message, privateSpectatorTableId);
    }

    public static MessageRequest create(int userId, int privateMessageTableId) {
        return new ChatRequest(RequestType.CHAT.getValue(), userId, privateMessageTableId);
    }

    public static MessageRequest create(String message) {
        return new ChatRequest(RequestType.CHAT.getValue(), message);
    }

    public ChatRequest(int type, String message, int spectatorTableId) {
        super(type);
        data = new ChatData(message, spectatorTableId);
    }

    public ChatRequest(int type, String message) {
        super(type);
        data = new ChatData(message);
    }

    public ChatRequest(int type, int userId, int privateMessageTableId) {
        super(type);
        data = new ChatData(userId, privateMessageTableId);
    }
}
