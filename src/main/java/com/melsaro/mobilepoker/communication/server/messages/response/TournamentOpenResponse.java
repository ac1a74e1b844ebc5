/*
 * Binds the single tournament summary returned when a tournament is opened. Its type matches each
 * entry of the tournament summary list responses.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

public class TournamentOpenResponse extends MessageResponse {

    /**
     * The key here is singular, unlike the plural key of the list response; an absent key leaves
     * the field null.
     */
    @JsonProperty("TournamentSummary")
    private TournamentSummaries data;

    public TournamentSummaries getData() {
        return data;
    }

    public void setData(TournamentSummaries data) {
        this.data = data;
    }

}
