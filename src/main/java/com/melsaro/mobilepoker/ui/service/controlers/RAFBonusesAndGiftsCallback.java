/*
 * Listener contract that receives the list of RAF bonuses to display, as chosen by the caller.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;

import java.util.List;

public interface RAFBonusesAndGiftsCallback extends Callback {

    void updateRAFBonusesAndGifts(List<RAFBonusData> rafBonuses);
}
