/*
 * Maps server error codes to ErrorType and forwards all other errors to callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ErrorController extends DefaultController<ErrorCallback> {
    @Override
    protected void handleError(ErrorData data) {
        ErrorType errorType = ErrorType.getByValue(data.getErrorCode());
        if (errorType != null) {
            // Connection lost, reconnected and disconnected by server are dropped here without
            // reaching any callback.
            switch (errorType) {
                case CONNECTION_LOST:
                case RECONNECTED:
                case DISCONNECTED_BY_SERVER:
                    break;
                default:
                    dispatchData(callback -> callback.error(errorType, data));
            }
        } else {
            // Codes with no matching ErrorType are sent on as UNKNOWN together with the original
            // data.
            dispatchData(callback -> callback.error(ErrorType.UNKNOWN, data));
        }
    }
}
