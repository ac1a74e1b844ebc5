/*
 * Callback through which a controller asks the view to show the tournament registration popup with
 * the current settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

public interface TournamentRegistrationPopupCallback extends Callback {

    void showTournamentRegistrationPopup(SettingsData settings);

}
