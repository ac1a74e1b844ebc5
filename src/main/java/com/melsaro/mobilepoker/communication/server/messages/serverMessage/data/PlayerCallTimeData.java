/*
 * Holds a player's call-time state as read from JSON, with each private field bound to a key by
 * @JsonProperty and exposed only through getters. Two helpers turn the wire values into
 * milliseconds so callers can compare them against a clock in one unit: one scales the duration
 * from seconds, the other parses the activation timestamp string.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.io.Serializable;

public class PlayerCallTimeData extends BaseObject implements Serializable
{
    @JsonProperty(value = "CanLeaveTable")
    private boolean canLeaveTable;

    //If this is true call time is started.
    @JsonProperty(value = "IsActivated")
    private boolean isActivated;

    /**
     * Player id.
     */
    @JsonProperty("IdPlayer")
    private int playerId;

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("ActivatedAt")
    private String activatedAt;

    @JsonProperty("CallTimeDuration")
    private int callTimeDurationSeconds;

    @JsonProperty(value = "CallTimeExpired")
    private boolean isExpired;

    private final long SECOND_IN_MILLIS = 1000;

    public int getPlayerId()
    {
        return playerId;
    }

    public int getTableId()
    {
        return tableId;
    }

    public boolean isCanLeaveTable()
    {
        return canLeaveTable;
    }

    public boolean isActivated()
    {
        return isActivated;
    }

    public String getActivatedAt()
    {
        return activatedAt;
    }

    public int getCallTimeDurationSeconds()
    {
        return callTimeDurationSeconds;
    }

    /**
     * Returns call time duration in milliseconds.
     */
    public long getMsTimeDuration()
    {
        // The int field is multiplied by a long constant, so the product is computed in long
        // arithmetic; a duration of 45 seconds gives 45000.
        return callTimeDurationSeconds * SECOND_IN_MILLIS;
    }

    public long getMsActivatedTime()
    {
        // Parsing is left to TournamentUtil.parseDate3, so activatedAt must be in the form that
        // method accepts; the parsed value's getTime() result is returned.
        return TournamentUtil.parseDate3(activatedAt).getTime();
    }

    public boolean isExpired()
    {
        return isExpired;
    }
}
