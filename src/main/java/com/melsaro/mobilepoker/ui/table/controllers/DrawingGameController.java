/*
 * Manages the local player's own cards in a draw game: up to six card views are shown, tapped to
 * mark them for discard, and the marked indexes are sent to the server as a ReplaceCardsRequest.
 * Each tap also reports that card's index and state, plus the new marked count, through local
 * messages, and resetMyCards clears the views and reports a count of zero. A round label is shown
 * for the triple draw drawing and betting rounds. init must run first, since every other method
 * uses the views it looks up.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCardSelectedRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalDiscardCountRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ReplaceCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawingGameController {
    /**
     * Card views in the order myCard1 to myCard6; the list index is the card index used in local
     * messages and in the discard string.
     */
    private List<CardView> myCards = new ArrayList<>();
    private View myCardsLayout;

    private PokerTextView roundNameTextView;

    /**
     * Counts marked cards across every view in myCards, whether shown or hidden.
     */
    private int countSelectedCards() {
        int counter = 0;
        for (CardView aCard : myCards) {
            if (aCard.isSelectedForDiscard()) {
                counter++;
            }
        }
        return counter;
    }

    public void init(StockActivity stockActivity) {
        roundNameTextView = stockActivity.findViewById(R.id.roundNameTextView);
        myCardsLayout = stockActivity.findViewById(R.id.myCardsLayout);
        myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard1));
        myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard2));
        myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard3));
        myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard4));
        myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard5));
        myCards.add((CardView) myCardsLayout.findViewById(R.id.myCard6));

        setMyCardsListener(stockActivity);
    }

    /**
     * Fills the first views with the given cards, enlarged; a null list or more cards than views
     * changes nothing. Views past the list size keep their previous image and visibility.
     */
    public void setMyCards(List<CardData> cardData) {
        if (cardData == null) return;

        if (cardData.size() > myCards.size()) {
            return;
        }
        for (int i = 0; i < cardData.size(); i++) {
            CardData aCard = cardData.get(i);

            AndroidUtil.showView(myCards.get(i));

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(true);

            myCards.get(i).setCardDrawable("card_player_type", aCard, cardConfig);
        }
    }

    protected void toggleMyCards(PlayerData myData) {
        // Acts only when the player has cards, and then flips the cards layout between shown and
        // hidden rather than forcing it visible.
        if (myData.getCardDatas() != null && !myData.getCardDatas().isEmpty()) {
            setMyCards(myData.getCardDatas());
            AndroidUtil.toggleVisibility(myCardsLayout);
        }
    }

    public void resetMyCards(StockActivity stockActivity) {
        // Reports a zero discard count before the views are cleared.
        stockActivity.sendLocalMessage(LocalDiscardCountRequest.create(0));
        for (CardView aCard : myCards) {
            aCard.resetData();
            AndroidUtil.hideView(aCard);
        }
        AndroidUtil.hideView(myCardsLayout);

    }

    private void setMyCardsListener(StockActivity stockActivity) {
        for (CardView aCard : myCards) {
            aCard.setOnClickListener((view) -> {
                if (view instanceof CardView) {
                    CardView card = (CardView) view;
                    card.selectDeselectCard();
                    // Position of the tapped view in myCards; -1 skips the per-card message, while
                    // the count message is still sent.
                    int cardIndex = myCards.indexOf(card);
                    if (cardIndex != -1) {
                        stockActivity.sendLocalMessage(LocalCardSelectedRequest.create(cardIndex, card.isSelectedForDiscard()));
                    }
                    stockActivity.sendLocalMessage(LocalDiscardCountRequest.create(countSelectedCards()));
                }
            });
        }
    }

    public void updateRoundNameAndVisibility(TableData tableData) {
        // The label is hidden when PokerUtil says no round name applies, when the status value
        // maps to no GameStatus, or when the status is none of the seven triple draw cases,
        // because roundName then stays null.
        if (PokerUtil.shouldShowGameRoundName(tableData)) {
            String roundName = null;
            Context context = roundNameTextView.getContext();
            GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
            if (gameStatus != null) {
                switch (gameStatus) {
                    case REPLACE_CARDS_1:
                        roundName = context.getString(R.string.triple_draw_drawing_round_1);
                        break;
                    case REPLACE_CARDS_2:
                        roundName = context.getString(R.string.triple_draw_drawing_round_2);
                        break;
                    case REPLACE_CARDS_3:
                        roundName = context.getString(R.string.triple_draw_drawing_round_3);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_1:
                        roundName = context.getString(R.string.triple_draw_betting_round_1);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_2:
                        roundName = context.getString(R.string.triple_draw_betting_round_2);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_3:
                        roundName = context.getString(R.string.triple_draw_betting_round_3);
                        break;
                    case TRIPLE_DRAW_BETTING_ROUND_4:
                        roundName = context.getString(R.string.triple_draw_betting_round_4);
                        break;
                }
            }
            if (!TextUtils.isEmpty(roundName)) {
                AndroidUtil.showView(roundNameTextView);
                roundNameTextView.setText(roundName);
            } else {
                AndroidUtil.hideView(roundNameTextView);
            }
        } else {
            AndroidUtil.hideView(roundNameTextView);
        }
    }

    public void discardSelectedCards(StockActivity stockActivity, int tableId, int playerId, boolean dontDiscard) {
        StringBuilder indexes = new StringBuilder();

        // Standing pat sends an empty index string, the same payload as discarding with nothing
        // marked.
        if (dontDiscard) {
            stockActivity.sendMessage(ReplaceCardsRequest.create(tableId, playerId, indexes.toString()));
        } else {
            // Builds a comma list of marked indexes; with cards 0 and 3 marked it grows to "0,3,"
            // before the trailing comma is cut.
            for (int i = 0; i < myCards.size(); i++) {
                if (myCards.get(i).isSelectedForDiscard()) {
                    indexes.append(i).append(",");
                }
            }

            // Drops the trailing comma; with no card selected the string is empty and is sent
            // as an empty list.
            indexes = new StringBuilder(indexes.substring(0, Math.max(0, indexes.length() - 1)));
            stockActivity.sendMessage(ReplaceCardsRequest.create(tableId, playerId, indexes.toString()));
        }
    }

}
