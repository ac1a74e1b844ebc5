/*
 * Forwards each anti-bot question unchanged to its callbacks through dispatchData; no state is
 * kept.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

public class AntiBotController extends DefaultController<AntiBotCallback> {

    @Override
    protected void handleAntiBotQuestion(AntiBotQuestionData data) {
        dispatchData(callback -> callback.displayAntiBotQuestion(data));
    }
}
