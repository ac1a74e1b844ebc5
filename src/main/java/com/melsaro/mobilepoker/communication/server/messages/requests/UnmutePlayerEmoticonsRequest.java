/*
 * Builds an UNMUTE_PLAYER_EMOTICONS request naming a player at a table. The constructor is
 * private, so create() is the only way to build one, and it supplies the type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class UnmutePlayerEmoticonsRequest extends MessageRequest {
    /**
     * The player id is sent under the generic Value key rather than under a player-specific key.
     */
    @JsonProperty("Value")
    private int playerId;
    @JsonProperty("IdTable")
    private int tableId;

    private UnmutePlayerEmoticonsRequest(int type, int playerId, int tableId) {
        super(type);

        this.playerId = playerId;
        this.tableId = tableId;
    }

    public static UnmutePlayerEmoticonsRequest create(int playerId, int tableId){
        return new UnmutePlayerEmoticonsRequest(
                RequestType.UNMUTE_PLAYER_EMOTICONS.getValue(),
                playerId, tableId);
    }
}
