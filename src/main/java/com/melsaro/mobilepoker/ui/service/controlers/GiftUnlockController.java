/*
 * Passes each gift-unlocked message straight to GiftUnlockCallback listeners without reading or
 * storing any other state.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

public class GiftUnlockController extends DefaultController<GiftUnlockCallback> {

    @Override
    protected void handleGiftUnlocked(GiftUnlockedData giftUnlockedData) {
        dispatchData(callback -> callback.giftUnlocked(giftUnlockedData));
    }
}
