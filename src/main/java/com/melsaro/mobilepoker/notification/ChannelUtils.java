/*
 * Holds the fixed channel IDs and looks up each channel's localized name and description in string
 * resources. ChannelManager uses these to register channels, and NotificationController gets the
 * IDs through ChannelManager to pick the channel for each notification.
 */
package com.melsaro.mobilepoker.notification;

import android.content.Context;

import com.melsaro.mobilepoker.R;

class ChannelUtils {

    /**
     * Resolved on every call from the given context's resources, so the text follows that
     * context's current configuration.
     */
    static String getChannelNameForForeground(Context context) {
        return context.getResources().getString(R.string.channel_foreground_name);
    }

    static String getChannelNameForPlayerTurnChange(Context context) {
        return context.getResources().getString(R.string.channel_player_turn_name);
    }

    static String getChannelNameForTournamentStarting(Context context) {
        return context.getResources().getString(R.string.channel_tournament_starting_name);
    }

    static String getChannelDescriptionForForeground(Context context) {
        return context.getResources().getString(R.string.channel_foreground_description);
    }

    static String getChannelDescriptionForPlayerTurnChange(Context context) {
        return context.getResources().getString(R.string.channel_player_turn_description);
    }

    static String getChannelDescriptionForTournamentStarting(Context context) {
        return context.getResources().getString(R.string.channel_tournament_starting_description);
    }

    /**
     * The ID getters need no context because the IDs are constants that do not depend on language.
     */
    static String getChannelIdForForeground() {
        return FOREGROUND_CHANNEL_ID;
    }

    static String getChannelIdForPlayerTurnChange() {
        return PLAYER_TURN_CHANGE_CHANNEL_ID;
    }

    static String getChannelIdForTournamentStarting() {
        return TOURNAMENT_STARTING_CHANNEL_ID;
    }

    /**
     * The system keeps channels by these IDs, so changing one registers a new channel beside the
     * old one rather than renaming it.
     */
    private static final String FOREGROUND_CHANNEL_ID = "FOREGROUND";
    private static final String PLAYER_TURN_CHANGE_CHANNEL_ID = "PLAYER_TURN_CHANGE";
    private static final String TOURNAMENT_STARTING_CHANNEL_ID = "TOURNAMENT_STARTING_CHANNEL_ID";
}
