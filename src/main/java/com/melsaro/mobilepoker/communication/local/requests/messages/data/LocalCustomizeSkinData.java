/*
 * Immutable payload that pairs one of the six customization categories with the name of the item
 * chosen in it, both fixed in the constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload naming the item chosen in one skin customization category, such as a table drawable or
 * a card size.
 */
public class LocalCustomizeSkinData extends BaseObject implements Serializable {

    /**
     * The parts of the table skin that can be customized.
     */
    public enum CustomizeSkinCategory {
        /**
         * Java serialization writes these constants by name, so renaming one breaks the reading of
         * payloads serialized earlier.
         */
        TABLE,
        TABLE_BACKGROUND,
        CARD_FRONT,
        CARD_BACK,
        PLAYER_CARD_SIZE,
        TABLE_CARD_SIZE
    }

    /**
     * Kept as given; whether it names a drawable or a size depends on the category.
     */
    private final String name;
    private final CustomizeSkinCategory category;

    public LocalCustomizeSkinData(String name, CustomizeSkinCategory category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public CustomizeSkinCategory getCategory() {
        return category;
    }
}
