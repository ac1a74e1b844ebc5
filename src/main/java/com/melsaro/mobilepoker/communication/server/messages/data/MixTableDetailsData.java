/*
 * Describes a mixed-game table: its id, a type code, the current variant, a rotation index and
 * interval, and a list of per-variant settings. Jackson creates it through the explicit no-arg
 * constructor and fills it through the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class MixTableDetailsData implements Serializable
{
    @JsonProperty("IdTable")
    private int tableId;

    /**
     * type is a long, while tableId and the rotation fields are ints.
     */
    @JsonProperty("Type")
    private long type;

    @JsonProperty("CurrentVariant")
    private int currentVariant;

    /**
     * RotateIndex and RotateEvery are stored as received; nothing here keeps the index within the
     * size of tables.
     */
    @JsonProperty("RotateIndex")
    private int rotateIndex;

    @JsonProperty("RotateEvery")
    private int rotateEvery;

    @JsonProperty("Tables")
    private List<MixTableGameVariantData> tables;

    public MixTableDetailsData()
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

    /**
     * Returns the list itself, possibly null, so callers share it and can change it.
     */
    public List<MixTableGameVariantData> getTables()
    {
        return tables;
    }

    public void setTables(List<MixTableGameVariantData> tables)
    {
        this.tables = tables;
    }
}
