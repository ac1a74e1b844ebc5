/*
 * Purchasable emotiken package parsed from JSON, holding title, count, cost, currency id, display
 * text and a buy URL. currencyData has no JSON key and must be attached afterwards with
 * setCurrencyData; until then getCurrencyData returns null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EmotikenPackageData {
    @JsonProperty("Id")
    private int id;
    @JsonProperty("Title")
    private String title;
    /**
     * The wire key is spelled EmoticensCount; it has to match the server's key exactly or the
     * count stays 0.
     */
    @JsonProperty("EmoticensCount")
    private int emotikenCount;
    @JsonProperty("Cost")
    private double cost;
    @JsonProperty("Currency")
    private int currencyId;
    @JsonProperty("DisplayCurrency")
    private String displayCurrency;
    @JsonProperty("BuyUrl")
    private String buyUrl;
    private CurrencyData currencyData;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getEmotikenCount() {
        return emotikenCount;
    }

    public double getCost() {
        return cost;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }
}
