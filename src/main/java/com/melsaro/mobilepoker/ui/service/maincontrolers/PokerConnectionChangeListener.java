/*
 * Callbacks through which the connection controller reports login results and UI status codes, and
 * asks for a remote config fetch or a new socket connection.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public interface PokerConnectionChangeListener {

    void onUserLoggedIn(String token);

    void onError(ErrorData errorData);

    void fetchRemoteConfig();

    void createWebSocketClientAndConnect(String url);
}
