/*
 * Receives an error with its resolved type and the original error data.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public interface ErrorCallback extends Callback {
    void error(ErrorType errorType, ErrorData data);
}
