/*
 * Builds the tab list for the chat and history pager from the server's chat config. The chat,
 * quick chat, GIF and mute tabs appear, in that order, only when global chat is enabled and their
 * own flag allows it. The history tab is always added last.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.table.data.ChatConfig;

import java.util.List;

public class HistoryPagerAdapter extends SectionPagerAdapter {

    /**
     * Fixed tab ids: a tab keeps its id even when the tabs before it are left out.
     */
    private static final int CHAT_TAB_ID = 0;
    private static final int QUICK_CHAT_TAB_ID = 1;
    private static final int GIF_TAB_ID = 2;
    private static final int MUTE_TAB_ID = 3;
    private static final int HISTORY_TAB_ID = 4;

    public HistoryPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    protected void addTabs(Context context, SettingsData settings, int tableId, List<PokerTab> pokerTabs, boolean isLandscape) {
        ChatConfig chatConfig = settings.getChatConfig();
        if (chatConfig.isGlobalChatEnabled()) {
            if (chatConfig.isAnyChatEnabled()) {
                pokerTabs.add(new PokerTab(context.getString(R.string.chat_tab_name),
                        CHAT_TAB_ID, R.drawable.tab_chat, false, new ChatFragment()));
            }
            if (chatConfig.isQuickChatEnabled()) {
                pokerTabs.add(new PokerTab(context.getString(R.string.quick_chat_tab_name),
                        QUICK_CHAT_TAB_ID, R.drawable.tab_quick_chat, false, new QuickChatFragment()));
            }
            if (chatConfig.isEmoticonsEnabled()) {
                pokerTabs.add(new PokerTab(context.getString(R.string.gif_chat_tab_name),
                        GIF_TAB_ID, R.drawable.tab_gif_chat, false, new GifChatFragment()));
            }
            // The mute tab appears when either emoticons or quick chat is on; chat alone does not
            // add it.
            if (chatConfig.isEmoticonsEnabled() || chatConfig.isQuickChatEnabled()) {
                pokerTabs.add(new PokerTab(context.getString(R.string.mute_chat_tab_name),
                        MUTE_TAB_ID, R.drawable.tab_mute_chat, false, new MuteChatFragment()));
            }
        }

        // Added outside the global check, so the list is never empty, and with global chat off it
        // holds only this tab. For example, global on, any-chat off, quick chat on and emoticons
        // off gives quick chat, mute, history.
        pokerTabs.add(new PokerTab(context.getString(R.string.history_tab_name),
                HISTORY_TAB_ID, R.drawable.tab_table_history, false, new TableHistoryFragment()));
    }
}
