/*
 * Builds and posts the app's notifications and schedules the alarm that later leads to a
 * tournament-starting notification. getInstance creates one instance, and its constructor
 * registers the notification channels through ChannelManager before any notification is built.
 * Every builder then takes its channel ID from ChannelManager. Player-turn and tournament-starting
 * notifications are posted here, while getForegroundNotification only returns a Notification for
 * the caller to use. PokerAlarmManager sets or cancels an exact alarm-clock alarm whose broadcast
 * goes to TournamentStartingReceiver one minute before a tournament starts.
 */
package com.melsaro.mobilepoker.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.receiver.TournamentStartingReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.util.PokerLog;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.Date;

public class NotificationController {
    /**
     * Extra keys under which the table ID and table type travel on the lobby intent of a
     * player-turn notification.
     */
    public static final String NOTIFICATION_TABLE_ID = "notification_table_id";
    public static final String NOTIFICATION_TABLE_TYPE = "notification_table_type";
    /**
     * Extra keys for the tournament ID and name carried on the alarm broadcast intent.
     */
    public static final String TOURNAMENT_ID = "tournament_id";
    public static final String TOURNAMENT_NAME = "tournament_name";

    /**
     * These fixed numbers serve both as notification IDs and as PendingIntent request codes. The
     * tournament value is a base to which each tournament's ID is added.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 9002;
    public static final int KILL_ME_NOTIFICATION_ID = 9003;
    private static final int PLAYER_TURN_CHANGE_NOTIFICATION_ID = 9001;
    public static final int TOURNAMENT_STARTING_NOTIFICATION_ID = 9999;

    private static NotificationController notificationController = null;


    /**
     * The context is used only on the first call, to register channels; later calls ignore it and
     * return the stored instance.
     */
    static public NotificationController getInstance(Context context) {
        if (notificationController == null) {
            notificationController = new NotificationController(context);
        }
        return notificationController;
    }

    private NotificationController(Context context) {
        ChannelManager channelManager = ChannelManager.getInstance();
        channelManager.applicationInit(context);
    }

    private NotificationManager getNotificationManger(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Re-registers every channel so that names and descriptions are read again from resources
     * after the app's language changes.
     */
    public void handleLanguageChange(Context context) {
        ChannelManager channelManager = ChannelManager.getInstance();
        channelManager.languageChanged(context);
    }

    /**
     * A new PokerAlarmManager is enough here, because cancelling matches the alarm through its
     * rebuilt PendingIntent rather than through any stored state.
     */
    public void cancelScheduledTournamentNotification(@NonNull Context context, int tournamentId, String tournamentName) {
        PokerAlarmManager pokerAlarmManager = new PokerAlarmManager(context);
        pokerAlarmManager.cancelAlarm(tournamentId, tournamentName);
    }

    public void scheduleTournamentNotification(@NonNull Context context, int tournamentId, String tournamentName, Date tournamentStartDate) {
        PokerAlarmManager pokerAlarmManager = new PokerAlarmManager(context);
        pokerAlarmManager.scheduleAlarm(tournamentId, tournamentName, tournamentStartDate);
    }

    /**
     * Posts under the fixed ID 9001, so each new turn notification replaces the previous one
     * instead of stacking. Tapping it opens LobbyActivity with the table ID and type as extras.
     */
    public void createPlayerTurnChangeNotification(Context context, int tableId, int tableType, String playerName) {
        Context applicationContext = context.getApplicationContext();
        ChannelManager channelManager = ChannelManager.getInstance();
        String channelId = channelManager.getChannelIdForPlayerTurnNotification();
        Intent activityIntent = PokerActivityCreator.getIntent(applicationContext, LobbyActivity.class);
        activityIntent.putExtra(NOTIFICATION_TABLE_ID, tableId);
        activityIntent.putExtra(NOTIFICATION_TABLE_TYPE, tableType);
        // Request code 9001 together with FLAG_UPDATE_CURRENT means a pending intent still held by
        // an older notification is updated to carry this table's extras.
        PendingIntent activityPendingIntent = PendingIntent.getActivity(applicationContext, PLAYER_TURN_CHANGE_NOTIFICATION_ID, activityIntent, getFlags());

        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(activityPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("Synergy")
                .setContentText(applicationContext.getResources().getString(R.string.player_turn_notification_text, playerName));

        NotificationManager notificationManager = getNotificationManger(applicationContext);
        notificationManager.notify(PLAYER_TURN_CHANGE_NOTIFICATION_ID, notificationCompatBuilder.build());
    }

    /**
     * Tapping opens LobbyActivity with no extras, and every tournament shares request code 9999
     * for that pending intent.
     */
    public void createTournamentStartingNotification(Context context, String tournamentName, int tournamentId) {
        Context applicationContext = context.getApplicationContext();
        ChannelManager channelManager = ChannelManager.getInstance();
        String channelId = channelManager.getChannelIdForTournamentStartingNotification();
        Intent activityIntent = PokerActivityCreator.getIntent(applicationContext, LobbyActivity.class);
        PendingIntent activityPendingIntent = PendingIntent.getActivity(applicationContext, TOURNAMENT_STARTING_NOTIFICATION_ID, activityIntent, getFlags());

        String text = applicationContext.getResources().getString(R.string.tournament_starting_notification_text, tournamentName);
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(activityPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("Synergy")
                .setContentText(text);

        NotificationManager notificationManager = getNotificationManger(applicationContext);
        // Adding the tournament ID gives each tournament its own notification, so two tournaments
        // starting together both show. For example, tournament 5 posts as 9999 + 5 = 10004.
        notificationManager.notify(TOURNAMENT_STARTING_NOTIFICATION_ID + tournamentId, notificationCompatBuilder.build());
    }

    /**
     * Removes every notification this app has posted, both turn and tournament ones.
     */
    public void clearAllNotifications(Context context) {
        NotificationManager notificationManager = getNotificationManger(context.getApplicationContext());
        notificationManager.cancelAll();
    }


    /**
     * Builds the notification without posting it. Its body opens LauncherActivity, and its one
     * action sends LOCAL_KILL_APP_NOTIFICATION to FlavorGameService. Request codes 9002 and 9003
     * keep the two pending intents apart.
     */
    public Notification getForegroundNotification(Context context) {
        Context applicationContext = context.getApplicationContext();
        ChannelManager channelManager = ChannelManager.getInstance();
        String channelId = channelManager.getChannelIdForForegroundNotification();

        Resources resources = applicationContext.getResources();
        String appName = "Synergy";
        Intent activityIntent = new Intent(applicationContext, LauncherActivity.class);
        Intent killAppActionIntent = new Intent(applicationContext, FlavorGameService.class);
        killAppActionIntent.setAction(FlavorGameService.LOCAL_KILL_APP_NOTIFICATION);

        PendingIntent appPendingIntent = PendingIntent.getActivity(applicationContext, FOREGROUND_NOTIFICATION_ID, activityIntent, getFlags());
        PendingIntent killAppPendingIntent = PendingIntent.getService(applicationContext, KILL_ME_NOTIFICATION_ID, killAppActionIntent, getFlags());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
        builder.setOngoing(true)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(appPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(appName)
                .setContentText(resources.getString(R.string.foreground_notification_text, appName))
                .addAction(0, resources.getString(R.string.foreground_notification_action_kill), killAppPendingIntent);

        return builder.build();
    }

    /**
     * From Android 12 (API S) a PendingIntent must declare whether it is mutable, so FLAG_MUTABLE
     * is added there. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take on the new
     * intent's extras.
     */
    private int getFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }

        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Holds no alarm state of its own: every call rebuilds the intent and PendingIntent from the
     * tournament ID and name, so separate instances can schedule and cancel the same alarm.
     */
    public static class PokerAlarmManager {
        private static final String TAG = "PokerAlarmManager";
        public static final String TOURNAMENT_STARTING_ACTION = "com.melsaro.synergypoker:TournamentStarting";
        /**
         * 60 seconds × 1000 milliseconds.
         */
        private static final long MINUTE_IN_MILLIS = 60000;

        private final Context context;
        private final AlarmManager alarmManager;

        public PokerAlarmManager(@NonNull Context context) {
            this.context = context;
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        /**
         * Below Android 12 exact alarms need no permission, so the result is true there; from
         * Android 12 on it asks AlarmManager.canScheduleExactAlarms.
         */
        public boolean isAllowedScheduling() {
            boolean isAllowedScheduling = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms();
            PokerLog.d(TAG, "isAllowedScheduling: " + isAllowedScheduling);
            return isAllowedScheduling;
        }

        /**
         * Builds an explicit broadcast to TournamentStartingReceiver that carries the tournament
         * ID and name as extras.
         */
        private Intent getTournamentStartingIntent(int tournamentId, String tournamentName) {
            Intent intent = new Intent(context, TournamentStartingReceiver.class);
            intent.setAction(TOURNAMENT_STARTING_ACTION);
            intent.putExtra(TOURNAMENT_ID, tournamentId);
            intent.putExtra(TOURNAMENT_NAME, tournamentName);
            return intent;
        }

        /**
         * The tournament ID is the request code, so each tournament gets its own PendingIntent and
         * the same ID later yields a matching one for cancelling. Without FLAG_UPDATE_CURRENT, a
         * matching existing PendingIntent is returned unchanged and keeps the extras it was first
         * created with.
         */
        private PendingIntent getTournamentStartingPendingIntent(Intent intent, int tournamentId) {
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            return PendingIntent.getBroadcast(context, tournamentId, intent, flags);
        }

        /**
         * Cancels both the PendingIntent and any alarm set with it. Intent matching ignores
         * extras, so the tournament name passed here does not have to equal the scheduled one.
         */
        public void cancelAlarm(int tournamentId, String tournamentName) {
            Intent intent = getTournamentStartingIntent(tournamentId, tournamentName);
            PendingIntent pendingIntent = getTournamentStartingPendingIntent(intent, tournamentId);
            if (pendingIntent != null) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                PokerLog.i(TAG, "Alarm canceled.");
            }
        }

        /**
         * Does nothing when exact alarms are not allowed, when there is no start date, or when the
         * fire time has already passed.
         */
        public void scheduleAlarm(int tournamentId, String tournamentName, Date tournamentStartDate) {
            if (!isAllowedScheduling() || tournamentStartDate == null) {
                return;
            }

            // Fire one minute before the tournament starts
            long alarmTimeInMillis = tournamentStartDate.getTime() - MINUTE_IN_MILLIS;

            // Example: a start of 20:00:00 gives an alarm at 19:59:00. If this runs at 19:59:30,
            // the alarm time is already behind the current time, so nothing is scheduled.
            if (System.currentTimeMillis() > alarmTimeInMillis) {
                return;
            }

            PokerLog.i(TAG, "Scheduling alarm at: " + TournamentUtil.millisToDateTime(alarmTimeInMillis));

            Intent intent = getTournamentStartingIntent(tournamentId, tournamentName);
            PendingIntent pendingIntent = getTournamentStartingPendingIntent(intent, tournamentId);

            // One PendingIntent serves both as the alarm's operation and as the show intent of
            // AlarmClockInfo. Scheduling again for the same tournament replaces the earlier alarm,
            // because AlarmManager swaps out alarms that have a matching PendingIntent.
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmTimeInMillis, pendingIntent), pendingIntent);
        }
    }
}
