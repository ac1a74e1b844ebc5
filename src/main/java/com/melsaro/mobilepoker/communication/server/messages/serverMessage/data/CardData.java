/*
 * Represents one playing card as a numeric rank and suit. It carries Jackson-mapped flags from the
 * server and client-side display state such as fading, discard selection and animation. Static
 * tables turn rank and suit numbers into English names. The copy constructor copies rank, suit,
 * the hidden flag, hand number and fading, and leaves every other flag at its field default.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CardData extends BaseObject implements Serializable {
    /**
     * Keys 2 to 14 map to ranks, with 11 to 14 as Jack to Ace. The table is shared by all
     * instances and filled once in the static block.
     */
    private static final Map<Integer, String> cardNumberMap = new HashMap<>();
    /**
     * Keys 0 to 3 map to Heart, Diamond, Club and Spade.
     */
    private static final Map<Integer, String> cardSuitMap = new HashMap<>();

    @JsonProperty("Number")
    int number;

    @JsonProperty("Suit")
    int suit;

    @JsonProperty("IsHidden")
    boolean isHidden;

    @JsonProperty("IsRabbitHunting")
    boolean isRabbitHunting;

    @JsonProperty("HandNumber")
    int handNumber;

    @JsonProperty("IsPublic")
    boolean isPublic;

    /**
     * Unlike the fields above, it has no JsonProperty annotation, and it is changed through
     * setFaded.
     */
    boolean isFaded;

    private boolean selectedForDiscard;

    /**
     * Starts as true, so a card counts as already animated unless setAlreadyAnimated(false) is
     * called.
     */
    private boolean isAlreadyAnimated = true;

    private boolean newCard = false;

    public CardData() {
    }

    /**
     * Other flags keep their defaults; for example, isAlreadyAnimated stays true and handNumber
     * stays 0.
     */
    public CardData(int number, int suit) {
        this.number = number;
        this.suit = suit;
        this.isHidden = false;
    }

    public CardData(CardData original) {
        this.number = original.number;
        this.suit = original.suit;
        this.isHidden = original.isHidden;
        this.handNumber = original.handNumber;
        this.isFaded = original.isFaded;
    }

    static {
        cardNumberMap.put(2, "2");
        cardNumberMap.put(3, "3");
        cardNumberMap.put(4, "4");
        cardNumberMap.put(5, "5");
        cardNumberMap.put(6, "6");
        cardNumberMap.put(7, "7");
        cardNumberMap.put(8, "8");
        cardNumberMap.put(9, "9");
        cardNumberMap.put(10, "10");
        cardNumberMap.put(11, "Jack");
        cardNumberMap.put(12, "Queen");
        cardNumberMap.put(13, "King");
        cardNumberMap.put(14, "Ace");

        cardSuitMap.put(0, "Heart");
        cardSuitMap.put(1, "Diamond");
        cardSuitMap.put(2, "Club");
        cardSuitMap.put(3, "Spade");
    }

    /**
     * Returns null for any number outside 2 to 14, such as 1 or 15, because HashMap.get finds no
     * key.
     */
    public static String getCardNumberString(int i) {
        return cardNumberMap.get(i);
    }

    /**
     * Returns null for any number outside 0 to 3.
     */
    public static String getCardSuitString(int i) {
        return cardSuitMap.get(i);
    }

    public boolean isFaded() {
        return isFaded;
    }

    public void setFaded(boolean faded) {
        isFaded = faded;
    }

    /**
     * Has no setter, so it changes only through the JsonProperty-mapped field and is otherwise
     * false.
     */
    public boolean isPublic() {
        return isPublic;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSuit() {
        return suit;
    }

    public void setSuit(int suit) {
        this.suit = suit;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public void setRabbitHunting(boolean rabbitHunting) {
        isRabbitHunting = rabbitHunting;
    }

    @Override
    public String toString() {
        // The label isRaised prints the isFaded value. The public, rabbit-hunting and client-side
        // flags are left out.
        return "CardData{" +
                "number=" + number +
                ", suit=" + suit +
                ", isHidden=" + isHidden +
                ", isRaised=" + isFaded +
                '}';
    }

    public void setSelectedForDiscard(boolean selectedForDiscard) {
        this.selectedForDiscard = selectedForDiscard;
    }

    public boolean isSelectedForDiscard() {
        return selectedForDiscard;
    }

    public void setAlreadyAnimated(boolean alreadyAnimated) {
        isAlreadyAnimated = alreadyAnimated;
    }

    public boolean isAlreadyAnimated() {
        return isAlreadyAnimated;
    }

    public void setNewCard(boolean newCard) {
        this.newCard = newCard;
    }

    public boolean isNewCard() {
        return newCard;
    }
}
