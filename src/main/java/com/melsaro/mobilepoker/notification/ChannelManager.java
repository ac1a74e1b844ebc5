/*
 * Registers the app's three notification channels and hands out their IDs to the code that builds
 * notifications. getInstance creates one shared instance. It uses this class when
 * AndroidUtil.isAtLeastO() returns true, and the do-nothing NullChannelManager subclass otherwise.
 * applicationInit and languageChanged both run createOrUpdateAllChannels, which calls
 * createChannel once per channel. createChannel looks the ID up among the channels already
 * registered, then either edits that channel or builds a new one before passing it to the
 * NotificationManager.
 */
package com.melsaro.mobilepoker.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.melsaro.mobilepoker.util.AndroidUtil;

@SuppressWarnings("ALL")
class ChannelManager {
    /**
     * Filled lazily by getInstance and kept for the life of the process, so the subclass chosen on
     * the first call stays in use.
     */
    private static ChannelManager channelManager = null;

    /**
     * The version check runs only on the first call; later calls return the stored instance.
     */
    static public ChannelManager getInstance() {
        if (channelManager == null) {
            if (AndroidUtil.isAtLeastO()) {
                channelManager = new ChannelManager();
            } else {
                channelManager = new NullChannelManager();
            }
        }
        return channelManager;
    }

    /**
     * Protected so NullChannelManager can override it; getChannelForId and createChannel reach the
     * system service only through this method.
     */
    protected NotificationManager getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Scans the channels this app has registered one by one and returns null when none has the
     * given ID. createChannel takes that null as the cue to build a new channel.
     */
    private NotificationChannel getChannelForId(Context context, String channelId) {
        NotificationManager notificationManager = getNotificationManager(context);
        for (NotificationChannel notificationChannel : notificationManager.getNotificationChannels()) {
            if (notificationChannel.getId().equals(channelId)) {
                return notificationChannel;
            }
        }
        return null;
    }

    String getChannelIdForPlayerTurnNotification() {
        return ChannelUtils.getChannelIdForPlayerTurnChange();
    }

    String getChannelIdForForegroundNotification() {
        return ChannelUtils.getChannelIdForForeground();
    }

    String getChannelIdForTournamentStartingNotification() {
        return ChannelUtils.getChannelIdForTournamentStarting();
    }

    /**
     * Passing an existing channel back to createNotificationChannel updates it in place instead of
     * adding a second one, so repeated calls with one ID keep a single channel with the latest
     * name, description and importance.
     */
    void createChannel(Context context, String channelId, String channelName, String channelDescription, int notificationImportance) {
        NotificationChannel channel = getChannelForId(context, channelId);

        if (channel != null) {
            channel.setDescription(channelDescription);
            channel.setName(channelName);
            channel.setImportance(notificationImportance);
        } else {
            channel = new NotificationChannel(channelId, channelName, notificationImportance);
            channel.setDescription(channelDescription);
        }
        getNotificationManager(context).createNotificationChannel(channel);
    }

    void applicationInit(Context context) {
        createOrUpdateAllChannels(context);
    }

    void languageChanged(Context context) {
        createOrUpdateAllChannels(context);
    }

    /**
     * Names and descriptions are read from resources on every call, which is what lets
     * languageChanged refresh them. Player-turn and tournament channels get IMPORTANCE_HIGH and
     * the foreground channel gets IMPORTANCE_LOW.
     */
    private void createOrUpdateAllChannels(Context context) {
        Context applicationContext = context.getApplicationContext();

        createChannel(context, ChannelUtils.getChannelIdForPlayerTurnChange(), ChannelUtils.getChannelNameForPlayerTurnChange(applicationContext), ChannelUtils.getChannelDescriptionForPlayerTurnChange(applicationContext), NotificationManager.IMPORTANCE_HIGH);
        createChannel(context, ChannelUtils.getChannelIdForTournamentStarting(), ChannelUtils.getChannelNameForTournamentStarting(applicationContext), ChannelUtils.getChannelDescriptionForTournamentStarting(applicationContext), NotificationManager.IMPORTANCE_HIGH);
        createChannel(context, ChannelUtils.getChannelIdForForeground(), ChannelUtils.getChannelNameForForeground(applicationContext), ChannelUtils.getChannelDescriptionForForeground(applicationContext), NotificationManager.IMPORTANCE_LOW);
    }
}
