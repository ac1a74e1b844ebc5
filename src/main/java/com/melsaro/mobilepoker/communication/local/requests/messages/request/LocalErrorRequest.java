/*
 * Turns an ErrorData into a LOCAL_ERROR request by wrapping it in a LocalErrorData before handing
 * it to the superclass. The constructor is private, so create is the only entry point, and it
 * returns the concrete LocalErrorRequest type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public class LocalErrorRequest extends LocalMessageRequest {

    public static LocalErrorRequest create(ErrorData errorData) {
        return new LocalErrorRequest(LocalRequestType.LOCAL_ERROR, errorData);
    }
    private LocalErrorRequest(LocalRequestType requestType, ErrorData errorData) {
        super(requestType, new LocalErrorData(errorData));
    }
}
