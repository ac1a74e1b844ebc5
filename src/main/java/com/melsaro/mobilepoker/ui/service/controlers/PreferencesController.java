/*
 * Forwards member-profile preferences to listeners, passing only the player-notes and
 * player-colours maps from the message; nothing else in the message is forwarded.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

public class PreferencesController extends DefaultController<PreferencesCallback> {

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData preferencesMessageData) {
        dispatchData(callback -> callback.onNotesUpdated(preferencesMessageData.getPlayerNotes(),
                preferencesMessageData.getPlayerColors()));
    }
}
