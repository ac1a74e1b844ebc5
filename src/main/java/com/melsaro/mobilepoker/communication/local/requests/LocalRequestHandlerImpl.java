/*
 * Fans each local request out to a stored list of ActionControllers, in list order. init must run
 * before handleRequest, or requests reach no controller.
 */
package com.melsaro.mobilepoker.communication.local.requests;

import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.ArrayList;
import java.util.List;

public class LocalRequestHandlerImpl implements LocalRequestHandler {

    private final List<ActionController> actionControllers = new ArrayList<>();

    @Override
    public void init(List<ActionController> actionControllers) {
        // Clearing first makes init replace the list rather than append to it, so calling init
        // twice does not deliver each request twice.
        this.actionControllers.clear();
        this.actionControllers.addAll(actionControllers);
    }

    @Override
    public void handleRequest(LocalMessageRequest localMessageRequest) {
        for (ActionController actionController : actionControllers){
            actionController.handleLocalRequest(localMessageRequest.getLocalRequestType(), localMessageRequest.getData());
        }
    }
}
