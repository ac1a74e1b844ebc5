/*
 * Shows a table's community cards and its pots. The card slots come from an inflated layout with
 * five main slots and five second-run slots, which onFinishInflate collects into lists. The chip
 * and total-pot containers are passed in through setters and must be set before the reset or pot
 * methods run. parseTableInformationData is the full refresh, filling the pots, the total pot and
 * both runs of cards from server data, while addSharedCards rewrites only the main slots.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;
import java.util.List;

public class TableCardsAndPotsView extends LinearLayout {
    /**
     * A card's index in this list is its board position.
     */
    private final List<CardView> cards = new ArrayList<>();
    /**
     * Runs parallel to cards: the same index means the same board position.
     */
    private final List<CardView> cardsTwice = new ArrayList<>();
    private PokerTextView totalPot;
    protected View totalPotContainer;
    private ViewGroup chipsPotContainer;


    public TableCardsAndPotsView(Context context) {
        super(context);
        initializeViews(context);
        // A view built in code is not inflated from XML, so onFinishInflate is called here to fill
        // the card lists; the other constructors leave that call to the inflater.
        onFinishInflate();
    }

    public TableCardsAndPotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public TableCardsAndPotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    protected void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.table_cards_layout, this);
    }

    public void resetData() {
        resetCards();
        // These lines throw NullPointerException unless setChipsPotContainer and setTotalPot were
        // called first.
        chipsPotContainer.setVisibility(INVISIBLE);
        chipsPotContainer.removeAllViews();
        totalPot.setText("0");
        totalPotContainer.setVisibility(INVISIBLE);
    }

    private void resetCards() {
        for (CardView card : cards) {
            card.resetData();
            // Main slots keep their layout space by being INVISIBLE, while second-run slots are
            // removed from the layout with GONE.
            card.setVisibility(INVISIBLE);
        }
        for (CardView card : cardsTwice) {
            card.resetData();
            card.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        populateCardsList();
    }

    public void setTotalPot(View totalPotContainer) {
        this.totalPotContainer = totalPotContainer;
        // Keeps the text view inside the container, which setPot and the other setTotalPot
        // overload write to.
        totalPot = totalPotContainer.findViewById(R.id.tableTotalPot);
    }

    public void setChipsPotContainer(ViewGroup chipsPotContainer) {
        this.chipsPotContainer = chipsPotContainer;
    }

    private void populateCardsList() {
        cards.add((CardView) findViewById(R.id.tableCard1));
        cards.add((CardView) findViewById(R.id.tableCard2));
        cards.add((CardView) findViewById(R.id.tableCard3));
        cards.add((CardView) findViewById(R.id.tableCard4));
        cards.add((CardView) findViewById(R.id.tableCard5));

        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice1));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice2));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice3));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice4));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice5));
    }

    public void setCards(List<CardData> publicCards, List<CardData> publicCardsR2T1,
                         List<CardData> publicCardsR2T2) {
        setCards(publicCards, publicCardsR2T1, publicCardsR2T2, false);
    }

    public void setCards(List<CardData> publicCards, List<CardData> publicCardsR2T1,
                         List<CardData> publicCardsR2T2, boolean isLocalInitiated) {
        // One counter is shared by the public cards and the first run, so the first run continues
        // in the main slots right after the public cards.
        int cardsShownCount = 0;

        // If the public cards and one run together hold more than five cards, the list lookup
        // throws IndexOutOfBoundsException.
        if (publicCards != null) {
            for (int i = 0; i < publicCards.size(); i++, cardsShownCount++) {
                CardData cardData = publicCards.get(i);
                cards.get(cardsShownCount).setCardDrawable("card_table_type",
                        cardData, getPublicCardConfig(), isLocalInitiated);
            }
        }

        // second run cards go into the slots after the public cards
        int cardsTwiceShownCount = cardsShownCount;

        final CardConfig r2t = new CardConfig();
        r2t.setR2tSmallerCards(true);

        if (publicCardsR2T1 != null) {
            for (int i = 0; i < publicCardsR2T1.size(); i++, cardsShownCount++) {
                CardData cardData = publicCardsR2T1.get(i);
                // Each first-run card goes into a main slot, and the second-run slot at the same
                // index is set INVISIBLE; with 3 public cards and 2 cards per run, the first run
                // fills main slots 3 and 4.
                cardsTwice.get(cardsShownCount).setVisibility(INVISIBLE);
                cards.get(cardsShownCount).setCardDrawable("card_table_type",
                        cardData, r2t, isLocalInitiated);
            }
        }

        if (publicCardsR2T2 != null) {
            // The second run starts at the index where the first run started, so in the same
            // example it fills second-run slots 3 and 4.
            for (int i = 0; i < publicCardsR2T2.size(); i++, cardsTwiceShownCount++) {
                CardData cardData = publicCardsR2T2.get(i);
                cardsTwice.get(cardsTwiceShownCount).setCardDrawable("card_table_type",
                        cardData, r2t, isLocalInitiated);
            }
        }
    }

    @Nullable
    protected CardConfig getPublicCardConfig() {
        return null;
    }

    public void parseTableInformationData(TableData tableData, TableInformationData tableInformationData) {
        setPot(tableData, tableInformationData.getPotDetail());
        // The total-pot container is shown only when the total pot is positive.
        setTotalPot(tableData, tableData.getTotalPot() > 0);
        setCards(tableInformationData.getPublicCards(),
                tableInformationData.getCommunityCardsR2T1(),
                tableInformationData.getCommunityCardsR2T2());
    }

    /**
     * Writes every server card from slot 0 onward with the given config, replacing what was there;
     * the second-run slots are not touched.
     */
    public void addSharedCards(GameStatusChangedData gameStatusChangedData, int handId, CardConfig r2t) {
        List<CardData> cardsFromServer = gameStatusChangedData.getAllCardsList();

        if (cardsFromServer == null) {
            return;
        }

        // An index error from more than five cards is thrown again with the hand id and both card
        // lists in its message.
        try {
            for (int i = 0; i < gameStatusChangedData.getAllCardsList().size(); i++) {
                CardData cardData = gameStatusChangedData.getAllCardsList().get(i);
                CardView card = cards.get(i);
                card.setCardDrawable("card_table_type", cardData, r2t, true);
            }
        } catch (IndexOutOfBoundsException ex) {
            final String errorMessage = "HandId: " + handId
                    + "; cardsFromServer: " + cardsFromServer.toString()
                    + " ; alreadyAddedCards: " + cards.toString();
            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    public void setPot(TableData tableData, List<PotDetailData> potDetailData) {
        // The chip views are rebuilt on every call, so repeated updates do not pile up.
        chipsPotContainer.removeAllViews();
        if (potDetailData != null) {
            boolean isPotVisible = false;

            for (PotDetailData potDetailData1 : potDetailData) {
                long potValue = potDetailData1.getAmount();

                if (tableData.isShowPotWithRakeAmount()) {
                    // With the rake option on, the amount including rake is shown instead of the
                    // amount.
                    potValue = potDetailData1.getAmountIncludingRake();
                }

                String potValueString = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(potValue,
                        tableData.getTableSummariesData().getBlind(), getContext());

                // Pots of zero are still added, but as GONE views.
                addPot(potValueString, potValue > 0);

                // the pot container is shown as soon as there is at least one pot
                isPotVisible = true;
            }

            // Any non-empty list shows the container, even if every pot is zero and its chip view
            // is hidden; the total text then comes from calculatePot, not from the listed amounts.
            if (isPotVisible) {
                chipsPotContainer.setVisibility(VISIBLE);
                String potValues = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.calculatePot(),
                        tableData.getTableSummariesData().getBlind(), getContext());
                totalPot.setText(potValues);
            } else { //dont show the pot container if there are no pots
                chipsPotContainer.setVisibility(INVISIBLE);
            }
        } else {
            // A null list hides the container but leaves the total-pot text unchanged.
            chipsPotContainer.setVisibility(INVISIBLE);
        }
    }

    private void addPot(String potValue, boolean isVisible) {
        ChipsView chipsView = new ChipsView(getContext());
        chipsView.setBalance(potValue);
        chipsView.setPadding(0, 4, 0, 0);
        chipsView.setVisibility(isVisible ? VISIBLE : GONE);
        chipsPotContainer.addView(chipsView);
    }

    public void setTotalPot(TableData tableData, boolean isVisible) {
        final String totalPotValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.getTotalPot(),
                tableData.getTableSummariesData().getBlind(), getContext());
        totalPot.setText(totalPotValue);
        // Hiding uses INVISIBLE, so the container keeps its layout space.
        int visibility = isVisible ? VISIBLE : INVISIBLE;
        totalPotContainer.setVisibility(visibility);
    }

    public ViewGroup getChipsPotContainer() {
        return chipsPotContainer;
    }
}
