/*
 * Sends a color string for a player id under Str1 and Value. The constructor takes the color
 * first, the opposite order from NoteData.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NoteColorData implements Serializable
{
    @JsonProperty("Value")
    private int playerId;

    @JsonProperty("Str1")
    private String noteColor;

    public NoteColorData(String noteColor, int playerId)
    {
        this.noteColor = noteColor;
        this.playerId = playerId;
    }
}
