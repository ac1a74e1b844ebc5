/*
 * Checks the account actions reachable from the lobby against the server that the session runs.
 * These cover password change and self-exclusion from the drawer, logout and exit dialogs, the
 * inactivity timer, connection loss and a pushed reinstall. Each screen is reached by tapping a
 * lobby control, taking the started intent with expectStarted and opening it with session.open.
 * The tests then poll toasts, started activities or the service's connection state. shownDialog
 * and hasText find a dialog by any text in its view tree, including dialogs already dismissed.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.KillAppActivity;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The account jobs that the lobby leads to, against the stand-in poker server: the drawer's
 * change password, self-exclusion and logout, exit, inactivity logout, a lost connection and a
 * reinstall order.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyAccountTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    /** A dialog shown so far with that text, or null. */
    private static Dialog shownDialog(String text) {
        // getShownDialogs lists every dialog shown during the test, dismissed ones included, so a
        // dialog that came and went can still be found. The first match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (hasText(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares characters against any CharSequence, so text with spans still
        // matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof check in the loop condition stops at leaf views without a cast. Children
        // are searched depth-first, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void changePasswordFromTheDrawerIsConfirmedByTheServer() throws Exception {
        LobbyActivity lobby = session.lobby().get();

        lobby.findViewById(R.id.navigation_item_change_password).performClick();
        ChangePasswordActivity change = session.open(ChangePasswordActivity.class, session.expectStarted(ChangePasswordActivity.class));
        ((PokerEditText) change.findViewById(R.id.changeNewPassword)).setText("secret2");
        ((PokerEditText) change.findViewById(R.id.changeConfirmPassword)).setText("secret2");
        // The new and confirm fields hold the same value, secret2, which differs from the secret1
        // used at login.
        change.findViewById(R.id.changeConfirm).performClick();

        String success = change.getString(R.string.password_change_success);
        // The server's confirmation comes back as a toast, which is polled for up to 20000 ms.
        assertTrue(session.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** Opens the launcher that a logout started, then its login screen, and logs in there again. */
    private void logInAgain(Intent launcher) throws Exception {
        session.open(LauncherActivity.class, launcher);
        // Logs in as player1 with secret1, the same account that reached the lobby before the
        // logout.
        AppSession.logIn(session.open(LoginActivity.class, session.expectStarted(LoginActivity.class)), "player1", "secret1");
    }

    @Test
    public void logoutFromTheDrawerReturnsToTheLauncherAndLoggingInAgainReachesTheLobby() throws Exception {
        LobbyActivity lobby = session.lobby().get();

        lobby.findViewById(R.id.navigation_item_logout).performClick();
        session.idle();
        DialogFragment dialog = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(LogoutDialog.class.getName());
        dialog.getDialog().findViewById(R.id.logout).performClick();

        Intent launcher = session.expectStarted(LauncherActivity.class);
        // Confirming in the logout dialog starts the launcher and leaves the connection logged
        // out.
        assertFalse(session.service.getPokerConnection().isUserLoggedIn());

        logInAgain(launcher);
        // The new login must start the lobby again.
        session.expectStarted(LobbyActivity.class);
    }

    /** Opens self-exclusion from the lobby's drawer, ticks the explanation and types the password. */
    private SelfExcludeActivity openSelfExclusion(String password) throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.navigation_item_self_exclusion).performClick();
        SelfExcludeActivity exclude = session.open(SelfExcludeActivity.class, session.expectStarted(SelfExcludeActivity.class));
        ((CheckBox) exclude.findViewById(R.id.explanationCheckBox)).setChecked(true);
        ((PokerEditText) exclude.findViewById(R.id.passwordEditText)).setText(password);
        // With the box ticked and a password typed, the confirm button is enabled, as the
        // exclusion test asserts before clicking it.
        return exclude;
    }

    @Test
    public void selfExclusionFromTheDrawerLogsOutAndRefusesTheNextLogin() throws Exception {
        // secret1 is the account's login password, so the exclusion goes through.
        SelfExcludeActivity exclude = openSelfExclusion("secret1");
        assertTrue(exclude.findViewById(R.id.confirmButton).isEnabled());
        exclude.findViewById(R.id.confirmButton).performClick();

        Intent launcher = session.expectStarted(LauncherActivity.class);
        assertEquals("You have been successfully self excluded.", ShadowToast.getTextOfLatestToast());
        assertFalse(session.service.getPokerConnection().isUserLoggedIn());

        logInAgain(launcher);
        String excluded = exclude.getString(R.string.login_self_exclusion);
        // The login after the exclusion is refused with the self-exclusion toast, and the
        // connection stays logged out.
        assertTrue(session.waitFor(() -> excluded.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(session.service.getPokerConnection().isUserLoggedIn());
    }

    @Test
    public void selfExclusionWithAWrongPasswordIsRefused() throws Exception {
        SelfExcludeActivity exclude = openSelfExclusion("wrong1");
        exclude.findViewById(R.id.confirmButton).performClick();

        String wrong = exclude.getString(R.string.wrong_password);
        assertTrue(session.waitFor(() -> wrong.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A wrong password only brings the wrong-password toast, and the user stays logged in.
        assertTrue(session.service.getPokerConnection().isUserLoggedIn());
    }

    @Test
    public void exitFromTheLobbyClosesTheAppAndStopsTheService() throws Exception {
        LobbyActivity lobby = session.lobby().get();

        // Back in the lobby asks for confirmation through ConfirmExitDialog instead of closing at
        // once.
        lobby.onBackPressed();
        session.idle();
        DialogFragment dialog = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(ConfirmExitDialog.class.getName());
        dialog.getDialog().findViewById(R.id.exit).performClick();
        session.idle();

        session.expectStarted(KillAppActivity.class);
        assertTrue(lobby.isFinishing());
        assertTrue(shadowOf(session.service).isStoppedBySelf());
    }

    @Test
    public void inactivityLogsOutAfterTheSkinsTimeCountedFromTheLastTouch() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        // The skin's inactivity time is 60, which the timings below treat as minutes.
        assertEquals(60, session.service.getPokerData().getSettings().getLogoutInactivityTime());

        // The count must start at the touch, not at login. 30 minutes pass and then a touch
        // arrives. 59 minutes after the touch, 89 minutes after login, nothing has started. 2 more
        // minutes make 61 minutes since the touch, over 60, so the logout to the launcher follows.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MINUTES);
        long now = SystemClock.uptimeMillis();
        // A down event at the current uptime, at (10, 10), with no meta state, counts as a touch.
        lobby.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.MINUTES);
        assertNull(shadowOf(session.app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        session.expectStarted(LauncherActivity.class);
        assertFalse(session.service.getPokerConnection().isUserLoggedIn());
    }

    @Test
    public void lostConnectionShowsConnectingAndLogsInAgain() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        String connecting = lobby.getString(R.string.connecting_to_server);

        // After the sessions are dropped, the app logs in again on its own. When the server is
        // stopped, as in the next test, it returns to the launcher instead.
        session.server.dropSessions();

        // The connecting dialog comes and goes once the app has logged in again with its token.
        assertTrue(session.waitFor(() -> shownDialog(connecting) != null && !shownDialog(connecting).isShowing(), 20000));
        assertTrue(session.service.getPokerConnection().isConnectionAlive());
        assertTrue(session.service.getPokerConnection().isUserLoggedIn());
        // No activity was started, so the lobby stays in place.
        assertNull(shadowOf(session.app).getNextStartedActivity());
    }

    @Test
    public void serverClosingTheConnectionReturnsToTheLauncher() throws Exception {
        session.lobby();

        session.server.stop();

        // Stopping the server sends the app back to the launcher, logged out.
        session.expectStarted(LauncherActivity.class);
        assertFalse(session.service.getPokerConnection().isUserLoggedIn());
    }

    @Test
    public void reinstallOrderDownloadsTheAppThenOffersTheInstall() throws Exception {
        LobbyActivity lobby = session.lobby().get();

        session.server.push("pushes.reinstall");

        ShadowDownloadManager downloads = shadowOf((DownloadManager) session.app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The reinstall push makes the app enqueue exactly one download request.
        assertTrue(session.waitFor(() -> downloads.getRequestCount() == 1, 10000));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://127.0.0.1:8765/app/mobilepoker.apk", request.getUri().toString());

        // The app listens for the end of the download from its own thread.
        assertTrue(session.waitFor(() -> shadowOf(session.app).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)), 5000));
        // The system finishes the download and says so.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        session.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Lets the main looper run the receiver for the completion broadcast.
        session.idle();

        // The tournament promo popup of the login may show after it, so any shown dialog counts.
        assertNotNull(shownDialog(lobby.getString(R.string.install_dialog_message)));
    }
}
