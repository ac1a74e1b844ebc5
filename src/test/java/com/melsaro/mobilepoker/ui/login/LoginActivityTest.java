package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.standin.PokerStandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Log in with user and password, from the login screen that the launcher opens, against the
 * stand-in poker server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final PokerStandInServer server = new PokerStandInServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent nextStartedActivity(Application app) throws InterruptedException {
        Intent next = null;
        // The stand-in answers on real threads, so the wait is bounded in real time.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void loginWithUserAndPasswordOpensTheLobby() throws Exception {
        server.start(8765);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        FlavorGameService service = Robolectric.buildService(FlavorGameService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FlavorGameService.class), service.onBind(new Intent()));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent login = nextStartedActivity(app);
        assertNotNull(login);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((PokerEditText) activity.findViewById(R.id.loginUserName)).setText("player1");
        ((PokerEditText) activity.findViewById(R.id.loginPassword)).setText("secret1");
        activity.findViewById(R.id.loginButton).performClick();
        Intent next = nextStartedActivity(app);

        assertNotNull(next);
        assertEquals(LobbyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(service.getPokerConnection().isUserLoggedIn());
    }
}
