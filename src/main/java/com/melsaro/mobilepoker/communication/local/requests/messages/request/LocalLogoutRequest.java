/*
 * Builds a LOCAL_LOGOUT request with a null payload through create. The public constructor also
 * lets a caller pair any request type with any payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalLogoutRequest extends LocalMessageRequest {

    public LocalLogoutRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }


    public static LocalMessageRequest create() {
        return new LocalLogoutRequest(LocalRequestType.LOCAL_LOGOUT, null);
    }
}
