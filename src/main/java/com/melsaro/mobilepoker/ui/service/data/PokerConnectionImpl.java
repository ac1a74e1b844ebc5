/*
 * Keeps connection and login state as two enums advanced by callbacks. connectionRetrieved marks
 * the link connected, records that a connection was opened, and completes any login that was
 * waiting for it. setLoginStatus(true) gives LOGGED_IN only once a connection has been opened;
 * before that it gives IN_PROGRESS until the next connectionRetrieved. setLoginStatus(false)
 * clears the token, the confirmed flag and the opened flag. getCredentials hands out the single
 * Credentials instance that these methods change.
 */
package com.melsaro.mobilepoker.ui.service.data;

import android.text.TextUtils;

public class PokerConnectionImpl implements PokerConnection {

    private ConnectionStatus connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
    private LoginStatus loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
    private final Credentials credentials = new Credentials();
    /**
     * Set by connectionRetrieved and cleared only by a logout through setLoginStatus(false);
     * connectionLost and reconnecting leave it set, so a later login counts as logged in at once.
     */
    private boolean connectionWasOpened = false;
    private String serverUrl;

    @Override
    public void connectionLost() {
        connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
    }

    @Override
    public void connectionRetrieved() {
        connectionStatus = ConnectionStatus.CONNECTION_STATUS_CONNECTED;
        connectionWasOpened = true;
        // If a login was requested before any connection was opened, it finishes here:
        // connectionWasOpened is now true, so setLoginStatus(true) moves IN_PROGRESS to LOGGED_IN.
        if (loginStatus == LoginStatus.LOGIN_STATUS_IN_PROGRESS) {
            setLoginStatus(true);
        }
    }

    @Override
    public void reconnecting() {
        connectionStatus = ConnectionStatus.CONNECTION_STATUS_RECONNECTING;
    }

    @Override
    public boolean isConnectionAlive() {
        return connectionStatus == ConnectionStatus.CONNECTION_STATUS_CONNECTED;
    }

    @Override
    public boolean isReconnecting() {
        return connectionStatus == ConnectionStatus.CONNECTION_STATUS_RECONNECTING;
    }

    @Override
    public void setCredentials(String token) {
        credentials.token = token;
        // A null or empty token leaves credentialsConfirmed false, so isReLogin reports false
        // until a non-empty token is stored.
        credentials.credentialsConfirmed = !TextUtils.isEmpty(token);
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public boolean isUserLoggedIn() {
        return loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_IN;
    }

    @Override
    public boolean isUserLoggingIn() {
        return loginStatus == LoginStatus.LOGIN_STATUS_IN_PROGRESS;
    }

    @Override
    public void setLoginStatus(boolean isLoggedIn) {
        // Example: with no connection yet, setLoginStatus(true) gives IN_PROGRESS; a later
        // connectionRetrieved sets the flag and calls back here, giving LOGGED_IN.
        if (isLoggedIn && connectionWasOpened){
            loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_IN;
        } else {
            if(isLoggedIn){
                loginStatus = LoginStatus.LOGIN_STATUS_IN_PROGRESS;
            } else {
                // Logout wipes the token and the opened flag, so the next login stays IN_PROGRESS
                // until a fresh connectionRetrieved.
                credentials.token = null;
                credentials.credentialsConfirmed = false;
                connectionWasOpened = false;
                loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
            }
        }
    }

    @Override
    public LoginStatus getLoginStatus() {
        return loginStatus;
    }

    @Override
    public boolean isReLogin() {
        // True only while a non-empty token is stored and no logout has happened since it was set.
        return credentials.credentialsConfirmed;
    }

    @Override
    public void setServerUrl(String url) {
        this.serverUrl = url;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    private enum ConnectionStatus {
        CONNECTION_STATUS_CONNECTED,
        CONNECTION_STATUS_DISCONNECTED,
        CONNECTION_STATUS_RECONNECTING
    }

    /**
     * Only the outer class writes these fields; outside callers can read the token but not the
     * confirmed flag.
     */
    public static final class Credentials{
        private String token;
        private boolean credentialsConfirmed = false;

        public String getToken() {
            return token;
        }
    }
}
