/*
 * Builds the GIFT_UNLOCK request from a user notification id and an item type, both held in a
 * GiftUnlockData whose properties are unwrapped into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockData;

public class GiftUnlockRequest extends MessageRequest {
    @JsonUnwrapped
    private GiftUnlockData data;

    /**
     * Returns the base type, so a caller must cast to GiftUnlockRequest to use getData or setData.
     */
    public static MessageRequest create(int userNotificationId, int itemType) {
        return new GiftUnlockRequest(RequestType.GIFT_UNLOCK.getValue(), userNotificationId, itemType);
    }

    public GiftUnlockRequest(int type, int userNotificationId, int itemType) {
        super(type);
        data = new GiftUnlockData(userNotificationId, itemType);
    }

    public GiftUnlockData getData() {
        return data;
    }

    /**
     * Swaps the whole payload after construction; the type code stays GIFT_UNLOCK.
     */
    public void setData(GiftUnlockData data) {
        this.data = data;
    }
}
