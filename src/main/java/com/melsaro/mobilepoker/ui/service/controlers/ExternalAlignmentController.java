/*
 * Relays external-alignment messages to ExternalAlignmentCallback listeners. An
 * ExternalAlignmentData message becomes its active flag, and a PlayerAlignmentData message becomes
 * the URL to open. Neither handler keeps state; both go through dispatchData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;

public class ExternalAlignmentController extends DefaultController<ExternalAlignmentCallback> {

    @Override
    protected void handleExternalAlignment(ExternalAlignmentData externalAlignmentData) {
        dispatchData(callback -> callback.onExternalAlignment(externalAlignmentData.isActive()));
    }

    @Override
    protected void handlePlayerAlignment(PlayerAlignmentData playerAlignmentData) {
        dispatchData(callback -> callback.openExternalAlignmentUrl(playerAlignmentData.getUrl()));
    }

}
