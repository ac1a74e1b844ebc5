/*
 * Collects the "EmoticonsInfo" JSON array as EmoticonInfoData entries; the field is
 * package-private with no setter, and getEmoticonInfoList returns null if the key was absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

public class EmoticonsInfoResponse extends MessageResponse {

	@JsonProperty("EmoticonsInfo")
	List<EmoticonInfoData> emoticonInfoList;

	public List<EmoticonInfoData> getEmoticonInfoList() {
		return emoticonInfoList;
	}
}
