/*
 * Lets a listener receive the full emoticon entry once an unlock message has been resolved against
 * the shared data.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

public interface ShopEmoticonCallback extends Callback {
    void onEmoticonUnlocked(EmoticonInfoData unlockedEmoticon);
}
