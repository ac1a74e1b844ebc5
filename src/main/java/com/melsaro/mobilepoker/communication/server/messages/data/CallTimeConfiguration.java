package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Read-only call-time settings: a percentage, a duration and whether call time is on. Values come
 * only from deserialization, since the class has no setters.
 */
public class CallTimeConfiguration {
    @JsonProperty("CallTimePercent")
    private int callTimePercent;

    @JsonProperty("CallTimeDuration")
    private int callTimeDuration;

    @JsonProperty("IsCallTime")
    private boolean isCallTime;

    public int getCallTimePercent() {
        return callTimePercent;
    }

    public int getCallTimeDuration() {
        return callTimeDuration;
    }

    public boolean isCallTime() {
        return isCallTime;
    }
}
