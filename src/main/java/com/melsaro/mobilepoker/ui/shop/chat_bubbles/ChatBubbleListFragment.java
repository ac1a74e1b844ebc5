/*
 * One tab of the chat-bubble shop, listing text emoticons in a grid through
 * ChatBubblesListUIController. getInstance stores whether to show only unlocked bubbles. The
 * lifecycle hooks create the controller, bind it to the root view and set the grid's orientation.
 * On game-service connection the fragment reads the stored flag and displays the matching list
 * from PokerData. Later unlocks reported through onEmoticonUnlocked are forwarded with the same
 * flag.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmoticonCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class ChatBubbleListFragment extends StockFragment implements ShopEmoticonCallback {

    public static final String ONLY_UNLOCKED = "ONLY_UNLOCKED";

    /**
     * Starts as the Null controller and is replaced in createControllers, so earlier init,
     * setOrientation or displayItems calls do nothing.
     */
    private ChatBubblesListUIController chatBubblesListUIController = new ChatBubblesListUIController.Null();
    /**
     * Read from the arguments only on service connection; before that it is false.
     */
    private boolean onlyUnlocked;

    public static ChatBubbleListFragment getInstance(boolean onlyUnlocked) {
        ChatBubbleListFragment fragment = new ChatBubbleListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ONLY_UNLOCKED, onlyUnlocked);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void createControllers(ScreenOrientation orientation) {
        super.createControllers(orientation);
        chatBubblesListUIController = new ChatBubblesListUIController();
    }

    @Override
    protected void createControllersView(View root) {
        super.createControllersView(root);
        chatBubblesListUIController.init(root, getStockActivity());
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData data) {
        super.initControllers(orientation, data);
        chatBubblesListUIController.setOrientation(orientation);
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);

        // getInstance always sets arguments, so only a fragment created another way reaches this
        // throw.
        if (getArguments() == null) {
            throw new IllegalStateException("Arguments should not be null");
        }

        onlyUnlocked = getArguments().getBoolean(ONLY_UNLOCKED, false);
        chatBubblesListUIController.displayItems(data.getTextEmoticonsList(onlyUnlocked));
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_chat_bubble_list;
    }

    @Override
    public void onEmoticonUnlocked(EmoticonInfoData emoticon) {
        // The flag makes the controller append the new item (my-bubbles tab) or redraw its
        // existing row (all-bubbles tab).
        chatBubblesListUIController.emoticonUnlocked(emoticon, onlyUnlocked);
    }
}
