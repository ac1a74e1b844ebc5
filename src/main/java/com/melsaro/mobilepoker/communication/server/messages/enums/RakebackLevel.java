/*
 * Describes one rakeback tier as deserialized from the server and picks the Android color that
 * represents it. Jackson fills the private fields through the JSON keys named on each field.
 * getColor then switches on level alone to choose among six color resources, so the other fields
 * play no part in the color.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;

public class RakebackLevel {

	@JsonProperty("Name")
	private String name;
	
	@JsonProperty("Level")
	private int level;
	
	@JsonProperty("RakeForPromotion")
	private long rakeForPromotion;
	
	@JsonProperty("MinRakeSubstrain")
	private int minRakeSubstrain;
	
	@JsonProperty("RewardPercentage")
	private double rewardPercentage;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public long getRakeForPromotion() {
		return rakeForPromotion;
	}

	public void setRakeForPromotion(long rakeForPromotion) {
		this.rakeForPromotion = rakeForPromotion;
	}

	public int getMinRakeSubstrain() {
		return minRakeSubstrain;
	}

	public void setMinRakeSubstrain(int minRakeSubstrain) {
		this.minRakeSubstrain = minRakeSubstrain;
	}

	public double getRewardPercentage() {
		return rewardPercentage;
	}

	public void setRewardPercentage(double rewardPercentage) {
		this.rewardPercentage = rewardPercentage;
	}
	
	/**
	 * Levels 0 to 4 each map to their own color. Any other value, whether negative or above 4,
	 * falls to the diamond color, so level 7 and level -1 both return rakeback_diamond_color. The
	 * Context only supplies the Resources that resolve the color id.
	 */
	public int getColor(Context context) {
		switch (level) {
			case 0: return context.getResources().getColor(R.color.rakeback_basic_color);
			case 1: return context.getResources().getColor(R.color.rakeback_bronze_color);
			case 2: return context.getResources().getColor(R.color.rakeback_silver_color);
			case 3: return context.getResources().getColor(R.color.rakeback_gold_color);
			case 4: return context.getResources().getColor(R.color.rakeback_platinum_color);
			default: return context.getResources().getColor(R.color.rakeback_diamond_color);
		}
	}
}
