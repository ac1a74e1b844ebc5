/*
 * Notified with the id of a wait-listed table when a seat is taken there.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface WaitListCallback extends Callback {

    void onWaitingPlayerSeated(int tableId);

}
