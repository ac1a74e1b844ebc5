/*
 * Logout request carrying only the LOGOUT type code and no payload; create and the public
 * constructor produce identical objects.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class LogoutRequest  extends MessageRequest {

    public static MessageRequest create() {
        return new LogoutRequest();
    }

    public LogoutRequest() {
        super(RequestType.LOGOUT.getValue());
    }
}
