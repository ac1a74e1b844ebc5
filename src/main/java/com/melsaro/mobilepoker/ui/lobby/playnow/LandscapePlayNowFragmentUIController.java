/*
 * Landscape version of the play-now controller. After the base view setup, it builds the inherited
 * popup with wrap-content width, full height and zero offsets, and sends each of the three card
 * clicks to the matching popup list. Each list is shown beside the players popup container rather
 * than as a drop-down, so showPopup sizes it to that container's width and places it at the
 * window's end edge.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class LandscapePlayNowFragmentUIController extends PlayNowFragmentUIController {

    private View playNowPlayerNumberContainer;

    public LandscapePlayNowFragmentUIController(StockActivity stockActivity) {
        super(stockActivity);
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Must be found before any card click, since every show call anchors on it.
        playNowPlayerNumberContainer = rootView.findViewById(R.id.play_now_players_popup_container);
        playNowFilterDetailsPopup = new PlayNowFilterDetailsPopup(stockActivity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
    }

    @Override
    protected void onGameTypeCardClick(View v) {
        playNowFilterDetailsPopup.showGameTypeValues(playNowPlayerNumberContainer, false);
    }

    @Override
    protected void onBuyInCardClick(View v) {
        playNowFilterDetailsPopup.showBuyInValues(playNowPlayerNumberContainer, false);
    }

    @Override
    protected void onNumOfPlayersClickClick(View v) {
        playNowFilterDetailsPopup.showPossibleNumberOfPlayers(playNowPlayerNumberContainer, false);
    }
}
