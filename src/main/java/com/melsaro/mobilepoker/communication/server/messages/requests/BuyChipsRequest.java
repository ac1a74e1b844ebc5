/*
 * Builds chip purchases for a table. create sends an explicit chip amount. rebuy, doubleRebuy and
 * rejectRebuy use the four-argument constructor instead and pass a ratio of 1, 2 and -1. All four
 * factories use the BUY_CHIPS type, and BuyChipsMessageData carries the values, flattened into the
 * request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.BuyChipsMessageData;

public class BuyChipsRequest extends MessageRequest {

	@JsonUnwrapped
	private BuyChipsMessageData data;

	public BuyChipsMessageData getData() {
		return data;
	}

	public void setData(BuyChipsMessageData data) {
		this.data = data;
	}

	/**
	 * Amount form: it takes the table id and a chip count, with no account id.
	 */
	public BuyChipsRequest(int requestType, int idTable, long amountOfChips) {
		super(requestType);
		this.data = new BuyChipsMessageData(idTable, amountOfChips);
	}

	/**
	 * Ratio form: it takes the table id, the account id and a multiplier; the long argument here
	 * is a ratio, not a chip count.
	 */
	public BuyChipsRequest(int requestType, int tableId, int idAccount, long rebuyRatio) {
		super(requestType);

		this.data = new BuyChipsMessageData(tableId, idAccount, rebuyRatio);
	}

	public static MessageRequest create(int idTable, long amountOfChips) {
		return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), idTable, amountOfChips);
	}

	public static MessageRequest rebuy(int tableId, int idAccount) {
		return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), tableId, idAccount, 1);
	}

	public static MessageRequest doubleRebuy(int tableId, int idAccount) {
		return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), tableId, idAccount, 2);
	}

	/**
	 * Declining a rebuy reuses the BUY_CHIPS message with ratio -1 rather than a separate request
	 * type.
	 */
	public static MessageRequest rejectRebuy(int tableId, int idAccount) {
		return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), tableId, idAccount, -1);
	}
}
