/*
 * Request for the emotiken packages that carries nothing but its type code; the private
 * constructor forces callers through create, which always uses EMOTIKENS_GET_PACKAGES.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class GetEmotikenPackagesRequest extends MessageRequest {

    private GetEmotikenPackagesRequest(int type) {
        super(type);
    }

    public static GetEmotikenPackagesRequest create() {
        return new GetEmotikenPackagesRequest(RequestType.EMOTIKENS_GET_PACKAGES.getValue());
    }
}
