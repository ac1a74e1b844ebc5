/*
 * Prompts a reinstall either from an explicit reinstall message or from an error whose code maps
 * to UPGRADE_REQUIRED.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ReinstallController extends DefaultController<ReinstallCallback> {

    @Override
    protected void handleReinstall(ReinstallData reinstallData) {
        dispatchData(callback -> callback.onReinstall(reinstallData.getUrl(), reinstallData.isForce()));
    }

    @Override
    protected void handleError(ErrorData errorData) {
        if (ErrorType.getByValue(errorData.getErrorCode()) == ErrorType.UPGRADE_REQUIRED) {
            // On the error route the error text is passed as the URL, and the prompt is never
            // forced.
            dispatchData(it -> it.onReinstall(errorData.getErrorText(), false));
        }
    }
}
