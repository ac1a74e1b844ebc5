/*
 * Request payload asking for the packages of one currency by sending its id under the Currency
 * key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetCurrencyPackageData {

    @JsonProperty("Currency")
    private int id;

    public GetCurrencyPackageData(int id) {
        this.id = id;
    }
}
