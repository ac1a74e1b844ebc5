/*
 * Builds TOURNAMENT_REGISTRATION requests for one tournament. register() and unregister() use the
 * same type code and differ only in the boolean they pass on. The direction of the action
 * therefore travels inside TournamentRegistartionMessageData rather than in the type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentRegistartionMessageData;

public class TournamentRegistrationRequest extends MessageRequest {
    @JsonUnwrapped
    private TournamentRegistartionMessageData data;

    public static MessageRequest register(int idTournament) {
        return new TournamentRegistrationRequest(
                RequestType.TOURNAMENT_REGISTRATION.getValue(), idTournament, true);
    }

    public static MessageRequest unregister(int idTournament) {
        return new TournamentRegistrationRequest(
                RequestType.TOURNAMENT_REGISTRATION.getValue(), idTournament, false);
    }

    /**
     * This public constructor lets any type code be paired with the tournament data, but both
     * factories always pass TOURNAMENT_REGISTRATION.
     */
    public TournamentRegistrationRequest(int type, int idTournament, boolean register) {
        super(type);

        this.data = new TournamentRegistartionMessageData(idTournament, register);
    }
}
