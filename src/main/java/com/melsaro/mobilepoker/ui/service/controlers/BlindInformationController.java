/*
 * Passes each blind list from the server straight to its callbacks, without filtering or copying
 * it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.util.List;

public class BlindInformationController extends DefaultController<BlindCallback> {

    @Override
    protected void handleBlindInformation(final List<BlindData> values) {
        dispatchData(callback -> callback.blindInformation(values));
    }
}
