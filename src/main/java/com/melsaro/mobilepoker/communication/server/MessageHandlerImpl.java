/*
 * Routes parsed messages through an ordered list of ActionControllers, and a controller that
 * returns false ends the chain for that message. Server-message batches are unpacked so that each
 * entry is routed on its own by its msgType.
 */
package com.melsaro.mobilepoker.communication.server;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.ArrayList;
import java.util.List;

public class MessageHandlerImpl implements MessageHandler {

    private final List<ActionController> actionControllers;

    public MessageHandlerImpl() {
        this.actionControllers = new ArrayList<>();
    }

    @Override
    public void init(List<ActionController> controllers) {
        // Calling init again replaces the list rather than appending to it.
        actionControllers.clear();
        actionControllers.addAll(controllers);
    }

    @Override
    public void handleMessage(BaseObject baseObject, ResponseType responseType) {
        if (responseType == ResponseType.SERVER_MESSAGE) {
            handleServerMessages((ServerMessageResponse) baseObject);
        } else {
            for (ActionController controller : actionControllers) {
                // Controllers run in list order. With [A, B, C], if B returns false, C never sees
                // the message.
                if (!controller.handleAction(responseType, baseObject)) {
                    break;
                }
            }
        }
    }

    private void handleServerMessages(ServerMessageResponse baseObject) {
        List<ServerMessageData> messages = baseObject.getData();
        // A batch with no data list is ignored.
        if (messages == null) {
            return;
        }

        for (ServerMessageData data : messages) {
            for (ActionController controller : actionControllers) {
                if (!controller.handleAction(data.getMsgType(), data)) {
                    // A false result stops only the current entry, and the next entry starts again
                    // at the first controller.
                    break;
                }
            }
        }
    }
}
