/*
 * Flattens a mixed table's state and one set of game settings into a single object: table id,
 * type, current variant, rotation index and interval, limit, blind, ante, bring-in, the number of
 * tables in rotation, and a hand number. Its fields overlap MixTableDetailsData and
 * MixTableGameVariantData under the same keys, but nothing here converts between them. Jackson
 * uses the no-arg constructor and the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MixVariantTableData implements Serializable
{
    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Type")
    private long type;

    @JsonProperty("CurrentVariant")
    private int currentVariant;

    @JsonProperty("RotateIndex")
    private int rotateIndex;

    @JsonProperty("RotateEvery")
    private int rotateEvery;

    /**
     * Limit, Blind, Ante and BringIn are single values here rather than a per-variant list.
     */
    @JsonProperty("Limit")
    private int limit;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    @JsonProperty("BringIn")
    private long bringIn;

    /**
     * The wire key NumberOfTableInRotation is singular while the field name is plural; the
     * annotation alone decides the key.
     */
    @JsonProperty("NumberOfTableInRotation")
    private int numberOfTablesInRotation;

    /**
     * HandNumber is an int stored as received, with no range check against RotateEvery.
     */
    @JsonProperty("HandNumber")
    private int handNumber;

    /**
     * This explicit no-arg constructor lets Jackson create the object before calling the setters.
     */
    public MixVariantTableData()
    {
    }

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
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

    public long getType()
    {
        return type;
    }

    public void setType(long type)
    {
        this.type = type;
    }

    public int getCurrentVariant()
    {
        return currentVariant;
    }

    public void setCurrentVariant(int currentVariant)
    {
        this.currentVariant = currentVariant;
    }

    public int getRotateIndex()
    {
        return rotateIndex;
    }

    public void setRotateIndex(int rotateIndex)
    {
        this.rotateIndex = rotateIndex;
    }

    public int getRotateEvery()
    {
        return rotateEvery;
    }

    public void setRotateEvery(int rotateEvery)
    {
        this.rotateEvery = rotateEvery;
    }

    public int getHandNumber()
    {
        return handNumber;
    }

    public void setHandNumber(int handNumber)
    {
        this.handNumber = handNumber;
    }

    public int getNumberOfTablesInRotation()
    {
        return numberOfTablesInRotation;
    }

    public void setNumberOfTablesInRotation(int numberOfTablesInRotation)
    {
        this.numberOfTablesInRotation = numberOfTablesInRotation;
    }
}
