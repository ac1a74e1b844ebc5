/*
 * Callback through which the server's casino auth token data reaches a screen, via onAuthToken.
 */
package com.melsaro.mobilepoker.ui.casino;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface CasinoCallback extends Callback {

    void onAuthToken(CasinoData casinoData);

}
