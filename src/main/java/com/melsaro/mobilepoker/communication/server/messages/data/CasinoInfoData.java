/*
 * Casino entry holding a name, a landing URL and a nested parameter object. All values come from
 * deserialization, since there are no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CasinoInfoData implements Serializable {
    @JsonProperty("Name")
    private String name;

    @JsonProperty("LandingUrl")
    private String landingUrl;

    /**
     * Null if the payload has no "Parameters" object.
     */
    @JsonProperty("Parameters")
    private CasinoInfoParametersData casinoInfoParametersData;

    public String getName() {
        return name;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public CasinoInfoParametersData getCasinoInfoParametersData() {
        return casinoInfoParametersData;
    }
}
