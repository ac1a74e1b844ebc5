/*
 * Builds a GET_STATS_PLAYER_ONLINE request with no fields of its own, only the type code that
 * create() passes to the MessageRequest constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class StatsPlayerOnlineRequest extends MessageRequest{
    public static MessageRequest create() {
        return new StatsPlayerOnlineRequest(RequestType.GET_STATS_PLAYER_ONLINE.getValue());
    }

    public StatsPlayerOnlineRequest(int type) {
        super(type);
    }
}
