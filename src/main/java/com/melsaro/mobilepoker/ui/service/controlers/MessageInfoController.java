/*
 * Forwards three server messages to MessageInfoCallback listeners through dispatchData: broadcast
 * message info, server questions and government ID submission requests. Each message type maps to
 * one callback method and is passed on unchanged, with no filtering.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;

public class MessageInfoController extends DefaultController<MessageInfoCallback> {

    @Override
    protected void handleMessageInfoResponse(MessageInfoData messageInfoData) {
        dispatchData(callback -> callback.onBroadcastMessage(messageInfoData));
    }

    @Override
    protected void handleAskQuestion(AskQuestionData serverData) {
        dispatchData(callback -> callback.onServerAskQuestion(serverData));
    }

    @Override
    protected void handleSubmitGovId(GovIdData govIdData) {
        dispatchData(callback -> callback.onSubmitGovId(govIdData));
    }
}
