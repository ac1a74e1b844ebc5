/*
 * Portrait version of the Play Now controller. It builds the filter popup from the screen width
 * and opens every filter list anchored to one shared container view.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class PortraitPlayNowFragmentUIController extends PlayNowFragmentUIController {

    /**
     * Popup anchor for all three filter cards, whichever card was tapped.
     */
    private View container;

    public PortraitPlayNowFragmentUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        container = view.findViewById(R.id.play_now_anchor);
        // 32dp converted to pixels for the current screen density; for example, 64px at a density
        // of 2.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                32, stockActivity.getResources().getDisplayMetrics());

        // The popup is narrower than the screen by one offset on each side. For example, a
        // 1080px screen with a 64px offset gives 952px.
        int width = stockActivity.getResources().getDisplayMetrics().widthPixels - offset * 2;
        // The popup is created here, after the base initView, so it exists before updatePlayNow
        // first fills it. Half the offset is passed as both of the last two arguments, which is
        // 32px in the 64px case.
        playNowFilterDetailsPopup = new PlayNowFilterDetailsPopup(stockActivity, width, WindowManager.LayoutParams.WRAP_CONTENT,
                offset / 2, offset / 2);
    }

    @Override
    protected void onGameTypeCardClick(View v) {
        playNowFilterDetailsPopup.showGameTypeValues(container, true);
    }

    @Override
    protected void onBuyInCardClick(View v) {
        playNowFilterDetailsPopup.showBuyInValues(container, true);
    }

    @Override
    protected void onNumOfPlayersClickClick(View v) {
        playNowFilterDetailsPopup.showPossibleNumberOfPlayers(container, true);
    }
}
