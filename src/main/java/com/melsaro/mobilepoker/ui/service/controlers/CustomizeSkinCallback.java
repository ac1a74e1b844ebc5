/*
 * Notifies listeners that a skin customization value changed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;

public interface CustomizeSkinCallback extends Callback {
    void parameterChanged(LocalCustomizeSkinData localCustomizeSkinData);
}
