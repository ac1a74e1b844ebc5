/*
 * Keeps hand history current. Each hand start sends a new hand history request through the message
 * sender. Each hand history reply that comes back is passed unchanged to HandHistoryCallback
 * listeners.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;

public class HandHistoryController extends DefaultController<HandHistoryCallback> {

    private final MessageSender<MessageRequest> messageSender;

    public HandHistoryController(MessageSender<MessageRequest> messageSender) {
        this.messageSender = messageSender;
    }

    @Override
    protected void handleHandHistoryData(HandHistoryData handHistoryData) {
        dispatchData(callback -> callback.updateHandHistory(handHistoryData));
    }

    @Override
    protected void handleHandStart(HandStartData handStartData) {
        // Sent for every HAND_START message, whatever its table, so one request goes out per hand
        // start received.
        messageSender.sendMessage(HandHistoryRequest.create());
    }
}
