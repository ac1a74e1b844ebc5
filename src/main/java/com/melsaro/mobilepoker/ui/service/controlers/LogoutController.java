/*
 * Logs the user out after a period of inactivity using an Android Handler timer. Skin settings
 * restart the timer when the inactivity setting is on, and each user interaction pushes it back.
 * Killing the application cancels it. When the timer fires, it sends a local logout request if the
 * user is logged in and the connection is alive; otherwise it rearms itself for another full
 * period.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerLog;

public class LogoutController extends DefaultController<Callback> {

    private final String TAG = getClass().getSimpleName();

    private final PokerData pokerData;
    private final PokerConnection pokerConnection;
    private final LocalRequestHandler localRequestHandler;
    /**
     * Kept as one Runnable instance so that removeCallbacks can match and cancel the posted task.
     * A new method reference at each call would be a different object.
     */
    private final Runnable logoutCallback = this::logout;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * controller, so logout runs on that thread.
     */
    private final Handler disconnectHandler = new Handler();

    public LogoutController(PokerData pokerData,
            PokerConnection pokerConnection,
            LocalRequestHandler localRequestHandler) {
        this.pokerData = pokerData;
        this.pokerConnection = pokerConnection;
        this.localRequestHandler = localRequestHandler;
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData data, boolean sendToSettingsListener) {
        // Stopping first means a settings update that turns the feature off also cancels any
        // pending logout.
        stopLogoutTimer();

        if (shouldLogout()) {
            startLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleKillApplication() {
        if (disconnectHandler != null) {
            disconnectHandler.removeCallbacks(logoutCallback);
        }
    }

    private void startLogoutTimer(long timeoutInMillis) {
        PokerLog.d(TAG, "Timer started!");
        this.disconnectHandler.postDelayed(logoutCallback, timeoutInMillis);
    }

    private void stopLogoutTimer() {
        PokerLog.d(TAG, "Timer stopped");
        this.disconnectHandler.removeCallbacks(logoutCallback);
    }

    private void resetLogoutTimer(long timeoutInMillis) {
        stopLogoutTimer();
        startLogoutTimer(timeoutInMillis);
    }

    private void logout() {
        if(!pokerConnection.isUserLoggedIn()) {
            return;
        }

        if (pokerConnection.isConnectionAlive()) {
            PokerLog.i(TAG, "Logging the user out due to inactivity of more than " + pokerData.getSettings().getLogoutInactivityTime() + " minutes.");
            localRequestHandler.handleRequest(LocalLogoutRequest.create());
        } else {
            // When the connection is down, the logout is retried after another full inactivity
            // period rather than dropped.
            resetLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleUserInteraction() {
        if (shouldLogout()) {
            resetLogoutTimer(getLogoutTime());
        }
    }

    private boolean shouldLogout() {
        return pokerData.getSettings().isEnableLogoutAfterInactivity();
    }

    private long getLogoutTime() {
        // The setting is in minutes. A value of 15 gives 60 * 1000 * 15 = 900000 ms, and the long
        // literals keep the product in long arithmetic.
        return 60L * 1000L * pokerData.getSettings().getLogoutInactivityTime();
    }
}
