/*
 * Pairs an orientation code with a table id under Value and IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrientationData
{
    /**
     * These are named orientation codes; the constructor accepts any int without checking it
     * against them.
     */
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int ORIENTATION_PORTRAIT = 3;

    @JsonProperty("Value")
    private int orientation;

    @JsonProperty("IdTable")
    private int tableId;

    public OrientationData(int orientation, int tableId)
    {
        this.orientation = orientation;
        this.tableId = tableId;
    }
}
