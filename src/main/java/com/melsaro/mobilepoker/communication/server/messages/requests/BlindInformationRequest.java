/*
 * Asks for a tournament's blind information, sending the tournament id as "IdTournament". The
 * private constructor fixes the type to GET_BLIND_INFORMATION, so create is the only way to build
 * the request.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class BlindInformationRequest extends MessageRequest {

	@JsonProperty("IdTournament")
	private int idTournament;

	private BlindInformationRequest(int idTournament) {
		super(RequestType.GET_BLIND_INFORMATION.getValue());
		this.idTournament = idTournament;
	}

	public static MessageRequest create(int idTournament) {
		return new BlindInformationRequest(idTournament);
	}
}
