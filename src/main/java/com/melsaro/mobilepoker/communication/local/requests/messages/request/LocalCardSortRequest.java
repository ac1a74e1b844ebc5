/*
 * Builds a LOCAL_CARD_SORT request whose payload wraps the chosen CardSortType in a
 * LocalCardSortData. The constructor is private, so create is the only entry point; it always sets
 * the request type and returns the base LocalMessageRequest type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

public class LocalCardSortRequest extends LocalMessageRequest {
    private LocalCardSortData cardSortData;

    private LocalCardSortRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }

    public static LocalMessageRequest create(CardSortType cardSortType) {
        return new LocalCardSortRequest(LocalRequestType.LOCAL_CARD_SORT, new LocalCardSortData(cardSortType));
    }
}
