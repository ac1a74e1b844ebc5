/*
 * Request payload to unlock a gift, sending the gift id as Value and the amount as Value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GiftUnlockData {
    @JsonProperty("Value")
    int giftId;
    @JsonProperty("Value2")
    int amount;

    public GiftUnlockData(int giftId, int amount) {
        this.giftId = giftId;
        this.amount = amount;
    }
}
