/*
 * Payload for the lobby chat history request, carrying how many messages to fetch under the JSON
 * key Value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetLobbyHistoryData {

    @JsonProperty("Value2")
    private int numberOfMessages;

    public GetLobbyHistoryData(int numberOfMessages) {
        this.numberOfMessages = numberOfMessages;
    }
}
