/*
 * Holds a player's rakeback level status as read from JSON with capitalised keys: the current
 * level and progress, the amounts tied to the current and next level, reward percentages for both,
 * and rakeback paid and earned in total. Jackson fills the annotated private fields directly, and
 * each field also has a plain getter and setter pair.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PlayerLevelStatusData implements Serializable {

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the fields
     * from the JSON keys.
     */
    public PlayerLevelStatusData() {
    }

    /**
     * Amounts are whole numbers held as long; the shown code does no conversion or scaling of
     * them.
     */
    @JsonProperty(value = "AmountCurrentLevel")
    private long currentLevelAmount;
    @JsonProperty(value = "AmountNextLevel")
    private long nextLevelAmount;
    @JsonProperty(value = "AmountRakebackPaid")
    private long rakebackPaidAmount;
    /**
     * The currency is identified by an int id, not by a code string.
     */
    @JsonProperty(value = "Currency")
    private int currencyId;
    @JsonProperty(value = "Level")
    private int level;
    /**
     * Kept as the int sent under "Progress"; nothing here checks its range.
     */
    @JsonProperty(value = "Progress")
    private int progress;
    /**
     * Percentages are doubles and are passed through unchanged, with no rounding.
     */
    @JsonProperty(value = "RewardPercentage")
    private double rewardPercentage;
    @JsonProperty(value = "RewardPercentageNextLevel")
    private double rewardPercentageNextLevel;
    /**
     * The player is identified by a long id, unlike currencyId, which is an int.
     */
    @JsonProperty(value = "IdPlayer")
    private long playerId;
    @JsonProperty(value = "TotalRakebackEarned")
    private long totalRakebackEarned;
    /**
     * An absent "IsPromotion" key leaves this false, the Java default.
     */
    @JsonProperty(value = "IsPromotion")
    private boolean isPromotion;

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentLevelAmount() {
        return currentLevelAmount;
    }

    public void setCurrentLevelAmount(long currentLevelAmount) {
        this.currentLevelAmount = currentLevelAmount;
    }

    public long getNextLevelAmount() {
        return nextLevelAmount;
    }

    public void setNextLevelAmount(long nextLevelAmount) {
        this.nextLevelAmount = nextLevelAmount;
    }

    public long getRakebackPaidAmount() {
        return rakebackPaidAmount;
    }

    public void setRakebackPaidAmount(long rakebackPaidAmount) {
        this.rakebackPaidAmount = rakebackPaidAmount;
    }

    public double getRewardPercentageNextLevel() {
        return rewardPercentageNextLevel;
    }

    public void setRewardPercentageNextLevel(double rewardPercentageNextLevel) {
        this.rewardPercentageNextLevel = rewardPercentageNextLevel;
    }

    public double getRewardPercentage() {
        return rewardPercentage;
    }

    public void setRewardPercentage(double rewardPercentage) {
        this.rewardPercentage = rewardPercentage;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public long getTotalRakebackEarned() {
        return totalRakebackEarned;
    }

    public void setTotalRakebackEarned(long totalRakebackEarned) {
        this.totalRakebackEarned = totalRakebackEarned;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }
}
