/*
 * Decides when the app can launch and forwards freshly fetched server configuration. The skin
 * colors, settings and themes events each trigger the same readiness check against PokerData. Only
 * when PokerData reports readiness are the stored settings and themes dispatched, so whichever of
 * these events arrives last starts the launch.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class AppReadyToLaunchController extends DefaultController<AppReadyToLaunchCallback> {
    private final PokerData pokerData;

    public AppReadyToLaunchController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSkinColors(SkinColorsData skinColorsData) {
        dispatchAppReadyToLaunch();
    }

    @Override
    protected void handleSettings(SettingsData settings) {
        dispatchAppReadyToLaunch();
    }

    @Override
    protected void handleThemes(List<PokerTheme> themes) {
        dispatchAppReadyToLaunch();
    }

    @Override
    protected void handleServerConfigData(final ServerConfigData data, boolean isLoadedFromCache) {
        // A configuration loaded from cache is not announced; only a fresh fetch reaches
        // onServerDataFetched.
        if (isLoadedFromCache) {
            return;
        }

        dispatchData(callback -> callback.onServerDataFetched(data));
    }

    /**
     * The incoming event data is not used; the lambda reads settings and themes from PokerData
     * when it is invoked.
     */
    private void dispatchAppReadyToLaunch() {
        if (pokerData.isAppReadyToLaunch()) {
            dispatchData(callback -> callback.onAppReadyToLaunch(pokerData.getSettings(), pokerData.getThemes()));
        }
    }
}
