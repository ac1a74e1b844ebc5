/*
 * Builds a SET_AUTO_MUCK request from a boolean. create() turns true into 1 and false into 0, and
 * the constructor wraps that int in AutoMuckData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.AutoMuckData;

public class SetAutoMuckRequest extends MessageRequest {

    @JsonUnwrapped
    private AutoMuckData data;

    public static MessageRequest create(boolean isAutoMuck) {
        return new SetAutoMuckRequest(RequestType.SET_AUTO_MUCK.getValue(), isAutoMuck ? 1 : 0);
    }

    /**
     * This public constructor takes the raw int, so a value other than 0 or 1 passes through
     * unchanged when create() is bypassed.
     */
    public SetAutoMuckRequest(int type, int value) {
        super(type);
        data = new AutoMuckData(value);
    }
}
