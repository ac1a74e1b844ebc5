package com.melsaro.mobilepoker.ui.launcher;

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
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.standin.PokerStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Cold start against the stand-in poker server at the serverHttp of local_config.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final PokerStandInServer server = new PokerStandInServer();
    private Application app;
    private FlavorGameService service;

    @Before
    public void setUp() throws Exception {
        server.start(8765);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Android creates the manifest's providers and connects bound services; Robolectric needs
        // both done by hand.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        service = Robolectric.buildService(FlavorGameService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FlavorGameService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void coldStartFetchesSettingsAndOpensLogin() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();

        Intent next = null;
        // The stand-in answers on real threads, so the wait is bounded in real time.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }

        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(service.getPokerData().isAppReadyToLaunch());
    }
}
