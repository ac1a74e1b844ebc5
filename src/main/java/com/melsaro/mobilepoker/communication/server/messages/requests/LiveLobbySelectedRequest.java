/*
 * Subscribes to live lobby updates for one selected table, sending its id as IdTable under
 * SUBSCRIBE_LIVE_LOBBY_SELECTED.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class LiveLobbySelectedRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private int idTable;

    public static MessageRequest subscribe(int idTable){
        return new LiveLobbySelectedRequest(idTable);
    }

    /**
     * There is no separate unsubscribe type: this request unsubscribes by sending IdTable 0.
     */
    public static MessageRequest unsubscribe(){
        return new LiveLobbySelectedRequest(0);
    }

    public LiveLobbySelectedRequest(int idTable){
        super(RequestType.SUBSCRIBE_LIVE_LOBBY_SELECTED.getValue());
        this.idTable = idTable;
    }
}
