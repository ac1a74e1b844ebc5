/*
 * Read-only deposit notice filled by Jackson; missing numeric keys read as 0 and a missing gateway
 * name as null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Notice that a deposit went through, read from the "DepositCompleted" key.
 */
public class DepositCompletedData implements Serializable {

    /**
     * The raw long from the server; no scaling or currency formatting happens here.
     */
    @JsonProperty("Amount")
    private long amount;
    @JsonProperty("Currency")
    private int currencyId;
    @JsonProperty("Gateway")
    private String gatewayName;

    public long getAmount() {
        return amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getGatewayName() {
        return gatewayName;
    }
}
