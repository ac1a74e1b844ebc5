/*
 * Drives the Play Now lobby card. It turns the list of table summaries and the user's current
 * filters into one offer: a game type, a table size and a buy-in. It then shows that offer on the
 * card and feeds the option lists to the filter popup. Filters that no longer match any table are
 * reset to the first sorted option, and the card is rebuilt. Orientation subclasses supply the
 * popup and decide how each card click opens it.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.res.Resources;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Clicks on the three filter cards and the play button all come back to this controller through
 * onClick.
 */
abstract class PlayNowFragmentUIController extends StockUIController<Object> implements View.OnClickListener {

    private View playNowContainer;
    private PokerButton playNowButton;

    private PokerTextView gameType;
    private PokerTextView numberOfPlayersOnTable;
    private PokerTextView buyIn;
    private PokerTextView players;
    private PokerTextView blinds;
    private PokerTextView emptyTextView;

    /**
     * Package-visible and left unset here. A subclass must create it in initView before any data
     * arrives, because updatePlayNow writes to it.
     */
    PlayNowFilterDetailsPopup playNowFilterDetailsPopup;

    public PlayNowFragmentUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void initView(View view) {
        // The empty-state text and the card container are swapped by updateData. Both must be
        // found before the first update.
        emptyTextView = view.findViewById(R.id.play_now_no_tables);
        setupPlayNow(view.findViewById(R.id.play_now_container));
    }

    private void setupPlayNow(View playNowContainer) {
        this.playNowContainer = playNowContainer;
        this.playNowContainer.findViewById(R.id.play_now_card_game_type).setOnClickListener(this);
        this.playNowContainer.findViewById(R.id.play_now_card_buy_in).setOnClickListener(this);
        this.playNowContainer.findViewById(R.id.play_now_card_num_of_players).setOnClickListener(this);

        this.playNowButton = this.playNowContainer.findViewById(R.id.play_now_button);
        this.playNowButton.setOnClickListener(this);

        this.gameType = this.playNowContainer.findViewById(R.id.play_now_game_type_value);
        this.buyIn = this.playNowContainer.findViewById(R.id.play_now_buy_in);
        this.blinds = this.playNowContainer.findViewById(R.id.play_now_blinds);
        this.players = this.playNowContainer.findViewById(R.id.play_now_players);
        this.numberOfPlayersOnTable = this.playNowContainer.findViewById(R.id.play_now_number_of_players);
    }

    /**
     * Writes the chosen filters into the card's text views and hands each sorted option list, with
     * its current choice, to the popup. It is called only once updateData has made sure every
     * filter matches an available option.
     */
    private void updatePlayNow(List<GameType> gameTypes, List<BuyIn> buyIns, List<NumberOfPlayer> numberOfPlayers, PlayNowFilters playNowFilters, CurrencyData currencyData) {
        String currentNumberOfPlayers = String.valueOf(playNowFilters.getNumberOfPlayer().getNumberOfPlayer());

        Resources resources = blinds.getContext().getResources();
        // The buy-in string is built once and used twice: in the buy-in field and in the
        // take-a-seat button label.
        String currentBuyIn = currencyData.getUserFriendlyValue(playNowFilters.getBuyIn().getBuyIn(), true);
        gameType.setText(PokerUtil.getPlayNowVariantTitle(playNowFilters.getGameType().getVariant(),
                playNowFilters.getGameType().isHiLo()));
        buyIn.setText(currentBuyIn);
        blinds.setText(resources.getString(R.string.buy_in_value_play_now,
                currencyData.getUserFriendlyValue(playNowFilters.getBuyIn().getBlindLow()),
                currencyData.getUserFriendlyValue(playNowFilters.getBuyIn().getBlindHigh())));
        players.setText(resources.getString(R.string.buy_in_value_2_play_now, playNowFilters.getBuyIn().getPlayers()));
        numberOfPlayersOnTable.setText(resources.getString(R.string.number_of_players_value_play_now, currentNumberOfPlayers));
        playNowButton.setText(resources.getString(R.string.take_a_seat_play_now, currentBuyIn));
        playNowFilterDetailsPopup.setBuyInData(buyIns, playNowFilters.getBuyIn());
        playNowFilterDetailsPopup.setGameTypeData(gameTypes, playNowFilters.getGameType());
        playNowFilterDetailsPopup.setPlayersData(numberOfPlayers, playNowFilters.getNumberOfPlayer());
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through with no action.
        switch (v.getId()) {
            case R.id.play_now_card_game_type:
                onGameTypeCardClick(v);
                break;
            case R.id.play_now_card_buy_in:
                onBuyInCardClick(v);
                break;
            case R.id.play_now_card_num_of_players:
                onNumOfPlayersClickClick(v);
                break;
            case R.id.play_now_button:
                onPlayButtonClick();
                break;
        }
    }

    /**
     * Each subclass decides where and how the matching popup list opens. The clicked card is
     * passed in, but the portrait subclass anchors to its own container instead.
     */
    protected abstract void onGameTypeCardClick(View v);

    protected abstract void onBuyInCardClick(View v);

    protected abstract void onNumOfPlayersClickClick(View v);


    /**
     * The join request is created without arguments, so it does not carry the filter values shown
     * on the card.
     */
    private void onPlayButtonClick() {
        stockActivity.sendLocalMessage(LocalJoinPlayNowTableRequest.create());
    }

    /**
     * Does nothing. Play Now data arrives only through the three-argument overload below.
     */
    @Override
    public void updateData(Object data) {

    }

    /**
     * Collects the distinct options that the current filters allow, in three narrowing levels: all
     * game types, then the table sizes for the chosen game type, then the buy-ins for that game
     * type and size. The card is shown only when there are summaries and the filters are set;
     * otherwise the empty text replaces it.
     */
    public void updateData(List<TableSummariesData<?>> ringSummaries, PlayNowFilters filters, CurrencyData currencyData) {
        if (!ringSummaries.isEmpty() && filters.isSet()) {
            AndroidUtil.showView(playNowContainer);
            AndroidUtil.hideView(emptyTextView);

            Set<GameType> gameTypes = new HashSet<>();
            Set<NumberOfPlayer> numberOfPlayerSet = new HashSet<>();
            Set<BuyIn> buyInSet = new HashSet<>();

            for (TableSummariesData<?> ringSummary : ringSummaries) {
                // Every summary in the list must be a RingSummariesData, or this cast throws
                // ClassCastException.
                RingSummariesData ringSummariesData = (RingSummariesData) ringSummary;
                gameTypes.add(new GameType(ringSummariesData.getVariant(), ringSummariesData.isHiLo()));
                // Table sizes are collected only from tables whose variant and hi-lo flag both
                // match the current game type.
                if (ringSummariesData.getVariant() == filters.getGameType().getVariant()
                        && ringSummariesData.isHiLo() == filters.getGameType().isHiLo()) {
                    numberOfPlayerSet.add(new NumberOfPlayer(ringSummariesData.getMaxPlayers()));
                    // Buy-ins are collected only from tables that also have exactly the filtered
                    // maximum player count.
                    if (ringSummariesData.getMaxPlayers() == filters.getNumberOfPlayer().getNumberOfPlayer()) {
                        long smallBlind = ringSummariesData.getBlind();
                        long bigBlind = ringSummariesData.calculateBigBlind();
                        long buyIn = ringSummariesData.calculateDefaultBuyIn();
                        buyInSet.add(new BuyIn(buyIn, currencyData, smallBlind, bigBlind, ringSummariesData.getPlayerCount()));
                    }
                }
            }

            // The sets drop duplicate options. Sorting them puts the options in each model's
            // natural order, which fixes which one index 0 picks as a fallback.
            List<GameType> gameTypeList = new ArrayList<>(gameTypes);
            List<BuyIn> buyInList = new ArrayList<>(buyInSet);
            List<NumberOfPlayer> numberOfPlayerList = new ArrayList<>(numberOfPlayerSet);

            Collections.sort(gameTypeList);
            Collections.sort(buyInList);
            Collections.sort(numberOfPlayerList);

            // Fall back to the first available option when the current filter matches no table, then rebuild
            if (numberOfPlayerList.isEmpty()) {
                // No table matches the current game type, so it switches to the first game type
                // and runs the whole collection again. gameTypeList cannot be empty here, because
                // each summary adds a game type.
                filters.setGameType(gameTypeList.get(0));
                updateData(ringSummaries, filters, currencyData);
            } else {
                // The game type matches but the chosen size does not. The first size is taken from
                // those tables and collection is redone, so buy-ins are rebuilt for the new size.
                if (!numberOfPlayerList.contains(filters.getNumberOfPlayer())) {
                    filters.setNumberOfPlayer(numberOfPlayerList.get(0));
                    updateData(ringSummaries, filters, currencyData);
                } else {
                    // Only the buy-in is stale. Collection is not redone, because the game type
                    // and size lists do not depend on it.
                    if (!buyInList.contains(filters.getBuyIn())) {
                        filters.setBuyIn(buyInList.get(0));
                    }
                    updatePlayNow(gameTypeList, buyInList, numberOfPlayerList, filters, currencyData);
                }
            }
        } else {
            AndroidUtil.hideView(playNowContainer);
            AndroidUtil.showView(emptyTextView);
        }
    }
}
