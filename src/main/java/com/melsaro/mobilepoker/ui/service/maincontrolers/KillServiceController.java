/*
 * Stops the game service when a kill-service event reaches this controller: the overridden
 * handleKillService hook calls stop on the service passed to the constructor.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;

public class KillServiceController extends DefaultController<Callback> {

    private final GameService service;

    public KillServiceController(GameService service) {
        this.service = service;
    }

    @Override
    protected void handleKillService() {
        service.stop();
    }
}
