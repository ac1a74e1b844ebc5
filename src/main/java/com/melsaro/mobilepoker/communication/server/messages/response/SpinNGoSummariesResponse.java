/*
 * Carries a list of tournament summaries sent under the "SpinNGoSummaries" key. Jackson fills the
 * list during deserialization, and callers read it back through the getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

public class SpinNGoSummariesResponse extends MessageResponse {

    /**
     * An absent key leaves the list null, while an empty JSON array gives an empty list, so
     * callers must handle both.
     */
    @JsonProperty("SpinNGoSummaries")
    private List<TournamentSummaries> data;

    public List<TournamentSummaries> getData() {
        return data;
    }

    public void setData(List<TournamentSummaries> data) {
        this.data = data;
    }
}
