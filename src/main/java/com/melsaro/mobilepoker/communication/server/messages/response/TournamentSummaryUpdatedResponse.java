/*
 * Carries a tournament summary update under the "TournamentSummaryUpdated" key. It uses its own
 * data type rather than the summary type of the open and list responses.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaryUpdatedData;

public class TournamentSummaryUpdatedResponse extends MessageResponse {

    /**
     * If the key is missing, the field remains null.
     */
    @JsonProperty("TournamentSummaryUpdated")
    private TournamentSummaryUpdatedData data;

    public TournamentSummaryUpdatedData getData() {
        return data;
    }

    public void setData(TournamentSummaryUpdatedData data) {
        this.data = data;
    }
}
