/*
 * Turns the app-ready event into an onAppReady call through dispatchData, passed as a method
 * reference.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public class AppIsReadyController extends DefaultController<AppIsReadyCallback> {

    @Override
    protected void handleAppReadyToUse() {
        dispatchData(AppIsReadyCallback::onAppReady);
    }
}
