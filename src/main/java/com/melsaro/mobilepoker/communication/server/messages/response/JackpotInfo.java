/*
 * Describes one jackpot as read from JSON: id, name, description, type, an AnimationParams object
 * under "JackPotAnimation", and the "PrizePool" amount. Both jackpot list responses hold entries
 * of this type.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class JackpotInfo implements Serializable{

	@JsonProperty("Id")
	private int id;
	@JsonProperty("Name")
	private String name;
	@JsonProperty("Description")
	private String description;
	@JsonProperty("Type")
	private String type;
	/**
	 * Stays null when "JackPotAnimation" is missing from the JSON.
	 */
	@JsonProperty("JackPotAnimation")
	private AnimationParams animationParams;
	/**
	 * Kept as a long; stays 0 when the key is missing.
	 */
	@JsonProperty("PrizePool")
	private long prizePool;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public AnimationParams getAnimationParams() {
		return animationParams;
	}

	public long getPrizePool() {
		return prizePool;
	}

	/**
	 * The only setter, so the prize pool is the one field other code can change after
	 * deserialization.
	 */
	public void setPrizePool(long prizePool) {
		this.prizePool = prizePool;
	}
}
