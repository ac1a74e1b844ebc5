/*
 * Wraps a server response whose skin details arrive under one JSON key. Jackson binds that key
 * into a single data object, which callers read through the getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinsInfoData;

public class SkinsInfoResponse extends MessageResponse {

    /**
     * If the JSON omits this key, Jackson leaves the field null.
     */
    @JsonProperty("SkinsInfo")
    private SkinsInfoData skinsInfoData;

    public SkinsInfoData getSkinsInfoData() {
        return skinsInfoData;
    }

    public void setSkinsInfoData(SkinsInfoData skinsInfoData) {
        this.skinsInfoData = skinsInfoData;
    }
}
