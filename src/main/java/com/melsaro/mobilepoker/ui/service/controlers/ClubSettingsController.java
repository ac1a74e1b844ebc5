/*
 * Turns each settings message into club fragment arguments and sends them on with the current
 * server HTTP address.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class ClubSettingsController extends DefaultController<ClubSettingsCallback> {
    private final PokerData pokerData;

    public ClubSettingsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSettings(SettingsData data) {
        // The bundle is rebuilt from the incoming settings on every message; the URL is read from
        // PokerData at the time of dispatch.
        dispatchData(callback -> callback.onClubSettingsChanged(ClubController.createClubBundleFromSettings(data), pokerData.getServerConfigData().getServerHttp()));
    }
}
