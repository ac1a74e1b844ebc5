/*
 * Sends an image string together with its verification kind, under the IMAGE_UPLOAD type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ImageUploadData;
import com.melsaro.mobilepoker.ui.cashier.VerifyImageType;

public class ImageUploadRequest extends MessageRequest {

    @JsonUnwrapped
    private ImageUploadData data;

    public static MessageRequest create(String image, VerifyImageType type) {
        return new ImageUploadRequest(RequestType.IMAGE_UPLOAD.getValue(), image, type);
    }

    public ImageUploadRequest(int type, String image, VerifyImageType verifyImageType) {
        super(type);
        // The enum is reduced to its getValue code before it is stored, so ImageUploadData
        // receives only that code; a null verifyImageType throws NullPointerException here.
        this.data = new ImageUploadData(image, verifyImageType.getValue());
    }

}
