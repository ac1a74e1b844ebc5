/*
 * Prints the visible texts of each screen met on the way from the launcher to login, and on to the
 * lobby when a user is given, so a run shows what a user would see. It repeats launch's setup step
 * by step and waits for login's button to become enabled. It then dumps each screen's view tree
 * depth first.
 */
package com.melsaro.mobilepoker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Walks through the app from LauncherActivity against the stand-in poker server and prints each
 * screen it reaches with the texts it shows. Given -Dwalkthrough.user and -Dwalkthrough.password,
 * it logs in and prints the screen that opens next.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own session and server.
     */
    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so the server is stopped and the app sees the
        // closed socket.
        session.stop();
    }

    @Test
    public void walkFromTheLauncherToLogin() throws Exception {
        session.server.start(8765);
        shadowOf(session.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        session.startService();
        // The launcher is built directly rather than through open, so it is not recorded as shown
        // and stays resumed when login opens.
        print(Robolectric.buildActivity(LauncherActivity.class).setup().get());

        LoginActivity login = session.open(LoginActivity.class, session.expectStarted(LoginActivity.class));
        // Fails the test if the button is still disabled after 5 s.
        assertTrue(session.waitFor(() -> login.findViewById(R.id.loginButton).isEnabled(), 5000));
        print(login);

        String user = System.getProperty("walkthrough.user");
        if (!TextUtils.isEmpty(user)) {
            System.out.println("Log in as " + user);
            // When the password property is missing, the login uses an empty password.
            AppSession.logIn(login, user, System.getProperty("walkthrough.password", ""));
            Activity next = session.open(LobbyActivity.class, session.expectStarted(LobbyActivity.class));
            // A fixed 2 s pause so the lobby can fill from the server before it is printed.
            session.waitFor(() -> false, 2000);
            print(next);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.print(texts.length() > 0 ? texts : "   (no text)\n");
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (!TextUtils.isEmpty(text.getText())) {
                texts.append("   ").append(text.getText()).append('\n');
            } else if (view instanceof EditText && !TextUtils.isEmpty(text.getHint())) {
                texts.append("   [").append(text.getHint()).append("]\n");
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
