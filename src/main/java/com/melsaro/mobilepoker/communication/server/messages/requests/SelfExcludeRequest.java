/*
 * Builds a SELF_EXCLUDE request from the account password and an exclusion period code. The
 * constructor is private, so create() is the only way in, and it always supplies the SELF_EXCLUDE
 * type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class SelfExcludeRequest extends MessageRequest{
    /**
     * These are the period codes a caller can pass as exclusionPeriod. create() does not check the
     * value, so any int is sent unchanged under Value.
     */
    public static final int ONE_WEEK = 1;
    public static final int ONE_MONTH = 2;

    @JsonProperty("Str1")
    private String password;
    @JsonProperty("Value")
    private int exclusionPeriod;

    public static SelfExcludeRequest create(String password, int exclusionPeriod) {
        return new SelfExcludeRequest(RequestType.SELF_EXCLUDE.getValue(), password, exclusionPeriod);
    }

    private SelfExcludeRequest(int type, String password, int exclusionPeriod) {
        super(type);
        this.password = password;
        this.exclusionPeriod = exclusionPeriod;
    }
}
