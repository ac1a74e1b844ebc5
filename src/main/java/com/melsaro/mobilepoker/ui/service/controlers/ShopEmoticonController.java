/*
 * Turns an emoticon-unlock message, which carries only an ID, into a callback carrying the full
 * EmoticonInfoData looked up in the shared PokerData. The resolved entry is handed to every
 * registered ShopEmoticonCallback through the base controller's dispatchData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class ShopEmoticonController extends DefaultController<ShopEmoticonCallback> {
    private final PokerData pokerData;

    public ShopEmoticonController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {
        EmoticonInfoData unlockedEmoticon = pokerData.getEmoticonById(data.getEmoticonId());
        // An ID with no matching entry is recorded to Crashlytics as a non-fatal exception, and no
        // listener is notified.
        if (unlockedEmoticon == null) {
            Exception e = new IllegalArgumentException("EmoticonInfoData doesn't exist ID: " + data.getEmoticonId());
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        // The lambda captures the already resolved entry, so every listener receives the same
        // object.
        dispatchData(callback -> {
            callback.onEmoticonUnlocked(unlockedEmoticon);
        });
    }
}
