/*
 * Handles two lobby events, a table being selected and a ring table update, the same way. It looks
 * up the ring summaries stored in the shared PokerData under the message's table id and passes
 * them to the callbacks through the inherited dispatchData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LiveLobbySelectedController extends DefaultController<LiveLobbySelectedCallback> {

    private final PokerData pokerData;

    public LiveLobbySelectedController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        RingSummariesData ringSummaries = pokerData.getRingSummaries(liveLobbySelectedData.getIdTable());
        // If no summaries are stored for the table id, the handler returns without dispatching, so
        // callbacks never receive null here.
        if (ringSummaries == null) {
            return;
        }
        dispatchData(callback -> callback.onRingSummaryChanged(ringSummaries));
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        RingSummariesData ringSummaries = pokerData.getRingSummaries(liveLobbyRingData.getIdTable());
        if (ringSummaries == null) {
            return;
        }
        dispatchData(callback -> callback.onRingSummaryChanged(ringSummaries));
    }
}
