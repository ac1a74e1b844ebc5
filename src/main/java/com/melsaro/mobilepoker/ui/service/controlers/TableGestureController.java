/*
 * Forwards local table gesture events to GestureCallback listeners without keeping any state. A
 * swipe passes its direction to swiped, and a swipe-to-move message passes its enabled flag to
 * swipeStatus.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.ui.table.callbacks.GestureCallback;

public class TableGestureController extends DefaultController<GestureCallback> {

    @Override
    protected void handleTableSwiped(LocalTableSwipedData data) {
        dispatchData(callback -> callback.swiped(data.getSwipeDirection()));
    }

    @Override
    protected void handleTableSwipeStatus(LocalSwipeToMoveData data) {
        dispatchData(callback -> callback.swipeStatus(data.isEnabled()));
    }
}
