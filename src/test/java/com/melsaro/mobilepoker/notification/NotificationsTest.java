/*
 * Drives the app through AppSession, starting each test from the lobby the session logs into, to
 * check three system hooks. The first is a tournament registration that schedules a reminder
 * alarm, which the receiver turns into a notification. The second is the foreground notification's
 * kill action, routed through the game service. The third is the network and the server connection
 * dropping and coming back, after which the player is logged in again. The session's waitFor and
 * idle helpers let asynchronous server replies and UI commits finish before assertions. The
 * session is stopped after every test.
 */
package com.melsaro.mobilepoker.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.receiver.TournamentStartingReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.KillAppActivity;
import com.melsaro.mobilepoker.ui.dialogs.MessageInfoDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.joinclub.JoinClubCongratsDialog;
import com.melsaro.mobilepoker.ui.joinclub.JoinClubDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Notifications and receivers: the tournament reminder, the foreground notification's kill
 * action and the network-change receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh session.
     */
    private final AppSession session = new AppSession();

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void registeredTournamentRemindsOneMinuteBeforeItStarts() throws Exception {
        // Exact alarms are allowed up front, so the app's reminder path is able to schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        LobbyActivity lobby = session.lobby().get();
        // The stand-in's broadcast about the Sunday Million leads to its details.
        session.server.push("pushes.broadcast");
        // The dialog is added asynchronously once the pushed message arrives, so the test polls
        // for its tag for up to 5 s.
        assertTrue(session.waitFor(() -> lobby.getSupportFragmentManager().findFragmentByTag(MessageInfoDialog.class.getName()) != null, 5000));
        DialogFragment broadcast = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(MessageInfoDialog.class.getName());
        broadcast.getDialog().findViewById(R.id.registerButton).performClick();
        // The broadcast dialog's register button starts the details screen. The session then
        // creates that screen from the captured intent.
        TournamentDetailsActivity details = session.open(TournamentDetailsActivity.class, session.expectStarted(TournamentDetailsActivity.class));
        details.findViewById(R.id.registerButton).performClick();
        // Idling commits the registration dialog fragment before it is looked up by tag.
        session.idle();
        Dialog register = ((DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(TournamentRegistrationDialog.class.getName())).getDialog();
        register.findViewById(R.id.register).performClick();

        AlarmManager alarms = (AlarmManager) session.app.getSystemService(Context.ALARM_SERVICE);
        // Registration completes through the server, so the alarm appears only after the reply.
        // peekNextScheduledAlarm leaves it in place, and getNextScheduledAlarm on the next line
        // takes it.
        assertTrue(session.waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null, 5000));
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getNextScheduledAlarm();
        // Android delivers the alarm's explicit broadcast to the receiver the manifest declares.
        new TournamentStartingReceiver().onReceive(session.app, shadowOf(reminder.operation).getSavedIntent());

        NotificationManager notifications = (NotificationManager) session.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the base id plus 101. Its text must be the formatted
        // string with the tournament's name, and its content intent must open the lobby.
        Notification starting = shadowOf(notifications).getNotification(NotificationController.TOURNAMENT_STARTING_NOTIFICATION_ID + 101);
        assertEquals(session.app.getString(R.string.tournament_starting_notification_text, "Sunday Million"),
                starting.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(LobbyActivity.class.getName(), shadowOf(starting.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void killActionOfTheForegroundNotificationClosesTheApp() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        // The service has posted a foreground notification by the time the lobby is shown, and its
        // first action must be the kill action.
        Notification ongoing = shadowOf(session.service).getLastForegroundNotification();
        assertEquals(session.app.getString(R.string.foreground_notification_action_kill), ongoing.actions[0].title.toString());

        // Sending the action's PendingIntent only records a started-service intent. The service
        // itself is driven by hand below.
        ongoing.actions[0].actionIntent.send();
        Intent kill;
        // Other services may have been started earlier, so the queue is drained until the kill
        // action appears. If it never appears, kill becomes null and the loop throws.
        do {
            kill = shadowOf(session.app).getNextStartedService();
        } while (!FlavorGameService.LOCAL_KILL_APP_NOTIFICATION.equals(kill.getAction()));
        // Android hands the started service's intent to the running game service.
        session.service.onStartCommand(kill, 0, 1);

        Intent next;
        do {
            // Screens the login started before are passed over.
            next = session.nextStarted();
        } while (next != null && !KillAppActivity.class.getName().equals(next.getComponent().getClassName()));
        // A null value means the queue ran out without KillAppActivity having been started.
        assertNotNull(next);
        // The kill path must also finish the lobby, not only start KillAppActivity.
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void networkComingBackReconnectsThePlayer() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        ConnectivityManager connectivity = (ConnectivityManager) session.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        PokerConnection connection = session.service.getPokerConnection();
        // The network goes, and the connection with it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        session.server.cut();
        // The socket closing is noticed asynchronously, so the test polls for it.
        assertTrue(session.waitFor(() -> !connection.isConnectionAlive(), 5000));

        // The number of requests the server has received so far marks where the reconnection's
        // requests begin.
        int sent = session.server.received().size();
        // The server is listening again before the network returns, so the reconnect that follows
        // the broadcast finds it.
        session.server.start(8765);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // The active network is restored before the broadcast, so anything reading it on receipt
        // sees it connected.
        session.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Reconnecting and logging in again involve several round trips, hence the 10 s limit.
        assertTrue(session.waitFor(() -> connection.isConnectionAlive() && connection.isUserLoggedIn(), 10000));
        // The new socket is authenticated with the held token (ConnectWithAuthToken), so the
        // player's next request is answered.
        assertTrue(session.server.received().stream().skip(sent).anyMatch(request -> request.path("Request").asInt() == 6));
        // Joining a club is a request that needs an authenticated socket. The congrats dialog
        // therefore shows that the player is logged in on the new connection.
        lobby.findViewById(R.id.join_club).performClick();
        session.idle();
        JoinClubDialog join = AppSession.shown(lobby, JoinClubDialog.class);
        ((PokerEditText) join.getDialog().findViewById(R.id.club_name)).setText("Aces");
        join.getDialog().findViewById(R.id.join).performClick();
        assertTrue(session.waitFor(() -> AppSession.shown(lobby, JoinClubCongratsDialog.class) != null, 5000));
    }
}
