/*
 * Tournament lobby controller for landscape screens that differs from the base only in using
 * landscape row holders.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class LandscapeTourneyFragmentUIController extends TourneyFragmentUIController {

    public LandscapeTourneyFragmentUIController(StockActivity stockActivity, TourneyFragmentCallback tourneyFragmentCallback) {
        super(stockActivity, tourneyFragmentCallback);
    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        // A new factory per call; the base class asks for it once in initView.
        return new LandscapeTourneyItemHolderFactory();
    }
}
