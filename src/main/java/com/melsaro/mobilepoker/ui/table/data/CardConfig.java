/*
 * Mutable card display settings whose setters return this so they can be chained. Sorting needs
 * two settings: a sort type and setShouldSortCards(true).
 */
package com.melsaro.mobilepoker.ui.table.data;

public class CardConfig {

    private boolean cardsNextToEachOther;
    private boolean enlargeCards;
    private boolean r2tSmallerCards;
    /**
     * Stored even while sorting is off, so turning sorting back on restores the chosen type.
     */
    private CardSortType cardSortType = CardSortType.DEFAULT;
    private boolean shouldSortCards;
    private boolean shouldNotUseSideCards;

    public boolean isCardsNextToEachOther() {
        return cardsNextToEachOther;
    }

    public CardConfig setCardsNextToEachOther(boolean cardsNextToEachOther) {
        this.cardsNextToEachOther = cardsNextToEachOther;
        return this;
    }

    public boolean isEnlargeCards() {
        return enlargeCards;
    }

    public CardConfig setEnlargeCards(boolean enlargeCards) {
        this.enlargeCards = enlargeCards;
        return this;
    }

    public boolean isR2tSmallerCards() {
        return r2tSmallerCards;
    }

    public CardConfig setR2tSmallerCards(boolean r2tSmallerCards) {
        this.r2tSmallerCards = r2tSmallerCards;
        return this;
    }

    public CardConfig setCardSortType(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
        return this;
    }

    public CardConfig setShouldSortCards(boolean shouldSortCards) {
        this.shouldSortCards = shouldSortCards;
        return this;
    }

    public CardSortType getCardSortType() {
        // For example, a type of BY_SUIT with shouldSortCards false still reports DEFAULT.
        return shouldSortCards ? cardSortType : CardSortType.DEFAULT;
    }

    public boolean shouldNotUseSideCards() {
        return shouldNotUseSideCards;
    }

    public CardConfig setShouldNotUseSideCards(boolean shouldNotUseSideCards) {
        this.shouldNotUseSideCards = shouldNotUseSideCards;
        return this;
    }
}
