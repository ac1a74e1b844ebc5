/*
 * Drives the whole app in Robolectric tests the way a user would. It starts the server, creates
 * and binds the game service, then shows screens one at a time and stops the covered one as
 * Android does. The field shown always holds the top screen's controller, so show, back and
 * background must follow the order of a real navigation. The server answers on real threads while
 * the main looper is paused, so waitFor and the methods built on it advance the looper in small
 * steps and sleep in between.
 */
package com.melsaro.mobilepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.standin.PokerStandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the app as its user meets it, from LauncherActivity against the stand-in poker
 * server at the serverHttp of local_config, with the service that the app binds to.
 */
public class AppSession {

    /**
     * A fresh server per session; launch starts it and stop shuts it down.
     */
    public final PokerStandInServer server = new PokerStandInServer();
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until startService runs, so balance and any test reading it need that call first.
     */
    public FlavorGameService service;
    /**
     * Controller of the screen on top, or null before the first show.
     */
    private ActivityController<?> shown;

    /** Starts the stand-in server and the game service, then the launcher; returns login's intent. */
    public Intent launch() throws Exception {
        // Started first, so it is listening when the service and the launcher come up.
        server.start(8765);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startService();
        show(LauncherActivity.class, null);
        // Waits up to 20 s for the launcher to start login, and fails the test if it starts
        // anything else.
        return expectStarted(LoginActivity.class);
    }

    /** Launches, logs in as the stand-in's user from the login screen; returns the lobby's intent. */
    public Intent login() throws Exception {
        LoginActivity login = show(LoginActivity.class, launch()).get();
        // Lets the login screen's queued startup work finish before the fields are filled.
        idle();
        logIn(login, "player1", "secret1");
        return expectStarted(LobbyActivity.class);
    }

    /** Types the user and password into the login screen and clicks its login button. */
    public static void logIn(LoginActivity login, String user, String password) {
        ((PokerEditText) login.findViewById(R.id.loginUserName)).setText(user);
        ((PokerEditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** Logs in and opens the lobby that login starts. */
    public ActivityController<LobbyActivity> lobby() throws Exception {
        ActivityController<LobbyActivity> lobby = show(LobbyActivity.class, login());
        // A condition that never holds makes this a fixed 300 ms pause, which lets the lobby's
        // first server exchanges arrive.
        waitFor(() -> false, 300);
        return lobby;
    }

    /** Opens the activity of a started intent, as Android would. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = show(type, intent).get();
        idle();
        return activity;
    }

    /** Shows a screen; as on Android, the screen that it covers is stopped. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> show(Class<T> type, Intent intent) {
        // A screen that finished on its own is already destroyed and must not be paused again.
        if (shown != null && !shown.get().isDestroyed()) {
            shown.pause().stop();
        }
        // setup runs create, start, postCreate, resume and visible, so the new screen is fully in
        // front when returned.
        shown = Robolectric.buildActivity(type, intent).setup();
        return (ActivityController<T>) shown;
    }

    /** Returns to the covered screen, as Android does when the shown one finishes. */
    public void back(ActivityController<?> covered) {
        // Needs a shown screen. The covered controller passed in must be one that show stopped
        // earlier, since restart expects a stopped activity.
        if (!shown.get().isDestroyed()) {
            shown.pause().stop().destroy();
        }
        shown = covered;
        covered.restart().resume();
        idle();
    }

    /** Sends the app to the background, as the home button does: the shown screen is stopped. */
    public void background() {
        shown.pause().stop();
        idle();
    }

    public void idle() {
        // With the paused looper nothing posted runs until it is idled; this runs every task due
        // now, but not those delayed into the future.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits in real time (the stand-in answers on real threads) until the condition holds. */
    public boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // Each pass moves the looper clock 100 ms and runs delayed tasks that fall due. It
            // then sleeps 20 ms of real time so the server and socket threads can post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // After time runs out there is one last idle and check, so a result posted during the
        // final sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The next activity that the app starts, waiting up to 20 s. */
    public Intent nextStarted() throws InterruptedException {
        // An array is used because the lambda cannot assign a local. getNextStartedActivity
        // removes the intent it returns, so each started activity is seen once.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        return next[0];
    }

    public Intent expectStarted(Class<? extends Activity> type) throws InterruptedException {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        // Only the component's class name is compared, not extras or flags.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Creates and binds the game service as launch() does, without the server, the permission or a screen. */
    public void startService() {
        // The previous test's app may still post its socket's close and reconnect to this main
        // looper; those messages belong to screens that are gone and are dropped.
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        // Android creates the manifest's providers and connects bound services; Robolectric needs
        // both done by hand.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        service = Robolectric.buildService(FlavorGameService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FlavorGameService.class), service.onBind(new Intent()));
        // As on Android, an unbind does not report the service as disconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Stops the stand-in; the app hears of the closed socket on its own threads, let through here. */
    public void stop() {
        server.stop();
        try {
            waitFor(() -> false, 500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends the stand-in's ServerMsg response holding the given messages (JSON objects, comma separated). */
    public void pushServerMessages(String messages) {
        // messages are inserted as they are, so they must already be valid JSON objects.
        server.pushMessage("{\"Response\":\"ServerMsg\",\"ServerMsg\":[" + messages + "]}");
    }

    /** My cash balance in that currency, as the app holds it. */
    public long balance(int currency) {
        // The cast drops any fraction of the value.
        return (long) service.getPokerData().getCashCurrencyBalance(currency).getValue();
    }

    /** The fragment of that type that the screen holds (a shown dialog), or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns the first match in the fragment manager's order; child fragments are not
        // searched.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The first ListView under view (a popup's list), or null. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Searches depth first in child order, so the list met first in layout order wins; for a
        // view that is not a group, the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
