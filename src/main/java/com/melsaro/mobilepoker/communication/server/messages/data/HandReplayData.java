/*
 * Recorded hand for replay: an error code, the hand number and the ordered server events, which
 * are read one at a time through a cursor.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class HandReplayData implements Serializable {
    @JsonProperty("Error")
    private int error;
    @JsonProperty("HandNumber")
    private int handNumber;
    @JsonProperty("Events")
    private List<ServerMessageData> events;

    /**
     * Cursor into events; -1 means nothing has been read yet, so the first getNextEvent returns
     * index 0.
     */
    private int currentItem = -1;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public List<ServerMessageData> getEvents() {
        return events;
    }

    public void setEvents(List<ServerMessageData> events) {
        this.events = events;
    }

    public ServerMessageData getNextEvent() {
        // Returns null once the cursor sits on the last element: with 3 events, calls return
        // indices 0, 1 and 2, then null. events must be non-null here.
        if (getEvents().size() == currentItem + 1) {
            return null;
        }
        currentItem++;
        return getEvents().get(currentItem);
    }

    /**
     * The next getNextEvent then returns the first event again.
     */
    public void resetEventsPosition() {
        currentItem = -1;
    }
}
