/*
 * Listener given the updated ring summaries data each time it changes.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

public interface LiveLobbySelectedCallback extends Callback {

    void onRingSummaryChanged(RingSummariesData ringSummariesData);

}
