/*
 * Subscribes to or unsubscribes from a tournament view under the MTT_VIEW type code. The
 * tournament id, the option and an optional name are held in MTTViewData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.MTTViewData;

public class MTTViewRequest extends MessageRequest {

    /**
     * Option codes a caller can pass: 1 to subscribe and 0 to unsubscribe. This class stores
     * option without checking it.
     */
    public static final int SUBSCRIBE = 1;
    public static final int UNSUBSCRIBE = 0;

    @JsonUnwrapped
    private MTTViewData data;

    public static MessageRequest create(int idTournament, int option, String name) {
        return new MTTViewRequest(RequestType.MTT_VIEW.getValue(), idTournament, option, name);
    }

    /**
     * Variant without a name, which builds MTTViewData through its two-argument constructor.
     */
    public static MessageRequest create(int idTournament, int option) {
        return new MTTViewRequest(RequestType.MTT_VIEW.getValue(), idTournament, option);
    }

    public MTTViewRequest(int type, int idTournament, int option, String name) {
        super(type);
        data = new MTTViewData(idTournament, option, name);
    }

    public MTTViewRequest(int type, int idTournament, int option) {
        super(type);
        data = new MTTViewData(idTournament, option);
    }
}
