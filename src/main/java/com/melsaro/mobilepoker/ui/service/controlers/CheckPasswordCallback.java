/*
 * Receives the server's verdict on a private table password.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface CheckPasswordCallback extends Callback {
    void onPasswordChecked(boolean isPasswordCorrect, int tableId, int tournamentId, int seatId);
}
