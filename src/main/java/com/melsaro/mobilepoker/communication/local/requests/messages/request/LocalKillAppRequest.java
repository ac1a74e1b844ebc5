/*
 * Builds a LOCAL_KILL_APP request with a null payload. The private constructor leaves create as
 * the only way to make one.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalKillAppRequest extends LocalMessageRequest {

    public static LocalMessageRequest create() {
        return new LocalKillAppRequest(LocalRequestType.LOCAL_KILL_APP);
    }

    private LocalKillAppRequest(LocalRequestType requestType) {
        super(requestType, null);
    }
}
