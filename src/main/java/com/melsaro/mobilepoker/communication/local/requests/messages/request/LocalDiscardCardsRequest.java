/*
 * Builds a LOCAL_DISCARD_CARDS_MESSAGE request that holds a card count, a discarded count and a
 * discardedByMe flag. create wraps them into a LocalDiscardCardsData in that order and returns the
 * concrete class; the public constructor accepts any request type and payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalDiscardCardsRequest extends LocalMessageRequest
{
    public static LocalDiscardCardsRequest create (int cardCount, int discardedCount, boolean discardedByMe)
    {
        return new LocalDiscardCardsRequest(LocalRequestType.LOCAL_DISCARD_CARDS_MESSAGE, new LocalDiscardCardsData(cardCount,discardedCount,discardedByMe));
    }


    public LocalDiscardCardsRequest(LocalRequestType requestType, BaseObject data)
    {
        super(requestType, data);
    }
}
