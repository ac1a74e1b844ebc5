/*
 * Builds a LOCAL_BBS_TOURNAMENT_STATUS request with no payload, because create passes null as
 * data. The public constructor still lets a caller pair any request type with any payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBBsTournamentRequest extends LocalMessageRequest {

    public LocalBBsTournamentRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }


    public static LocalMessageRequest create() {
        return new LocalBBsTournamentRequest(LocalRequestType.LOCAL_BBS_TOURNAMENT_STATUS, null);
    }
}
