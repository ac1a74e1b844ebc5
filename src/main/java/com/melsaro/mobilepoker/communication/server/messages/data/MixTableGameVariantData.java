/*
 * Describes one variant entry of a mixed table: a variant code, a limit code, and blind, ante and
 * bring-in amounts held as longs. Instances sit in the Tables list of MixTableDetailsData and are
 * built by Jackson through the implicit no-arg constructor and the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MixTableGameVariantData implements Serializable
{
    /**
     * Variant and Limit are int codes that this class does not interpret.
     */
    @JsonProperty("Variant")
    private int variant;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("BringIn")
    private long bringIn;

    public int getVariant()
    {
        return variant;
    }

    public void setVariant(int variant)
    {
        this.variant = variant;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public long getBlind()
    {
        return blind;
    }

    public void setBlind(long blind)
    {
        this.blind = blind;
    }

    public long getAnte()
    {
        return ante;
    }

    public void setAnte(long ante)
    {
        this.ante = ante;
    }

    public long getBringIn()
    {
        return bringIn;
    }

    public void setBringIn(long bringIn)
    {
        this.bringIn = bringIn;
    }
}
