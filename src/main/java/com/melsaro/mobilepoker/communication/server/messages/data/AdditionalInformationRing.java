/*
 * Holds the "Cap" value from a ring-table payload as a long, with a getter and setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdditionalInformationRing {
    @JsonProperty("Cap")
    private long cap;

    public long getCap() {
        return cap;
    }

    public void setCap(long cap) {
        this.cap = cap;
    }
}
