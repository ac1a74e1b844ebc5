/*
 * Declares the contract for tracking connection state, login state, the session token and the
 * server address that client code queries and updates.
 */
package com.melsaro.mobilepoker.ui.service.data;

public interface PokerConnection {

    void connectionRetrieved();

    void connectionLost();

    void reconnecting();

    boolean isConnectionAlive();

    boolean isReconnecting();

    boolean isReLogin();

    void setCredentials(String pingToken);

    /**
     * The return type is the nested Credentials class of PokerConnectionImpl, so the contract is
     * tied to that implementation.
     */
    PokerConnectionImpl.Credentials getCredentials();

    void setLoginStatus(boolean isLoggedIn);

    boolean isUserLoggingIn();

    boolean isUserLoggedIn();

    LoginStatus getLoginStatus();

    void setServerUrl(String url);

    String getServerUrl();
}
