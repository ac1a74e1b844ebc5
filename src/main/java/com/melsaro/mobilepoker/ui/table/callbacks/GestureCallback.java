/*
 * Declares the swipe-gesture events sent to a Callback listener.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface GestureCallback extends Callback {
    void swiped(LocalTableSwipedData.SwipeDirection direction);

    /**
     * Reports whether swiping is on (true) or off (false).
     */
    void swipeStatus(boolean enabled);
}
