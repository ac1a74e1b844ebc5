package com.melsaro.mobilepoker.communication.server.websocket;

/**
 * Handles web socket connection callbacks
 */

public interface WebSocketConnectionCallback {
    /**
     * Also reports local conditions such as CONNECTION_LOST and SOCKET_EXCEPTION, not only server
     * codes.
     */
    void onConnectionError(ErrorType errorType);

    /**
     * Called when the socket handshake finishes.
     */
    void onConnected();
}
