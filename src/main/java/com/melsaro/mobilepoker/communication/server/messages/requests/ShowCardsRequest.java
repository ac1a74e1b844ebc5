/*
 * Builds a request to show or hide the player's cards for one hand at one table. showCards() and
 * hideCards() both use the MUCK_CARDS type code and differ only in the flag passed to the
 * constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class ShowCardsRequest extends MessageRequest {
    @JsonProperty("IdTable")
    private int tableId;
    @JsonProperty("HandNumber")
    private int handNumber;
    /**
     * This flag holds 1 when the request is built through showCards() and 0 when it is built
     * through hideCards(). It goes out under the key Value2.
     */
    @JsonProperty("Value2")
    private int Value2;

    public static MessageRequest showCards(int tableId, int handNumber){
        return new ShowCardsRequest(RequestType.MUCK_CARDS.getValue(), tableId, handNumber, true);
    }

    public static MessageRequest hideCards(int tableId, int handNumber){
        return new ShowCardsRequest(RequestType.MUCK_CARDS.getValue(), tableId, handNumber, false);
    }

    public ShowCardsRequest(int type, int tableId, int handNumber, boolean show) {
        super(type);

        this.tableId = tableId;
        this.handNumber = handNumber;

        if(show)
            Value2 =1;
        else
            Value2 = 0;
    }
}
