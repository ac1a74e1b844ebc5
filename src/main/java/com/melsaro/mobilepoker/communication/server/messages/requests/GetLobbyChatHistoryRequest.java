/*
 * Requests lobby chat history, with the only public factory fixing the number of messages asked
 * for at NUM_OF_MESSAGES.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class GetLobbyChatHistoryRequest extends MessageRequest {

    /**
     * Message count that create sends as Value2; changing it changes every history request built
     * through create.
     */
    public static final int NUM_OF_MESSAGES = 50;

    @JsonUnwrapped
    GetLobbyHistoryData data;

    /**
     * Leaves data null; create does not use this constructor.
     */
    private GetLobbyChatHistoryRequest() {
        super(RequestType.GET_CHAT_LOBBY_HISTORY.getValue());
    }

    private GetLobbyChatHistoryRequest(int numberOfMessages) {
        super(RequestType.GET_CHAT_LOBBY_HISTORY.getValue());
        data = new GetLobbyHistoryData(numberOfMessages);
    }

    public static GetLobbyChatHistoryRequest create() {
        return new GetLobbyChatHistoryRequest(NUM_OF_MESSAGES);
    }
}
