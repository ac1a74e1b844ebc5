/*
 * Turns the live lobby feed on or off through the single SUBSCRIBE_LIVE_LOBBY type, sending the
 * choice in Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class LiveLobbyRequest extends MessageRequest {

    @JsonProperty("Value")
    private int value;

    /**
     * subscribe sends Value 1 and unsubscribe sends 0; any other value passed to the public
     * constructor goes out unchanged.
     */
    public static MessageRequest subscribe(){
        return new LiveLobbyRequest(1);
    }

    public static MessageRequest unsubscribe(){
        return new LiveLobbyRequest(0);
    }

    public LiveLobbyRequest(int value){
        super(RequestType.SUBSCRIBE_LIVE_LOBBY.getValue());
        this.value = value;
    }
}
