/*
 * Receives the settings and themes once the app can launch, and a freshly fetched server
 * configuration.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;

import java.util.List;

/**
 * The themes list comes paired with the settings it launches with.
 */
public interface AppReadyToLaunchCallback extends Callback {
    void onAppReadyToLaunch(final SettingsData settings, final List<PokerTheme> themes);

    void onServerDataFetched(final ServerConfigData serverConfigData);
}
