/*
 * Jackson-filled emoticon record whose only mutable field is the lock flag, so an instance held in
 * a list can be marked as owned in place. onlyAchievementToUnlock combines cost and achievement
 * text to decide whether the item is sold or must be earned.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One emoticon as sent in "EmoticonsInfo" and in the game settings. Text emoticons (chat bubbles
 * and quick chat) carry their text; the others are GIFs with an image and an optional sound.
 */
public class EmoticonInfoData implements Serializable {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Title")
    private String title;
    @JsonProperty("Text")
    private String text;
    @JsonProperty("IsText")
    private boolean isText;
    @JsonProperty("ImageUrl")
    private String imageUrl;
    /**
     * Null when the key is absent.
     */
    @JsonProperty("SoundUrl")
    private String soundUrl;
    /**
     * Price in emotikens.
     */
    @JsonProperty("Cost")
    private long cost;
    /**
     * Holds the server's value until setLocked changes it.
     */
    @JsonProperty("IsLocked")
    private boolean isLocked;
    @JsonProperty("AchievementDescription")
    private String achievementDescription;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isText() {
        return isText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public long getCost() {
        return cost;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Set to false when the player unlocks the emoticon, so lists holding this object redraw it as
     * owned.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public String getAchievementDescription() {
        return achievementDescription;
    }

    /**
     * True for an emoticon with no price and an achievement to earn it: it cannot be bought, and
     * the shop shows the achievement description instead of the cost.
     */
    public boolean onlyAchievementToUnlock() {
        // Example: cost 0 with text "Win 10 hands" gives true; cost 50 with the same text gives
        // false; cost 0 with null or "" text gives false. A negative cost counts as no price.
        return cost <= 0 && achievementDescription != null && !achievementDescription.isEmpty();
    }
}
