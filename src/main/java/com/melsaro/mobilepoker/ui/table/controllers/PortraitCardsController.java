/*
 * Lays out a player's cards for the portrait table, adding seven side-card slots to the base card
 * views. addCards chooses between the base card display and showing card backs in the side slots.
 * revealCards and resetCards hide the side slots along with the base handling. populateCardsList
 * must run before addCards, because the side-slot list is filled there.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class PortraitCardsController extends CardsController {

    /**
     * Filled in slot order 1 to 7 by populateCardsList, so index i in addCards picks slot i+1.
     */
    protected List<CardViewImageView> sideCards = new ArrayList<>();

    @Override
    public void populateCardsList(View rootView) {
        sideCards.add(rootView.findViewById(R.id.playerSideCard1));
        sideCards.add(rootView.findViewById(R.id.playerSideCard2));
        sideCards.add(rootView.findViewById(R.id.playerSideCard3));
        sideCards.add(rootView.findViewById(R.id.playerSideCard4));
        sideCards.add(rootView.findViewById(R.id.playerSideCard5));
        sideCards.add(rootView.findViewById(R.id.playerSideCard6));
        sideCards.add(rootView.findViewById(R.id.playerSideCard7));
        super.populateCardsList(rootView);
    }

    @Override
    public void addCards(List<CardData> cards, String playerUuid, CardConfig config, boolean hasTableCards) {
        // The base display is used when the table has cards, any card is face up, or the config
        // turns side cards off. Otherwise every card is hidden and only its back is shown in a
        // side slot; for example, two hidden cards fill slots 1 and 2.
        if (hasTableCards || hasAnyPublicCards(cards) || config.shouldNotUseSideCards()) {
            super.addCards(cards, playerUuid, config, hasTableCards);
        } else {
            // At most seven cards can be placed here, since sideCards.get throws for an index past
            // the seventh slot.
            for (int i = 0; i < cards.size(); i++) {
                CardViewImageView card = sideCards.get(i);
                card.setImage(((ThemeManager) card.getContext().getResources()).getCardBack());
                AndroidUtil.showView(card);
            }
        }
    }

    private boolean hasAnyPublicCards(List<CardData> cards) {
        // A null list counts as having no face-up cards.
        if (cards == null) {
            return false;
        }
        for (CardData card : cards) {
            if (!card.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void revealCards(List<CardData> cards, String playerUuid, CardConfig config) {
        // Side slots are hidden first so that card backs left by addCards do not stay visible next
        // to the revealed cards.
        resetCards();
        super.revealCards(cards, playerUuid, config);
    }

    @Override
    public void resetCards() {
        super.resetCards();
        for (ImageView card : sideCards) {
            // INVISIBLE rather than GONE keeps each slot's space in the layout.
            card.setVisibility(View.INVISIBLE);
        }
    }
}
