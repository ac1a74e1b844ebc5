/*
 * Sends MessageRequest objects as JSON text through a WebSocketClient, which it creates in connect
 * and drops in disconnect. connect must run before sendMessage; until then, or after disconnect,
 * sendMessage only logs an error.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.util.PokerLog;

/**
 * Manages sending message to web socket server
 */

public class WebSocketMessageSender extends MessageSender<MessageRequest> {

    private final static String TAG = "MessageSender";

    private WebSocketClient webSocketClient;

    @Override
    public void sendMessage(MessageRequest messageRequest) {
        if (webSocketClient != null) {
            String jsonMessage;
            try {
                // If toJson throws, nothing is sent and the error is logged below.
                jsonMessage = messageRequest.toJson();
                // A false result means the socket was not open, and WebSocketClient has then
                // already reported CONNECTION_LOST to the connection callback.
                boolean messageSent = webSocketClient.sendText(jsonMessage);
                PokerLog.d(TAG, "Sending request: " + jsonMessage);
                if (messageSent) {
                    PokerLog.i(TAG, "Request sent");
                } else {
                    PokerLog.e(TAG, "Closed socket, could not send request");
                }
            } catch (JsonProcessingException e) {
                PokerLog.e(TAG, "Cannot convert object to json string", e);
            }
        } else {
            PokerLog.e(TAG, "Web socket is not created!");
        }
    }

    /**
     * Disconnects client from web socket server
     */
    public void disconnect() {
        if (webSocketClient != null) {
            webSocketClient.disconnect();
            // Cleared so that later sendMessage calls log an error instead of using the closed
            // client.
            webSocketClient = null;
        }
    }

    /**
     * Makes connection to web socket server
     */
    public void connect(String webSocketUrl, long pingInterval, WebSocketMessageCallback messageCallback,
                        WebSocketConnectionCallback connectionCallback) {
        // Each call builds a new client and starts its connection at once.
        webSocketClient = new WebSocketClient(webSocketUrl, pingInterval, messageCallback, connectionCallback);
        webSocketClient.connect();
    }
}
