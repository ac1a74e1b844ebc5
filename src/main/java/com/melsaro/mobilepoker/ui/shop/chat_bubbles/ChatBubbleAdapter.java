/*
 * Supplies the two tabs of the chat-bubble shop pager, each backed by its own
 * ChatBubbleListFragment: one lists all bubbles and one lists only the player's unlocked ones.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class ChatBubbleAdapter extends SectionPagerAdapter {

    private static final int ALL_CHAT_BUBBLES_TAB_ID = 0;
    private static final int MY_CHAT_BUBBLES_TAB_ID = 1;

    public ChatBubbleAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected void addTabs(Context context, SettingsData settings, int currencyId, List<PokerTab> tabItems, boolean isLandscape) {
        // The boolean given to getInstance selects the filter: false lists every text emoticon and
        // true lists only unlocked ones, matching the tab ids 0 and 1.
        tabItems.add(new PokerTab(context.getString(R.string.all_chat_bubbles_tab_name), ALL_CHAT_BUBBLES_TAB_ID, R.drawable.tab_all_emoticons, true, ChatBubbleListFragment.getInstance(false)));
        tabItems.add(new PokerTab(context.getString(R.string.my_chat_bubbles_tab_name), MY_CHAT_BUBBLES_TAB_ID, R.drawable.tab_my_emoticons, true, ChatBubbleListFragment.getInstance(true)));
    }
}
