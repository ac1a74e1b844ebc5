/*
 * Declares, as a deprecated Callback, one method for each table event a listener can receive. The
 * events cover hand start and end, winners, blinds and bids, seating and status changes, pots and
 * cards, tournament results, balances, the recent-tables bar and closing the table. Most methods
 * take the current TableData as their first argument, so an implementer can redraw from one table
 * snapshot together with the data object for that event. No order of calls is set here, so an
 * implementer must cope with whatever sequence the caller uses.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public interface TableCallback extends Callback {
    /**
     * The spectate flag comes as its own argument, next to the table snapshot and the seat
     * position of the player.
     */
    void handStart(TableData tableData, int playerPosition, boolean isSpectateMode);

    void handEnd(TableData tableData, CustomizedSettingsData userSettings, int winnerPosition, boolean isSpectateMode);

    void askShowCard(TableData tableData, CustomizedSettingsData itemsSettings);

    /**
     * The three winnerBy methods share one signature, TableData plus WinnerData, so one
     * implementation can send all three to a shared handler that differs only in the cause.
     */
    void winnerByStrongestHand(TableData tableData, WinnerData winnerData);

    void winnerBySplit(TableData tableData, WinnerData winnerData);

    void winnerByFold(TableData tableData, WinnerData winnerData);

    /**
     * Takes a long timeout and the table size instead of TableData, so a pause can be handled
     * without a table snapshot.
     */
    void gamePause(long timeOut, int tableSize, boolean showGuiHand);

    /**
     * isDroppedPlayerMe tells the listener whether the drop-out concerns the local player or
     * someone else.
     */
    void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResultData, CurrencyData
            currencyData, boolean isDroppedPlayerMe);

    void onRingSummaryChanged(RingSummariesData ringSummaries, boolean hidden);

    void onWaitingPlayerSeated(int playerSeated);

    void dealer(int dealerSeatNumber);

    void updatePlayerMoneyOnTheTable(TableData tableData, int tableSize, long currentRaiseAmount);

    void sendCardHidden(List<CardData> playerCardsData, int position, CardConfig cards, boolean
            isSpectateMode);

    void potResult(TableData tableData, PotData potResult, CardConfig cards);

    void rockPlayer(TableData tableData);

    void revealCard(RevealCardData revealCard, CardConfig cards);

    /**
     * serverHttp arrives with the avatar data, as it also does for tournamentInfo and the seat,
     * status, information and leave methods below.
     */
    void updateAvatarImage(AvatarUploadData avatarData, String serverHttp);

    /**
     * The last table id and the sound and GIF-animation flags come with the profile data rather
     * than from a separate settings call.
     */
    void updateMemberProfile(MemberProfileMessageData memberProfileMessageData, String lastTableId,
                             boolean sound, boolean animationGif);

    void handStrengthChanged(HandStrengthData handStrengthData);

    void moveToPot(TableData tableData);

    void cardDiscard(CardDiscardData cardDiscardData);

    void splitPot(TableData tableData);

    void communityCards(CommunityCardsData communityCardsData);

    void secondHandStrengthChanged(HandStrengthData handStrengthData);

    void tournamentInfo(TableData tableData, int tableSize, CardConfig cards, String serverHttp);

    /**
     * bidSmallBlind through bidCall are ten methods with the same signature, TableData plus
     * PlayerBidActionData, one for each kind of bid.
     */
    void bidSmallBlind(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidBigBlind(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidAnte(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidStraddle(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidRaise(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidRock(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidBet(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidCheck(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidCall(TableData tableData, PlayerBidActionData playerBidActionData);

    void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData);

    /**
     * Receives both the PlayerData that the status change concerns and currentPlayer as separate
     * arguments, along with server settings and card config.
     */
    void playerStatus(TableData tableData, PlayerData playerData, PlayerStatusData playerStatusData,
                      PlayerData currentPlayer, CardConfig cards, SettingsData itemsSettings, String serverHttp);

    void playerTakeSeat(TableData tableData, PlayerData playerData, PlayerBalanceData playerBalanceData,
                        boolean isBuyAllowed, boolean hideCheckBox, int tableSize,
                        CardConfig cards, String serverHttp);

    /**
     * Gets both SettingsData and CustomizedSettingsData, two separate types that arrive together
     * in this one call.
     */
    void tableInformation(TableData tableData, PlayerData playerData, PlayerBalanceData playerBalanceData,
                          boolean isCurrentPlayerSeated, CardConfig cards, SettingsData itemsSettings,
                          String serverHttp, CustomizedSettingsData userSettings);

    /**
     * Unlike playerTakeSeat, this gets no balance data but does get whether the current player is
     * seated.
     */
    void playerLeave(TableData tableData, PlayerData playerData, int tableSize,
                     boolean isCurrentPlayerSeated, CardConfig cards, SettingsData itemsSettings, String serverHttp);

    void askPlayerReBuy(TableData tableData, PlayerBalanceData playerBalanceData, boolean rettingOutOfRing);

    void updateTableInfoData(TableData tableData);

    void gameStatusChanged(TableData tableData, CustomizedSettingsData itemsSettings, GameStatusChangedData gameStatus);

    /**
     * Takes a seat position and a screen-size flag rather than PlayerBidActionData, unlike the bid
     * methods above.
     */
    void fold(TableData tableData, int position, boolean isSmallScreen);

    void playerTurnChange(TableData tableData, CustomizedSettingsData itemsSettings, boolean isPauseScreen);

    void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData);

    void dealerTipStatus(String url);

    void onLeftAllTables();

    void updateRecentBar(List<RecentTablesData> recentBarList);

    void updatePlayerBalance(List<PlayerBalanceData> playerBalanceData, CurrencyData currencyData);

    void askPlayerAddOn(TableData tableData);

    void askPlayerReEntry(TournamentSummaries activeTournament, CurrencyData playerCurrency);

    /**
     * possibleMultipliers is typed as ArrayList, not List, so callers must pass that concrete
     * type.
     */
    void showSpinNGoMultiplier(int multiplier, ArrayList<Integer> possibleMultipliers);

    /**
     * closeTable and onLeftAllTables take no arguments, so the listener must act from state it
     * already holds.
     */
    void closeTable();
}
