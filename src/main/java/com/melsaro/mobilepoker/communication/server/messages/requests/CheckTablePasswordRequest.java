/*
 * Asks the server to check a password for a private table or tournament, sent under the
 * PRIVATE_TABLE_PASSWORD type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class CheckTablePasswordRequest extends MessageRequest {

    @JsonProperty("Str1")
    private String password;
    @JsonProperty("IdTournament")
    private int tournamentId;
    @JsonProperty("IdTable")
    private int tableId;

    /**
     * One id argument serves both kinds of target; the boolean decides which JSON field receives
     * it.
     */
    public static MessageRequest create(int tableOrTournamentId, String password, boolean tournament) {
        return new CheckTablePasswordRequest(RequestType.PRIVATE_TABLE_PASSWORD.getValue(),
                tableOrTournamentId, tournament, password);
    }

    private CheckTablePasswordRequest(int type, int id, boolean tournament, String password) {
        super(type);
        this.password = password;
        // Only one id field is set and the other keeps its default 0; for example, create(42, pw,
        // true) sends IdTournament 42 and IdTable 0.
        if (tournament) {
            tournamentId = id;
        } else {
            tableId = id;
        }
    }
}
