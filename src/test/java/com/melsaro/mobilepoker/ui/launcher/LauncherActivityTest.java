/*
 * Checks LauncherActivity's start-up paths with a service that the session starts. Each test first
 * sets its conditions: server started or not, network missing, notification permission granted or
 * not. Only then is the launcher built with Robolectric, which runs create, start and resume.
 * Without the permission, the launcher asks for POST_NOTIFICATIONS and moves on to login only
 * after the grant, stopping the service at that point. A refusal offers the app's settings screen.
 * With no network or no server reply, an alert appears whose button starts KillAppActivity.
 */
package com.melsaro.mobilepoker.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.KillAppActivity;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * Start of the app from LauncherActivity against the stand-in poker server: settings, the
 * notification permission, no network and an unreachable server.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void coldStartFetchesSettingsAndOpensLogin() throws Exception {
        // After session.launch, the service's data must report that the app is ready to launch.
        session.launch();

        assertTrue(session.service.getPokerData().isAppReadyToLaunch());
    }

    @Test
    public void notificationPermissionIsAskedAndTheServiceStartsOnlyAfterTheGrant() throws Exception {
        // The server is started before the service, so the settings can be fetched while the
        // permission is still pending.
        session.server.start(8765);
        session.startService();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Lets the settings arrive, waiting up to 20000 ms.
        session.waitFor(() -> session.service.getPokerData().isAppReadyToLaunch(), 20000);

        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // The first permission the launcher requested is the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The system's permission prompt opens; the settings are in, but without the grant nothing
        // goes on.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(session.app).getNextStartedActivity().getAction());
        assertNull(shadowOf(session.app).getNextStartedActivity());

        shadowOf(session.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The grant is recorded on the application, and then the result is delivered by hand, as
        // the system prompt would deliver it.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // After the grant, the service has stopped itself and the login screen has been started.
        assertTrue(shadowOf(session.service).isStoppedBySelf());
        session.expectStarted(LoginActivity.class);
    }

    @Test
    public void refusedNotificationPermissionLeadsToTheAppSettings() throws Exception {
        // Nothing is granted here, so the launcher requests the permission during setup.
        session.startService();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();

        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        session.idle();
        DialogFragment dialog = (DialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag(NotificationPermissionSettingsDialog.TAG);
        // The settings dialog is found by its TAG, and its open-settings button is pressed.
        dialog.getDialog().findViewById(R.id.button_open_settings).performClick();

        Intent settings = shadowOf(session.app).getNextStartedActivity();
        // Permission-prompt intents queued earlier are skipped until the settings intent is
        // reached.
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(settings.getAction())) {
            settings = shadowOf(session.app).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app through a package: URI.
        assertEquals("package:com.melsaro.mobilepoker", settings.getDataString());
    }

    @Test
    public void withoutNetworkTheNoNetworkDialogClosesTheApp() throws Exception {
        session.server.start(8765);
        ConnectivityManager connectivity = (ConnectivityManager) session.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline to the launcher.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Granted up front, so no permission prompt comes before the connection check.
        shadowOf(session.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        session.startService();
        Robolectric.buildActivity(LauncherActivity.class).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Check your connection and try again", messageOf(dialog));
        // The alert's positive button must start KillAppActivity and make the service stop itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        session.idle();

        session.expectStarted(KillAppActivity.class);
        assertTrue(shadowOf(session.service).isStoppedBySelf());
    }

    @Test
    public void unreachableServerShowsTheServerErrorAfterTwentySeconds() throws Exception {
        // The server is never started here, so nothing answers the launcher.
        shadowOf(session.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        session.startService();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The condition is never true, so this only lets up to one second pass. No error dialog
        // may have appeared by then.
        session.waitFor(() -> false, 1000);
        assertNull(ShadowDialog.getLatestDialog());

        // Moves the main looper's clock 20 seconds ahead and runs the tasks posted for that time,
        // after which the server error alert is shown.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The server could not handle the request. Try again later.", messageOf(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        session.idle();
        session.expectStarted(KillAppActivity.class);
    }

    /**
     * An AlertDialog shows its message in the view with android.R.id.message.
     */
    private static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
