/*
 * Holds a member's profile preferences: a type code, three boolean toggles, and two integer-keyed
 * maps of notes and colors. Jackson maps the annotated fields, and the no-arg constructor lets it
 * create the object before filling them.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class MemberProfilePreferencesMessageData extends BaseObject implements Serializable
{
    @JsonProperty("Type")
    int type;

    @JsonProperty("RunItTwice")
    boolean runItTwice;

    @JsonProperty("JumpToTable")
    boolean jumpToTable;

    @JsonProperty("AutoMuck")
    boolean autoMuck;

    /**
     * A LinkedHashMap keeps entries in insertion order, so notes stay in the order they were read
     * or added.
     */
    @JsonProperty("PlayerNotes")
    LinkedHashMap<Integer, String> playerNotes;

    /**
     * This field has a getter but no setter, so outside this package it is filled only through the
     * annotated field, for example by Jackson.
     */
    @JsonProperty("PlayerColor")
    LinkedHashMap<Integer, String> playerColors;

    public MemberProfilePreferencesMessageData()
    {

    }

    public boolean isRunItTwice()
    {
        return runItTwice;
    }

    public void setRunItTwice(boolean runItTwice)
    {
        this.runItTwice = runItTwice;
    }

    public boolean isAutoMuck()
    {
        return autoMuck;
    }

    public void setAutoMuck(boolean autoMuck)
    {
        this.autoMuck = autoMuck;
    }

    public boolean isJumpToTable()
    {
        return jumpToTable;
    }

    public void setJumpToTable(boolean jumpToTable)
    {
        this.jumpToTable = jumpToTable;
    }

    /**
     * Returns the live map rather than a copy, so the caller's changes show up in this object.
     */
    public LinkedHashMap<Integer, String> getPlayerNotes()
    {
        return playerNotes;
    }

    public void setPlayerNotes(LinkedHashMap<Integer, String> playerNotes)
    {
        this.playerNotes = playerNotes;
    }

    public LinkedHashMap<Integer, String> getPlayerColors()
    {
        return playerColors;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
