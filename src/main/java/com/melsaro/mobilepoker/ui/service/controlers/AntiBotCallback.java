/*
 * Shows an anti-bot question from the server to the user.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

public interface AntiBotCallback extends Callback {
    void displayAntiBotQuestion(final AntiBotQuestionData data);
}
