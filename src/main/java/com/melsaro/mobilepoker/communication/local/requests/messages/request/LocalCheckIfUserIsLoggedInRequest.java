/*
 * Builds a LOCAL_CHECK_IF_USER_IS_LOGGED_IN request with a null payload, so the request type is
 * the whole message. The public constructor also accepts any type and payload pair.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalCheckIfUserIsLoggedInRequest extends LocalMessageRequest {

    public LocalCheckIfUserIsLoggedInRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }


    public static LocalCheckIfUserIsLoggedInRequest create() {
        return new LocalCheckIfUserIsLoggedInRequest(LocalRequestType.LOCAL_CHECK_IF_USER_IS_LOGGED_IN, null);
    }
}
