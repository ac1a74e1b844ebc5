package com.melsaro.mobilepoker.communication.server.websocket;

/**
 * Handles sending message to server
 */
public abstract class MessageSender<T> {

    /**
     * The subclass decides the transport and what happens when sending is not possible.
     */
    public abstract void sendMessage(T message);

}
