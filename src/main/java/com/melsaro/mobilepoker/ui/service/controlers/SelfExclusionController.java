/*
 * Reports the result of a self-exclusion request. An error code of zero means success; any other
 * code is mapped to an ErrorType and sent to the error callback with a null second argument.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class SelfExclusionController extends DefaultController<SelfExclusionCallback> {

    @Override
    protected void handleSelfExclude(SelfExcludeData selfExcludeData) {
        dispatchData(it -> {
            if (selfExcludeData.getError() == 0) {
                it.onSelfExclude();
            } else {
                it.error(ErrorType.getByValue(selfExcludeData.getError()), null);
            }
        });
    }
}
