/*
 * Replaces ChannelManager when getInstance finds the platform fails the version check. Channel
 * setup does nothing here, and every channel ID getter returns null, so notification builders
 * receive no channel ID.
 */
package com.melsaro.mobilepoker.notification;

import android.app.NotificationManager;
import android.content.Context;

@SuppressWarnings("ALL")
class NullChannelManager extends ChannelManager {
    /**
     * Never reached through the shown methods, because createChannel, the only path that uses this
     * method, is overridden here to do nothing.
     */
    @Override
    protected NotificationManager getNotificationManager(Context context) {
        return null;
    }

    @Override
    String getChannelIdForPlayerTurnNotification() {
        return null;
    }

    @Override
    void createChannel(Context context, String channelId, String name, String description, int notificationImportance) {
    }

    @Override
    void applicationInit(Context context) {
    }

    @Override
    void languageChanged(Context context) {
    }

    @Override
    String getChannelIdForForegroundNotification() {
        return null;
    }

    @Override
    String getChannelIdForTournamentStartingNotification() {
        return null;
    }
}
