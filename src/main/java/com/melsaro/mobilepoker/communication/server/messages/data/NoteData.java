/*
 * Sends a note text for a player id under Str1 and Value; the constructor takes the player id
 * first, unlike NoteColorData.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NoteData implements Serializable
{
    @JsonProperty("Value")
    private int playerId;

    @JsonProperty("Str1")
    private String message;

    public NoteData(int playerId, String message)
    {
        this.message = message;
        this.playerId = playerId;
    }
}
