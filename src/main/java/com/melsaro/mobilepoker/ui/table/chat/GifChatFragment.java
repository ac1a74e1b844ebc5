/*
 * Hosts the GIF emoticon tab and picks a portrait or landscape GifChatController from the screen
 * orientation when controllers are created. The controller gets its view first, and then the GIF
 * emoticon list from PokerData. Once the game service connects, it receives the active table's
 * emoticon count and the emoticon delay and extra-cost settings. Later count changes reach it
 * through onEmoticonCount.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCountCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.GifChatController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeGifChatController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitGifChatController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class GifChatFragment extends StockFragment implements EmoticonCountCallback {
    /**
     * Null variant until createControllers picks the real controller.
     */
    private GifChatController gifChatController = new GifChatController.Null();

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);

        // Any portrait orientation picks the portrait controller, and every other orientation gets
        // the landscape one.
        if (screenOrientation.isAnyPortrait()) {
            gifChatController = new PortraitGifChatController(getStockActivity());
        } else {
            gifChatController = new LandscapeGifChatController(getStockActivity());
        }
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        gifChatController.initView(view);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        gifChatController.updateData(pokerData.getGifEmoticonsList(true));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TableData activeTable = pokerData.getActiveTable();
        // With no active table no count is passed on, but the emoticon settings below are still
        // applied.
        if (activeTable != null) {
            onEmoticonCount(activeTable.getEmoticonCount());
        }

        // Argument order: global delay, per-player delay, extra emoticon cost, and whether extra
        // emoticons are charged.
        gifChatController.setEmoticonData(pokerData.getSettings().getEmoticonDelayGlobal(),
                pokerData.getSettings().getEmoticonDelayPerPlayer(),
                pokerData.getSettings().getExtraEmoticonCost(),
                pokerData.getSettings().isChargeExtraEmoticon());
    }

    @Override
    public void onEmoticonCount(int count) {
        gifChatController.onEmoticonCount(count);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.gif_chat_layout;
    }
}
