/*
 * Page of hand history holding the parsed Hands list and the NearHandNumber value. Both are
 * read-only once parsed, and getHandData returns the list itself.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class HandHistoryData implements Serializable {
    @JsonProperty("Hands")
    private List<HandData> handData;
    @JsonProperty("NearHandNumber")
    private long nearHandNumber;

    public List<HandData> getHandData() {
        return handData;
    }

    public long getNearHandNumber() {
        return nearHandNumber;
    }
}
