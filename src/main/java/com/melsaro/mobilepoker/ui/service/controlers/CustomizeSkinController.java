/*
 * Passes each local skin customization message unchanged to all callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;

public class CustomizeSkinController extends DefaultController<CustomizeSkinCallback> {
    @Override
    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {
        dispatchData(callback -> callback.parameterChanged(data));
    }
}
