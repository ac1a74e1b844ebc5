/*
 * Shows one tab page of the emoticon shop, listing either all emoticons or only unlocked ones,
 * depending on the ONLY_UNLOCKED argument that getInstance stores. Each lifecycle step is
 * forwarded to an EmoticonListUIController. createControllers replaces the placeholder,
 * createControllersView binds the controller to the layout, initControllers sets the grid columns,
 * and onGameServiceConnected hands it the emoticon list from PokerData. Unlock callbacks are
 * forwarded together with the same filter flag.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmoticonCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class EmoticonListFragment extends StockFragment implements ShopEmoticonCallback {

    public static final String ONLY_UNLOCKED = "ONLY_UNLOCKED";
    /**
     * Starts as the Null placeholder, so calls to init, setOrientation or displayItems before
     * createControllers do nothing.
     */
    private EmoticonListUIController emoticonListUIController = new EmoticonListUIController.Null();
    private boolean onlyUnlocked;

    public static EmoticonListFragment getInstance(boolean onlyUnlocked) {
        EmoticonListFragment fragment = new EmoticonListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ONLY_UNLOCKED, onlyUnlocked);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        this.emoticonListUIController = new EmoticonListUIController();
    }

    @Override
    protected void createControllersView(View rootView) {
        super.createControllersView(rootView);
        this.emoticonListUIController.init(rootView, getStockActivity());
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        this.emoticonListUIController.setOrientation(screenOrientation);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        if (getArguments() == null) {
            throw new IllegalStateException("Arguments should not be null");
        }
        // The flag is read here rather than at creation, so an unlock callback arriving before
        // this point sees false and is handled as the full list.
        onlyUnlocked = getArguments().getBoolean(ONLY_UNLOCKED, false);
        emoticonListUIController.displayItems(pokerData.getGifEmoticonsList(onlyUnlocked));
    }

    @Override
    public void onEmoticonUnlocked(EmoticonInfoData emoticonInfoData) {
        emoticonListUIController.emoticonUnlocked(emoticonInfoData, onlyUnlocked);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.emoticon_list_fragment;
    }
}
