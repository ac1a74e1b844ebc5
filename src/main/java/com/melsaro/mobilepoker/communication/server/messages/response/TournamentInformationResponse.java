package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

/**
 * Holds the detailed tournament information object sent under the "TournamentInformation" key.
 * Jackson binds it, and the getter and setter pair reads or replaces it.
 */
public class TournamentInformationResponse extends MessageResponse {

    /**
     * The key carries one object, not a list; the field stays null if the reply lacks the key.
     */
    @JsonProperty("TournamentInformation")
    private TournamentInformationData data;

    public TournamentInformationData getData() {
        return data;
    }

    public void setData(TournamentInformationData data) {
        this.data = data;
    }
}
