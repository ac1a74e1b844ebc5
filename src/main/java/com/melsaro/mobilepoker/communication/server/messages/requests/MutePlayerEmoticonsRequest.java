/*
 * Asks the server to mute one player's emoticons at a given table, sending the player id as Value
 * and the table id as IdTable under MUTE_PLAYER_EMOTICONS.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class MutePlayerEmoticonsRequest extends MessageRequest {

    @JsonProperty("Value")
    private int playerId;
    @JsonProperty("IdTable")
    private int tableId;

    /**
     * Private; create supplies the type code, so it cannot vary.
     */
    private MutePlayerEmoticonsRequest(int type, int playerId, int tableId) {
        super(type);
        this.playerId = playerId;
        this.tableId = tableId;
    }

    public static MutePlayerEmoticonsRequest create(int playerId, int tableId) {
        return new MutePlayerEmoticonsRequest(RequestType.MUTE_PLAYER_EMOTICONS.getValue(), playerId, tableId);
    }

}
