/*
 * Turns a tournament-starting broadcast into a notification. It checks the action, requires a name
 * and an id extra, and passes both to the shared NotificationController. Any exception is recorded
 * to Crashlytics instead of being rethrown.
 */
package com.melsaro.mobilepoker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.notification.NotificationController;

public class TournamentStartingReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Broadcasts with any other action are ignored. A null action would throw a
            // NullPointerException here, which also lands in the catch block.
            if (context != null && intent != null && intent.getAction().equals(NotificationController.PokerAlarmManager.TOURNAMENT_STARTING_ACTION)) {
                if (intent.getStringExtra(NotificationController.TOURNAMENT_NAME) == null) {
                    throw new IllegalStateException("Please provide tournament name!");
                }
                // -1 doubles as the "absent" default, so an id of -1 is rejected the same way as a
                // missing one.
                if (intent.getIntExtra(NotificationController.TOURNAMENT_ID, -1) == -1) {
                    throw new IllegalStateException("Please provide tournament id!");
                }
                String name = intent.getStringExtra(NotificationController.TOURNAMENT_NAME);
                int id = intent.getIntExtra(NotificationController.TOURNAMENT_ID, -1);
                NotificationController.getInstance(context).createTournamentStartingNotification(context, name, id);
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

}
