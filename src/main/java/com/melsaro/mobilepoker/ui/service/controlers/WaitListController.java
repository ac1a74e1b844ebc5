/*
 * When a seat is taken at a table the user is wait-listed for, the callback is notified. The user
 * is removed from the wait list only if dispatchData returns true; when it returns false, the
 * entry stays for a later seat event. Which player took the seat is not checked.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WaitListController extends DefaultController<WaitListCallback> {

    private final PokerData pokerData;

    public WaitListController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        if (pokerData.amIOnWaitList(data.getIdTable())) {
            if (dispatchData(dt -> dt.onWaitingPlayerSeated(data.getIdTable()))) {
                pokerData.removeMeFromWaitList(data.getIdTable());
            }
        }
    }

}
