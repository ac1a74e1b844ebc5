/*
 * Listener for server-initiated messages to the player: a broadcast message, a question the server
 * asks, and a request to submit government identification data.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;

public interface MessageInfoCallback extends Callback {

    void onBroadcastMessage(MessageInfoData messageInfoData);

    void onServerAskQuestion(AskQuestionData askQuestion);

    void onSubmitGovId(GovIdData govIdData);
}
