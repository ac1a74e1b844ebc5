/*
 * Builds a LOCAL_CUSTOMIZE_SKIN_MESSAGE request for one skin id within a given
 * CustomizeSkinCategory. The argument order flips along the way: create and the constructor take
 * the category first, but LocalCustomizeSkinData receives skinId first and the category second.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;

public class LocalCustomizeSkinRequest extends LocalMessageRequest {
    public static LocalCustomizeSkinRequest create(LocalCustomizeSkinData.CustomizeSkinCategory category, String skinId) {
        return new LocalCustomizeSkinRequest(LocalRequestType.LOCAL_CUSTOMIZE_SKIN_MESSAGE, category, skinId);
    }

    private LocalCustomizeSkinRequest(LocalRequestType requestType, LocalCustomizeSkinData.CustomizeSkinCategory skinCategory, String skinId) {
        super(requestType, new LocalCustomizeSkinData(skinId, skinCategory));
    }
}
