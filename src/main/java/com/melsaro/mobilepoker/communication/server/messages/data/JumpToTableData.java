/*
 * Wraps a single integer under the Value key; the constructor is the only way to set it.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class JumpToTableData implements Serializable
{
    @JsonProperty("Value")
    private int value;

    public JumpToTableData(int value) {
        this.value = value;
    }
}
