/*
 * Places one seat's cards into the CardView slots found in its layout, sorted by the card config.
 * populateCardsList must run first, since every later call only walks the cards list it fills.
 * addCards redraws the hand from scratch, while revealCards only redraws the slots it has cards
 * for; the hand-start, fold and discard hooks clear the cards or their discard marks.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.util.CardSortingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the hole cards of one seat into its seven card slots (R.id.card1 to R.id.card7 of the
 * player layout).
 */
public class CardsController {

    /**
     * Kept in layout order, card1 first; slot i always shows the i-th card of the sorted list.
     */
    protected List<CardView> cards = new ArrayList<>();

    /**
     * Slots missing from the layout are skipped, so a layout may hold fewer than seven.
     */
    public void populateCardsList(View rootView) {
        // The call order fixes which slot takes which card; calling this twice would add every
        // slot a second time.
        addCardView(rootView, R.id.card1);
        addCardView(rootView, R.id.card2);
        addCardView(rootView, R.id.card3);
        addCardView(rootView, R.id.card4);
        addCardView(rootView, R.id.card5);
        addCardView(rootView, R.id.card6);
        addCardView(rootView, R.id.card7);
    }

    private void addCardView(View rootView, int cardViewId) {
        CardView cardView = rootView.findViewById(cardViewId);
        if (cardView != null) {
            cards.add(cardView);
        }
    }

    /**
     * Shows the cards in order of the config's sort type. The local player's own cards (isMe) flip
     * open once when they are first dealt; CardData remembers that the flip was played.
     */
    public void addCards(List<CardData> cardDataList, String placeType, CardConfig config, boolean isMe) {
        // Resetting first means a shorter hand than before leaves no stale card behind; a null
        // list leaves every slot reset and invisible.
        resetCards();
        if (cardDataList == null) {
            return;
        }
        List<CardData> sortedCards = sortCards(cardDataList, config);
        // Cards beyond the slot count are dropped: nine cards with seven slots shows the first
        // seven.
        for (int i = 0; i < sortedCards.size() && i < cards.size(); i++) {
            cards.get(i).setCardDrawable(placeType, sortedCards.get(i), config, isMe);
        }
    }

    /**
     * Revealed cards are turned over with the flip animation.
     */
    public void revealCards(List<CardData> cardDataList, String placeType, CardConfig config) {
        // No reset here: slots beyond the revealed list keep what they showed.
        if (cardDataList == null) {
            return;
        }
        List<CardData> sortedCards = sortCards(cardDataList, config);
        for (int i = 0; i < sortedCards.size() && i < cards.size(); i++) {
            // The last argument is always true here, at any seat, while addCards passes isMe.
            cards.get(i).setCardDrawable(placeType, sortedCards.get(i), config, true);
        }
    }

    public void resetCards() {
        for (CardView card : cards) {
            card.resetData();
            // INVISIBLE, not GONE, so the empty slot keeps its space and the other slots do not
            // shift.
            card.setVisibility(View.INVISIBLE);
        }
    }

    public void onHandStart() {
        resetCards();
    }

    /**
     * Folded cards leave the seat.
     */
    public void onPlayerFold() {
        resetCards();
    }

    /**
     * The discard selection is cleared from every card once the discard is sent.
     */
    public void onDiscardCards() {
        for (CardView card : cards) {
            // Only cards currently marked for discard are toggled, so unmarked cards are left as
            // they are.
            if (card.isSelectedForDiscard()) {
                card.selectDeselectCard();
            }
        }
    }

    private List<CardData> sortCards(List<CardData> cardDataList, CardConfig config) {
        // A null config or the DEFAULT sort keeps the order in which the cards came, returning the
        // same list.
        if (config == null || config.getCardSortType() == CardSortType.DEFAULT) {
            return cardDataList;
        }
        return CardSortingUtil.sortCards(cardDataList, config.getCardSortType());
    }
}
