/*
 * Full-screen lobby chat with a recent-tables bar. Both controllers start as their Null variants,
 * and createControllers replaces them with real ones. initControllers then sets up the chat
 * controller with the admin-only chat setting and the server HTTP address from PokerData. When the
 * game service connects, the lobby messages and recent tables already held in PokerData are shown.
 * After that, the GlobalChatCallback and RecentTableBarCallback methods pass each update straight
 * to the matching controller.
 */
package com.melsaro.mobilepoker.ui.chat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class GlobalChatActivity extends StockActivity implements GlobalChatCallback, RecentTableBarCallback {

    /**
     * The Null placeholders keep these fields non-null before createControllers runs.
     */
    GlobalChatViewController globalChatViewController = new GlobalChatViewController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.live_chat);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_global_chat;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);

        globalChatViewController = new GlobalChatViewController();
        recentBarViewController = new RecentBarViewController(true, this);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);

        // This relies on createControllers having run first; otherwise init would reach the Null
        // placeholders instead of the real controllers.
        globalChatViewController.init(this, pokerData.getSettings().isLobbyChatEnabledAdminOnly(), pokerData.getServerConfigData().getServerHttp());
        recentBarViewController.init();
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Shows the messages already stored on connection, so the list is filled before the next
        // onChatMessage callback arrives.
        globalChatViewController.displayMessages(pokerData.getLobbyChatMessages());
        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> recentTablesDataList) {
        recentBarViewController.updateRecentTableBar(recentTablesDataList);
    }

    @Override
    public void onChatMessage(List<ChatData> chatData) {
        globalChatViewController.displayMessages(chatData);
    }
}
