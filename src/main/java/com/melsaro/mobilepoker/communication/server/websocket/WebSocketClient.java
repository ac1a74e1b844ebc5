/*
 * Owns one nv-websocket-client socket: it opens the socket, sends text over it and turns its
 * events into calls on the two callbacks. The constructor creates the socket. connect recreates it
 * if it has closed, then starts an asynchronous connect with a fresh listener. That listener
 * parses incoming text into MessageResponse objects and maps disconnects and errors to ErrorType
 * values. Failures to send are reported through the connection callback as well.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import android.text.TextUtils;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Manages connection with web socket server
 */

public class WebSocketClient {

    private final static String TAG = "WebSocketClient";

    private WebSocket webSocket;
    private final WebSocketMessageCallback messageCallback;
    private final WebSocketConnectionCallback connectionCallback;

    /**
     * pingInterval is passed to setPingInterval. If creation throws, webSocket stays null, and a
     * later connect call fails inside its catch block, while sendText and disconnect check for
     * null.
     */
    public WebSocketClient(String webSocketUrl, long pingInterval,
                           WebSocketMessageCallback messageCallback,
                           WebSocketConnectionCallback connectionCallback) {

        this.messageCallback = messageCallback;
        this.connectionCallback = connectionCallback;

        WebSocket webSocket;
        try {
            webSocket = new WebSocketFactory()
                    .createSocket(webSocketUrl)
                    .setPingInterval(pingInterval);

        } catch (IOException | NullPointerException e) {
            PokerLog.e(TAG, "Failed to getInstance web socket client!", e);
            webSocket = null;
        }
        this.webSocket = webSocket;
    }

    public void connect() {
        try {
            // A closed or closing socket is replaced by recreate, which makes a new one with the
            // same settings; the old listeners are cleared first.
            if (webSocket.getState() == WebSocketState.CLOSED || webSocket.getState() == WebSocketState.CLOSING) {
                webSocket.clearListeners();
                webSocket = webSocket.recreate();
                connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
            }

            // Returns early while a connection is open or in progress, so repeated calls do not
            // start a second connect.
            if (webSocket.getState() == WebSocketState.OPEN || webSocket.getState() == WebSocketState.CONNECTING)
                return;

            // Reached only with a freshly created or recreated socket. A closed socket passes
            // through here after the report above, so the callback hears CONNECTION_LOST twice.
            connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
            webSocket.clearListeners();

            // The listener keeps a reference to this socket instance, and that is the one it
            // clears in onDisconnected.
            webSocket.addListener(new WebSocketListener(webSocket, messageCallback, connectionCallback));
            webSocket.connectAsynchronously();

        } catch (Exception e) {
            PokerLog.e(TAG, "Cannot connect web socket", e);
        }
    }


    /**
     * Sends only while the state is OPEN. Otherwise it reports CONNECTION_LOST and returns false,
     * without trying to reconnect.
     */
    public boolean sendText(String message) {
        if (webSocket != null && webSocket.getState() == WebSocketState.OPEN) {
            webSocket.sendText(message);
            return true;
        } else {
            connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
            return false;
        }
    }

    public void disconnect() {
        if (webSocket != null) {
            webSocket.disconnect();
        }
    }

    private static class WebSocketListener extends WebSocketAdapter {

        private final WebSocket webSocket;
        private final WebSocketMessageCallback messageCallback;
        private final WebSocketConnectionCallback connectionCallback;

        private WebSocketListener(WebSocket webSocket, WebSocketMessageCallback messageCallback,
                                  WebSocketConnectionCallback connectionCallback) {
            this.webSocket = webSocket;
            this.messageCallback = messageCallback;
            this.connectionCallback = connectionCallback;
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            connectionCallback.onConnected();
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            try {
                PokerLog.d(TAG, text);

                // Empty text is logged and dropped. Otherwise the JSON is parsed, and the raw text
                // is passed again to getMessageType to pick the response type.
                if (TextUtils.isEmpty(text)) {
                    PokerLog.e(TAG, "Received empty message from server.");

                } else {
                    MessageResponse messageResponse = JsonUtil.fromJson(text, MessageResponse.class);
                    if (messageResponse != null) {
                        ResponseType responseType = messageResponse.getMessageType(text);
                        messageCallback.onMessageReceived(messageResponse, responseType);
                    } else {
                        PokerLog.d(TAG, "Response not handled" + text);
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or from the message callback is logged here, so it
                // does not propagate into the library's listener code.
                PokerLog.e(TAG, "Cannot handle received message!", e);
            }
        }

        @Override
        public void onError(WebSocket websocket, WebSocketException cause) {
            PokerLog.e(TAG, "WebSocket exception occurred! code: " + cause.getError(), cause);
            connectionCallback.onConnectionError(ErrorType.SOCKET_EXCEPTION);
        }


        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                   WebSocketFrame clientCloseFrame, boolean closedByServer) {
            // Clears the listeners on the stored socket, so this listener receives no later
            // events. closedByServer decides between DISCONNECTED_BY_SERVER and CONNECTION_LOST.
            webSocket.clearListeners();
            if (closedByServer) {
                PokerLog.d(TAG, "Websocket is closed by server");
                connectionCallback.onConnectionError(ErrorType.DISCONNECTED_BY_SERVER);
            } else {
                connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
            }
        }

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {
            PokerLog.d(TAG, "Unexpected error occurred!");
            // Both error hooks report the same SOCKET_EXCEPTION type, so the callback cannot tell
            // them apart.
            connectionCallback.onConnectionError(ErrorType.SOCKET_EXCEPTION);
        }
    }
}
