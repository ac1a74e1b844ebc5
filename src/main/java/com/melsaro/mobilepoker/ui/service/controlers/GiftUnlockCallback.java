/*
 * Listener notified with the data of a gift that has just been unlocked.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

public interface GiftUnlockCallback extends Callback {

    void giftUnlocked(GiftUnlockedData giftUnlockedData);
}
