/*
 * Listener contract for updated player notes and note colours, both given as maps keyed by
 * Integer.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import java.util.LinkedHashMap;

public interface PreferencesCallback extends Callback {

    void onNotesUpdated(LinkedHashMap<Integer, String> playerNotes, LinkedHashMap<Integer, String> playerColors);
}
