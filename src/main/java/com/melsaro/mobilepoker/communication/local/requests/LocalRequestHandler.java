/*
 * A contract for routing local requests: init supplies the controllers, and then handleRequest
 * delivers each request to them.
 */
package com.melsaro.mobilepoker.communication.local.requests;

import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.List;

public interface LocalRequestHandler {

    void init(List<ActionController> actionControllers);

    void handleRequest(LocalMessageRequest localMessageRequest);
}
