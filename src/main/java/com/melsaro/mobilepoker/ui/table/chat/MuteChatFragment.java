/*
 * Hosts the mute chat tab, creating a MuteChatController when controllers are built and handing it
 * the inflated view. ChatFragment reads MuteChatController.isDisableChat when deciding whether to
 * show plain messages.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.MuteChatController;

public class MuteChatFragment extends StockFragment {
    /**
     * Null variant until createControllers puts the real controller in place.
     */
    private MuteChatController muteChatController = new MuteChatController.Null();

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        muteChatController = new MuteChatController();
    }

    @Override
    protected void createControllersView(View view) {
        super.createControllersView(view);
        muteChatController.init(view);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.mute_chat_layout;
    }
}
