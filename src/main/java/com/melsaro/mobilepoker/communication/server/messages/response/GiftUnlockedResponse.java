/*
 * Maps the "GiftUnlocked" JSON object onto GiftUnlockedData held in a package-private field, which
 * getGiftData returns and setGiftData replaces, both without copying.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

public class GiftUnlockedResponse extends MessageResponse {

	@JsonProperty("GiftUnlocked")
	GiftUnlockedData giftData;

	public GiftUnlockedData getGiftData() {
		return giftData;
	}

	public void setGiftData(GiftUnlockedData giftData) {
		this.giftData = giftData;
	}

}
