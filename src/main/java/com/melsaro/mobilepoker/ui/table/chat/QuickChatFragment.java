/*
 * Hosts the quick chat tab. createControllers makes a QuickChatController for the activity,
 * createControllersView gives it the inflated view, and initControllers loads the text emoticon
 * list from PokerData into it.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.QuickChatController;

public class QuickChatFragment extends StockFragment {
    /**
     * Null variant, so calls made before createControllers still reach an object.
     */
    private QuickChatController quickChatController = new QuickChatController.Null();

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        quickChatController = new QuickChatController(getStockActivity());
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        quickChatController.initView(view);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        quickChatController.updateData(pokerData.getTextEmoticonsList(true));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.quick_chat_layout;
    }
}
