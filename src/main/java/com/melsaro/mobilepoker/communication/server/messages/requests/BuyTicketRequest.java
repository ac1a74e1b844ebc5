/*
 * Requests a tournament ticket under the BUY_TICKET type. The id is wrapped in BuyTicketData and
 * flattened into the request, and only create can build the request.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.BuyTicketData;

public class BuyTicketRequest extends MessageRequest {

	@JsonUnwrapped
	private BuyTicketData data;

	private BuyTicketRequest(int requestType, int idTournament) {
		super(requestType);

		this.data = new BuyTicketData(idTournament);
	}

	/**
	 * The idPackage argument is passed on as the constructor's idTournament, so callers supply the
	 * tournament id here.
	 */
	public static BuyTicketRequest create(int idPackage) {
		return new BuyTicketRequest(RequestType.BUY_TICKET.getValue(), idPackage);
	}
}
