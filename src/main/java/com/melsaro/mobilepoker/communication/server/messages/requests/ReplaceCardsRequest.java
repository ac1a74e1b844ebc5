/*
 * Builds a REPLACE_CARDS request for a hand at a table, with the cards to replace passed as one
 * string. create() adds the type code, and the constructor packs the three values into a
 * ReplaceCardsData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ReplaceCardsData;

public class ReplaceCardsRequest extends MessageRequest{
    /**
     * Jackson flattens this so the ReplaceCardsData fields sit at the top level of the request
     * JSON.
     */
    @JsonUnwrapped
    private ReplaceCardsData data;

    public static ReplaceCardsRequest create(int tableId, int handNumber, String cards) {
        return new ReplaceCardsRequest(RequestType.REPLACE_CARDS.getValue(), tableId, handNumber, cards);
    }

    public ReplaceCardsRequest(int type, int tableId, int handNumber, String cardsToReplace) {
        super(type);
        data = new ReplaceCardsData(tableId, handNumber, cardsToReplace);
    }
}
