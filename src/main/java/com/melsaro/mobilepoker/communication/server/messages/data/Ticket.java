/*
 * Carries one ticket entry decoded from JSON: name, value, currency, quantity, an emotiken value
 * and currency, an expiration date and three purchase limits. Id, the emotiken fields, the
 * expiration date and the limits have getters but no setters, so only Jackson, which writes the
 * annotated private fields directly, fills them.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Ticket implements Serializable {


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getEmotikenValue() {
        return emotikenValue;
    }

    public long getEmotikenCurrencyId() {
        return emotikenCurrencyId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public TicketLimit getTicketsPerPlayer() { return ticketsPerPlayer; }

    public TicketLimit getUnusedTicketsPerPlayer() { return unusedTicketsPerPlayer; }

    public TicketLimit getTicketsPerAllPlayers() { return ticketsPerAllPlayers; }

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Value")
    private long value;
    @JsonProperty("Currency")
    private int currencyId;
    @JsonProperty("Qty")
    private long quantity;
    @JsonProperty("EmotikenValue")
    private long emotikenValue;
    @JsonProperty("EmotikenCurrency")
    private long emotikenCurrencyId;
    /**
     * Kept as the raw string from the message; nothing in this class parses or checks its format.
     */
    @JsonProperty("ExpirationDate")
    private String expirationDate;
    /**
     * Each of the three limits is a nested TicketLimit object and stays null if its key is missing
     * from the message, so the matching getter can return null.
     */
    @JsonProperty("TicketsPerOnePlayer")
    private TicketLimit ticketsPerPlayer;
    @JsonProperty("UnusedTicketsPerOnePlayer")
    private TicketLimit unusedTicketsPerPlayer;
    @JsonProperty("TicketsPerAllPlayers")
    private TicketLimit ticketsPerAllPlayers;
}
