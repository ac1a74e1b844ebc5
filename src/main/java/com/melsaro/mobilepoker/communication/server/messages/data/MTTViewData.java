/*
 * Carries a tournament id, a subscribe value and an optional password, written under IdTournement,
 * Value2 and Str1.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MTTViewData implements Serializable
{
    @JsonProperty("IdTournement")
    private int idTournament;

    /**
     * subscribe is an int, not a boolean, and its values are not checked here.
     */
    @JsonProperty("Value2")
    private int subscribe;

    @JsonProperty("Str1")
    private String password;

    public MTTViewData(int idTournament,int subscribe, String password)
    {
        this.idTournament = idTournament;
        this.subscribe = subscribe;
        this.password = password;
    }

    /**
     * Leaves password null; the other constructor sets all three fields.
     */
    public MTTViewData(int idTournament,int subscribe)
    {
        this.idTournament = idTournament;
        this.subscribe = subscribe;
    }
}
