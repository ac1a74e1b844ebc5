/*
 * Read-only live update filled by Jackson: a table id plus the nested summary, deserialized as a
 * RingSummariesData.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Live update for the one ring table the client subscribed to with LiveLobbySelectedRequest,
 * read from the "LiveLobbyRingSelected" key.
 */
public class LiveLobbySelectedData implements Serializable {

    /**
     * Table id as sent, or 0 when absent; this class does not compare it with the table that was
     * subscribed to.
     */
    @JsonProperty("IdTable")
    private int idTable;
    /**
     * The table's full summary, including its waiting-list names; null when the message carries
     * no "Summary".
     */
    @JsonProperty("Summary")
    private RingSummariesData ringSummariesData;

    public int getIdTable() {
        return idTable;
    }

    public RingSummariesData getRingSummariesData() {
        return ringSummariesData;
    }
}
