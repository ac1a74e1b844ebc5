/*
 * Warns that the player cannot afford a tournament add-on.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface AutoConsumeCallback extends Callback {
    void onNoEnoughMoneyForTournamentAddOn();
}
