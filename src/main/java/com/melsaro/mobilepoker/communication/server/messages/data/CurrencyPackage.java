/*
 * Read-only offer to buy a count of one currency at a cost in another. Jackson fills it from the
 * keys Id, Name, CurrencyToBuy, CurrencyToBuyCount, CostAmount and Currency, and the class has no
 * setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CurrencyPackage implements Serializable {
    @JsonProperty("Id")
    private int id;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("CurrencyToBuy")
    private int currencyToBuyId;
    @JsonProperty("CurrencyToBuyCount")
    private int currencyToBuyCount;
    @JsonProperty("CostAmount")
    private double costAmount;
    @JsonProperty("Currency")
    private int currencyId;

    public int getId() {
        return id;
    }

    public String getName() {
        // Trims surrounding whitespace; throws NullPointerException if Name was never set.
        return name.trim();
    }

    public int getCurrencyToBuyId() {
        return currencyToBuyId;
    }

    public int getCurrencyToBuyCount() {
        return currencyToBuyCount;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
