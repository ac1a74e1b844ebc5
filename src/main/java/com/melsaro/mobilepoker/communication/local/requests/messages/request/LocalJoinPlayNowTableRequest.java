/*
 * Builds a LOCAL_JOIN_PLAY_NOW_TABLE request with a null payload. Unlike the join-table request,
 * it names no table or seat, and its private constructor leaves create as the only entry point.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalJoinPlayNowTableRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalJoinPlayNowTableRequest(LocalRequestType.LOCAL_JOIN_PLAY_NOW_TABLE);
    }

    private LocalJoinPlayNowTableRequest(LocalRequestType requestType) {
        super(requestType, null);
    }
}
