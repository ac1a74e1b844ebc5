/*
 * Full blind schedule for one tournament, built from the "Blinds" list and "IdTournament".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class BlindInformationData implements Serializable {
    /**
     * Stays null if the payload has no "Blinds" key, so callers should check before iterating.
     */
    @JsonProperty("Blinds")
    private List<BlindData> blinds;

    @JsonProperty("IdTournament")
    private long idTournament;

    public List<BlindData> getBlinds() {
        return blinds;
    }

    public void setBlinds(List<BlindData> blinds) {
        this.blinds = blinds;
    }

    public long getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(long idTournament) {
        this.idTournament = idTournament;
    }
}
