/*
 * Builds bet and fold actions at a table. Both factories use the BID request type and differ only
 * in the amount: createBid passes the caller's chip amount, while createFold passes -1. The table
 * id, account id and amount go into BidMessageData, which is flattened into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.BidMessageData;

public class BidRequest extends MessageRequest {

	@JsonUnwrapped
	private BidMessageData data;

	public BidMessageData getData() {
		return data;
	}

	public void setData(BidMessageData data) {
		this.data = data;
	}

	public BidRequest(int requestType, int tableId, int idAccount, long amount) {
		super(requestType);
		this.data = new BidMessageData(tableId, idAccount, amount);
	}

	public static MessageRequest createBid(int tableId, int idAccount, long amount) {
		return new BidRequest(RequestType.BID.getValue(), tableId, idAccount, amount);
	}

	/**
	 * A fold is the same BID message with amount -1; that value alone is what sets it apart from
	 * createBid.
	 */
	public static MessageRequest createFold(int tableId, int idAccount) {
		return new BidRequest(RequestType.BID.getValue(), tableId, idAccount, -1);
	}
}
