/*
 * Carries the "AnimationUrl" and "SoundUrl" strings that Jackson reads from JSON; no setters are
 * declared, so Jackson fills the fields directly.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AnimationParams implements Serializable{

	@JsonProperty("AnimationUrl")
	private String animationUrl;
	@JsonProperty("SoundUrl")
	private String soundUrl;

	public String getAnimationUrl() {
		return animationUrl;
	}

	public String getSoundUrl() {
		return soundUrl;
	}
}
