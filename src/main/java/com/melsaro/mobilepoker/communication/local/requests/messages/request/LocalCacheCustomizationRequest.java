/*
 * Builds a LOCAL_CACHE_CUSTOMIZATION request whose payload is the given CustomizedSettingsData
 * object itself, passed on without wrapping. The constructor is private, and create returns the
 * concrete subclass type rather than LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;

public class LocalCacheCustomizationRequest extends LocalMessageRequest {
    private LocalCacheCustomizationRequest(CustomizedSettingsData customizedSettingsData) {
        super(LocalRequestType.LOCAL_CACHE_CUSTOMIZATION, customizedSettingsData);
    }

    public static LocalCacheCustomizationRequest create(CustomizedSettingsData customizedSettingsData) {
        return new LocalCacheCustomizationRequest(customizedSettingsData);
    }
}
