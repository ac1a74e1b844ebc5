/*
 * Builds an UPDATE_PROFILE request from an UpdateProfileData.Builder. The constructor turns the
 * builder into an UpdateProfileData, whose fields Jackson flattens into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdateProfileData;

public class UpdateProfileRequest extends MessageRequest {
    /**
     * This field is package-private rather than private, so other classes in this package can read
     * or replace it directly.
     */
    @JsonUnwrapped
    UpdateProfileData data;

    public UpdateProfileRequest(int type, UpdateProfileData.Builder data) {
        super(type);
        this.data = new UpdateProfileData(data);
    }

    public static MessageRequest updateProfile(UpdateProfileData.Builder data){
        return new UpdateProfileRequest(RequestType.UPDATE_PROFILE.getValue(), data);
    }
}
