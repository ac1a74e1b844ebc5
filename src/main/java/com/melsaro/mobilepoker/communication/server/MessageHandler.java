package com.melsaro.mobilepoker.communication.server;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.List;

/**
 * Routes each decoded server or config object to the registered action controllers.
 */
public interface MessageHandler {

    /**
     * Initializes the MessageHandler
     * @param controllers All action controllers that will be triggered on the {@link #handleMessage(BaseObject, ResponseType)}
     */
    void init(List<ActionController> controllers);

    /**
     * Handles the base object message that was received from the server
     * @param baseObject The message that was received from the server
     * @param responseType The type of the message received
     */
    void handleMessage(BaseObject baseObject, ResponseType responseType);
}
