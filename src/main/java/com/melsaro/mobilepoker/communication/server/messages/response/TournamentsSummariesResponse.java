/*
 * Holds the list of tournament summaries sent under "TournamentsSummaries". Its element type is
 * shared with the SpinNGoSummaries list and the tournament-open response.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

public class TournamentsSummariesResponse extends MessageResponse {

    /**
     * The key has the plural "Tournaments" and must match the JSON as written; otherwise the list
     * stays null.
     */
    @JsonProperty("TournamentsSummaries")
    private List<TournamentSummaries> data;

    public List<TournamentSummaries> getData() {
        return data;
    }

    public void setData(List<TournamentSummaries> data) {
        this.data = data;
    }
}
