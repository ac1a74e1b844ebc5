/*
 * Carries only a table id under IdTable, set once by the constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PayBBOnNextHandData implements Serializable
{
    @JsonProperty("IdTable")
    private int tableId;

    public PayBBOnNextHandData(int tableId)
    {
        this.tableId = tableId;
    }
}
