/*
 * Passes the casino auth token data from the server to each callback, unchanged.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.casino.CasinoCallback;

public class CasinoController extends DefaultController<CasinoCallback> {

    @Override
    protected void handleCasinoAuthToken(final CasinoData casinoData) {
        dispatchData(callback -> callback.onAuthToken(casinoData));
    }
}
