/*
 * Uploads a new avatar: create turns the Bitmap into a Base64 string through ImageUtil and sends
 * it under "Str1" with the AVATAR_UPLOAD request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.util.ImageUtil;

public class AvatarUploadRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String imageBase64;

	public AvatarUploadRequest(int requestType, String imageBase64) {
		super(requestType);
		this.imageBase64 = imageBase64;
	}

	public static MessageRequest create(Bitmap bitmap) {
		// The image is encoded on the calling thread while the request is built, so a large bitmap
		// delays create itself.
		String base64String = ImageUtil.getBase64FromImage(bitmap);
		return new AvatarUploadRequest(RequestType.AVATAR_UPLOAD.getValue(), base64String);
	}
}
