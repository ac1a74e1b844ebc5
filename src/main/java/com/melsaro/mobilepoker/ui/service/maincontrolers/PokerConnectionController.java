/*
 * Tracks connection and login state in a shared PokerConnection and turns server events into
 * actions. A game-token response either stores the token and URL and asks the listener to open a
 * socket, or forwards the server's error and marks the user logged out. Socket errors passed to
 * handleError drive a reconnect cycle: a lost connection starts a 45-second wait timer and marks
 * the connection lost, and RECONNECTED stops the timer and then either resumes login or reports
 * that the connection is back. If the timer runs out, or the server disconnects the client, the
 * user is marked logged out and the listener gets a UI error code.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiResponse;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;

public class PokerConnectionController extends DefaultController<Callback> implements WaitForServerTimer.ServerErrorCallback {

    /**
     * Seconds to wait after a socket loss for RECONNECTED before treating the server as
     * unreachable; WaitForServerTimer turns 45 into 45,000 ms.
     */
    private static final int SECONDS_TO_WAIT_FOR_RECONNECTION = 45;
    private final PokerConnection pokerConnection;
    private final PokerConnectionChangeListener pokerConnectionChangeListener;
    /**
     * One timer instance is reused, and start is ignored while a countdown exists, so repeated
     * loss events don't extend the 45-second window.
     */
    private final WaitForServerTimer waitForServerTimer = new WaitForServerTimer(SECONDS_TO_WAIT_FOR_RECONNECTION);

    public PokerConnectionController(PokerConnection pokerConnection, PokerConnectionChangeListener pokerConnectionChangeListener) {
        this.pokerConnection = pokerConnection;
        this.pokerConnectionChangeListener = pokerConnectionChangeListener;
    }

    @Override
    protected void handleAppReadyToUse() {
        connectionRetrieved();
    }

    @Override
    protected void handleGameToken(GameTokenApiResponse response) {
        // A response missing either the token or the URL (null or empty) counts as a failed login,
        // and the server's code and message are forwarded as they are.
        if (TextUtils.isEmpty(response.getToken()) || TextUtils.isEmpty(response.getUrl())) {
            ErrorData errorData = new ErrorData();
            errorData.setErrorCode(response.getCode());
            errorData.setErrorText(response.getMessage());
            pokerConnectionChangeListener.onError(errorData);
            pokerConnection.setLoginStatus(false);
        } else {
            // Token and URL are stored before the socket is opened, so a later reconnect can reuse
            // getServerUrl and the stored token.
            pokerConnection.setCredentials(response.getToken());
            pokerConnection.setServerUrl(response.getUrl());
            pokerConnection.setLoginStatus(true);
            pokerConnectionChangeListener.createWebSocketClientAndConnect(response.getUrl());
        }
    }

    @Override
    public void onServerUnreachable() {
        disconnectedByServer();
    }

    @Override
    protected void handleError(ErrorData errorData) {
        // ErrorType values with no case in this switch are ignored.
        switch (ErrorType.getByValue(errorData.getErrorCode())) {
            case SOCKET_EXCEPTION:
            case CONNECTION_LOST: // if connection lost create new webSocket client and connect.
                // The timer starts even if the connection was already marked lost, but start does
                // nothing while a countdown is running.
                waitForServerTimer.start(this);
                // Loss handling runs only while the connection is still considered alive.
                if (pokerConnection.isConnectionAlive()) {
                    connectionLost();
                    // A login still in progress that is not a re-login is abandoned rather than
                    // retried; a user who is already logged in gets a new socket to the stored
                    // URL.
                    if (pokerConnection.isUserLoggingIn() && !pokerConnection.isReLogin()) { // Don't try to auto login.
                        pokerConnection.setLoginStatus(false);
                    } else if (pokerConnection.isUserLoggedIn()) {
                        pokerConnectionChangeListener.createWebSocketClientAndConnect(pokerConnection.getServerUrl());
                    }
                }
                break;

            case NETWORK_AVAILABLE: // if network is available retry connection.
                // Acts only when the connection is not alive: it flags reconnecting, refreshes the
                // remote config and, for a logged-in user, opens a new socket.
                if (!pokerConnection.isConnectionAlive()) {
                    pokerConnection.reconnecting();
                    pokerConnectionChangeListener.fetchRemoteConfig();
                    if (pokerConnection.isUserLoggedIn()) { // if user is logged in we want to retry connection.
                        pokerConnectionChangeListener.createWebSocketClientAndConnect(pokerConnection.getServerUrl());
                    }
                }
                break;

            case RECONNECTED: // if re-connected to the server
                // Stopping the timer here keeps onServerUnreachable from firing after a successful
                // reconnect.
                waitForServerTimer.stop();
                if (pokerConnection.isReconnecting()) { // if we were in CONNECTION_LOST state
                    if (pokerConnection.isUserLoggingIn() || pokerConnection.isReLogin()) { // if user was logging in or logged in before we lost connection.
                        // A login that was in progress, or one with a confirmed token, resumes with
                        // the stored token on the new socket instead of showing the retrieved notice.
                        pokerConnectionChangeListener.onUserLoggedIn(pokerConnection.getCredentials().getToken());
                    } else {
                        connectionRetrieved();
                    }
                } else if (pokerConnection.isReLogin()) {
                    pokerConnectionChangeListener.onUserLoggedIn(pokerConnection.getCredentials().getToken());
                }
                break;
            case DISCONNECTED_BY_SERVER:
                disconnectedByServer();
                break;
        }
    }

    /**
     * Logs the user out and sends DISCONNECTED_BY_SERVER_UI. The server-disconnect event and the
     * timer's expiry both use it.
     */
    private void disconnectedByServer() {
        pokerConnection.setLoginStatus(false); // Set user to logged out.
        ErrorData fakeError = new ErrorData(); // send code for the UI
        fakeError.setErrorCode(ErrorType.DISCONNECTED_BY_SERVER_UI.getValue());
        pokerConnectionChangeListener.onError(fakeError);
    }

    private void connectionLost() { // send code for the UI
        // Shared state is updated before the listener is notified, so listener code that reads
        // PokerConnection sees the lost state.
        pokerConnection.connectionLost();
        ErrorData fakeError = new ErrorData();
        fakeError.setErrorCode(ErrorType.CONNECTION_LOST_UI.getValue());
        pokerConnectionChangeListener.onError(fakeError);
    }

    /**
     * Marks the connection retrieved and reports CONNECTION_RETRIEVED_UI. Used at app start and
     * after a reconnect that has no login to resume.
     */
    private void connectionRetrieved() {
        pokerConnection.connectionRetrieved();
        ErrorData fakeError = new ErrorData();
        fakeError.setErrorCode(ErrorType.CONNECTION_RETRIEVED_UI.getValue());
        pokerConnectionChangeListener.onError(fakeError);
    }
}
