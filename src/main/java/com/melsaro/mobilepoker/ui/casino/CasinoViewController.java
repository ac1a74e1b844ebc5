/*
 * Sets up the animated casino button on a host activity. The button is shown only when at least
 * one casino is listed and opens CasinoListActivity when tapped; Null does nothing.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class CasinoViewController {

    public void init(StockActivity activity, List<CasinoInfoData> casinoInfoDataList) {
        // An empty list hides the button with GONE so that it takes no space.
        boolean shouldAllow = casinoInfoDataList.size() > 0;
        Button casinoButton = activity.findViewById(R.id.casino_button);
        casinoButton.setVisibility(shouldAllow ? View.VISIBLE : View.GONE);

        AnimationDrawable frameAnimation = (AnimationDrawable)activity.getResources().getDrawable(R.drawable.casino_icon_animation);
        casinoButton.setBackground(frameAnimation);
        // The frame animation starts even when the button is hidden.
        frameAnimation.start();

        casinoButton.setOnClickListener(view -> activity.startPokerActivity(PokerActivityCreator.create(activity, CasinoListActivity.class)));
    }

    public static class Null extends CasinoViewController {

        @Override
        public void init(StockActivity pokerActivity, List<CasinoInfoData> casinoInfoDataList) {
        }

    }

}
