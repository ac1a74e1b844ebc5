/*
 * Applies each table message from the server to the per-table state held in PokerData, then calls
 * the table screen's TableCallback. State such as stacks, bids, cards, pots, dealer flags and the
 * highest bet is updated for every open table. The callback is called only when the message's
 * table is the active one. The rock and triple-draw sub-controllers share the same PokerData, so
 * their writes show up in the same TableData objects. The code keeps a per-hand cycle: hand start
 * resets the hand's state, each bid raises the highest bet, and each status change moves that
 * round's bids into the totals and resets the highest bet.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCreateNotificationRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

/**
 * Turns the table's server messages into TableCallback calls for the active table, and keeps the
 * TableData of every open table current (bids, pots, cards, dealer, statuses) for the events that
 * PokerDataController does not store. It must follow PokerDataController in the chain.
 */
public class TableController extends DefaultController<TableCallback> {

    /**
     * Shared store that every handler reads and writes. Its active table id decides whether a
     * message reaches the callback.
     */
    private final PokerData pokerData;
    /**
     * Built over the same PokerData in the constructor, so the state it writes is what this class
     * later dispatches.
     */
    private final RockSubController rockSubController;
    private final TripleDrawSubController tripleDrawSubController;
    /**
     * Used only to raise a notification when it is my turn and no table screen took the callback.
     */
    private final LocalRequestHandler localRequestHandler;

    public TableController(PokerData pokerData, LocalRequestHandler localRequestHandler) {
        this.pokerData = pokerData;
        this.localRequestHandler = localRequestHandler;
        this.rockSubController = new RockSubController(pokerData);
        this.tripleDrawSubController = new TripleDrawSubController(pokerData);
    }

    //region Table and seats
    @Override
    protected void handleTableInfo(TableInformationData data) {
        // No state is written here; for a table that is open but not active the message is simply
        // dropped.
        TableData tableData = pokerData.getTableData(data.getId());
        if (tableData == null || !isTableActive(data.getId())) {
            return;
        }
        PlayerData myData = tableData.getMyData();
        // Cash balance in the table's own currency, looked up by the currency id.
        PlayerBalanceData balance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        dispatchData(callback -> callback.tableInformation(tableData, myData, balance, myData != null,
                createCardConfig(tableData), pokerData.getSettings(), getServerHttp(), pokerData.getCustomizedSettingsData()));
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || data.getPlayerData() == null || !isTableActive(data.getIdTable())) {
            return;
        }
        // getMyId returns -1 when no member profile is loaded, so this stays false in that case.
        boolean isMe = data.getIdPlayer() == getMyId();
        PlayerBalanceData balance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        int tableSize = tableData.getTableSummariesData().getMaxSeatsPerTable();
        // The first flag is set only for my own seat at a non-tournament table; the second is set
        // for anyone else's seat.
        dispatchData(callback -> callback.playerTakeSeat(tableData, data.getPlayerData(), balance,
                isMe && !tableData.isTournament(), !isMe, tableSize, createCardConfig(tableData), getServerHttp()));
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || !isTableActive(data.getIdTable())) {
            return;
        }
        PlayerData playerData = data.getPlayerData();
        // When the server sends no player data, a bare PlayerData carrying only the id is built so
        // the callback can still find the seat.
        if (playerData == null) {
            playerData = new PlayerData();
            playerData.setId(data.getIdPlayer());
        }
        // Effectively final copy so the lambda can capture it.
        PlayerData leavingPlayer = playerData;
        int tableSize = tableData.getTableSummariesData().getMaxSeatsPerTable();
        boolean isSeated = tableData.getMyData() != null;
        dispatchData(callback -> callback.playerLeave(tableData, leavingPlayer, tableSize, isSeated,
                createCardConfig(tableData), pokerData.getSettings(), getServerHttp()));
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData data) {
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (player == null || tableData == null) {
            return;
        }
        // A null status keeps the old one, but the stack is always overwritten with the message's
        // chip count.
        if (data.getPlayerStatus() != null) {
            player.setStatus(data.getPlayerStatus().getValue());
        }
        player.setMoney(data.getChips());
        // Stored state changes for every open table; only the active one is redrawn.
        if (isTableActive(data.getIdTable())) {
            PlayerData me = tableData.getMyData();
            dispatchData(callback -> callback.playerStatus(tableData, player, data, me, createCardConfig(tableData),
                    pokerData.getSettings(), getServerHttp()));
        }
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (player == null || tableData == null) {
            return;
        }
        // Chips are added to the stored stack rather than replacing it: a stack of 500 with a
        // message of 200 becomes 700, and a repeated message adds 200 again.
        player.setMoney(player.getMoney() + data.getChips());
        if (isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.playerBuyChips(tableData, data));
        }
    }

    /**
     * SM 69 BOUNTY_RING_AWARD: the winner's new stack and the bounty left, stored before
     * DealerBountyController shows them on the seat.
     */
    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        // Only state is written here, with no callback: the stack is set absolutely and the
        // table's ring bounty is replaced.
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        if (player != null) {
            player.setMoney(data.getPlayerMoney());
            pokerData.getTableData(data.getTableId()).getTableInformation().setRingBounty(data.getBountyPot());
        }
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        // The message itself is not passed on; the callback gets the full balance list and default
        // currency from PokerData.
        dispatchData(callback -> callback.updatePlayerBalance(pokerData.getPlayerBalanceList(), pokerData.getDefaultCurrency()));
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        TableData activeTable = pokerData.getActiveTable();
        // Falls back to an empty string when there is no active table or it has no table
        // information.
        String lastTableId = activeTable != null && activeTable.getTableInformation() != null
                ? String.valueOf(activeTable.getTableInformation().getId()) : "";
        dispatchData(callback -> callback.updateMemberProfile(data, lastTableId, true, true));
    }
    //endregion

    //region Hand flow
    @Override
    protected void handleHandStart(HandStartData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        TableInformationData information = tableData.getTableInformation();
        // Must run before setHandNumber, or both fields would hold the new hand's number.
        information.setPreviousHandNumber(information.getHandNumber());
        information.setHandNumber(data.getIdHand());
        // Clears the board, pots and highest bet so nothing from the last hand carries into this
        // one.
        information.setPublicCards(null);
        information.setPotDetail(null);
        information.setHighestBet(0);
        information.setRingBounty(data.getRingBounty());
        information.setJackPotPrize(data.getJackPotPrize());
        tableData.setStraddleOnForTable(data.isStraddle());
        // A fresh turn object replaces last hand's, so the show-card flag and my id set on it
        // later start out clean.
        tableData.setPlayerTurnChangeData(new PlayerTurnChangeData());
        tableData.setRabbitHuntingActive(false);
        // Cards replaced in the last triple-draw hand are cleared for every seat.
        tripleDrawSubController.clearCardsReplacedForAllPlayers(tableData);
        if (information.getPlayers() != null) {
            // Seats in the list may be null and are skipped.
            for (PlayerData player : information.getPlayers()) {
                if (player != null) {
                    player.handStart();
                }
            }
        }
        if (isTableActive(data.getIdTable())) {
            PlayerData myData = tableData.getMyData();
            // With no seat of mine, -1 is passed as the position and the last argument marks me as
            // a spectator.
            int myPosition = myData != null ? myData.getRank() : -1;
            dispatchData(callback -> callback.handStart(tableData, myPosition, myData == null));
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || !isTableActive(data.getIdTable())) {
            return;
        }
        PlayerTurnChangeData turn = tableData.getPlayerTurnChangeData();
        // The winner id is the player from the last turn stored for this hand, or NO_PLAYER_ID
        // when no turn object exists.
        int winnerId = turn != null ? turn.getIdPlayer() : PlayerTurnChangeData.NO_PLAYER_ID;
        dispatchData(callback -> callback.handEnd(tableData, pokerData.getCustomizedSettingsData(), winnerId, tableData.getMyData() == null));
    }

    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        TableInformationData information = tableData.getTableInformation();
        // A null status keeps the old value, and a null card list keeps the board as it was.
        if (data.getGameStatus() != null) {
            information.setStatus(data.getGameStatus().getValue());
        }
        if (data.getAllCardsList() != null) {
            information.setPublicCards(data.getAllCardsList());
        }
        // A new betting round starts at a highest bet of zero.
        information.setHighestBet(0);
        if (information.getPlayers() != null) {
            for (PlayerData player : information.getPlayers()) {
                if (player != null) {
                    // Moves this round's bid into the hand total and clears it. For example, a
                    // total of 100 with a bid of 40 becomes a total of 140 and a bid of 0.
                    player.setMoneyBidTotal(player.getMoneyBidTotal() + player.getMoneyBid());
                    player.setMoneyBid(0);
                    player.setAlreadyPlayedInThisRound(false);
                }
            }
        }
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.gameStatusChanged(tableData, pokerData.getCustomizedSettingsData(), data));
        }
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        // Recorded for every open table, so a table switched to later shows whose turn it is.
        tableData.getTableInformation().setCurrentPlayerTurn(data.getIdPlayer());
        // The id is written on the table's stored turn object, not on the incoming message.
        tableData.getPlayerTurnChangeData().setMyId(getMyId());
        PlayerData player = tableData.getPlayer(data.getIdPlayer());
        if (player != null) {
            // Starts the turn clock now and clears any time-bank start from an earlier turn.
            player.setPlayerTurnStarted(System.currentTimeMillis());
            player.setTimeBankStarted(0);
        }
        // For an inactive table no dispatch is tried, so shown stays false and my turn still
        // yields a notification.
        boolean shown = isTableActive(data.getIdTable())
                && dispatchData(callback -> callback.playerTurnChange(tableData, pokerData.getCustomizedSettingsData(), false));
        // My turn that no table screen showed (the app is in the background) becomes a notification.
        if (!shown && data.getIdPlayer() == getMyId()) {
            // The notification carries the table id with the table's name and type from its
            // summaries.
            localRequestHandler.handleRequest(LocalCreateNotificationRequest.playerTurnChange(data.getIdTable(),
                    tableData.getTableSummariesData().getName(), tableData.getTableSummariesData().getType()));
        }
    }

    @Override
    protected void handleCommunityCards(CommunityCardsData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        // Only a non-null card list replaces the stored board.
        if (data.getCardsShared() != null) {
            tableData.getTableInformation().setPublicCards(data.getCardsShared());
        }
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.communityCards(data));
        }
    }

    @Override
    protected void handleRevealCard(RevealCardData data) {
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (player == null || tableData == null) {
            return;
        }
        // The revealed cards replace whatever cards were stored for that player.
        player.setCardDatas(data.getCardDataList());
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.revealCard(data, createCardConfig(tableData)));
        }
    }

    @Override
    protected void handlePotResultResponse(PotData data) {
        // Pot results change no stored state and reach only the active table.
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null || !isTableActive(data.getTableId())) {
            return;
        }
        dispatchData(callback -> callback.potResult(tableData, data, createCardConfig(tableData)));
    }

    @Override
    protected void handleRockPlayer(RockPlayerData data) {
        // The sub-controller writes its state first, for every table, so the callback reads the
        // updated data.
        rockSubController.handleRockPlayer(data);
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null && isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.rockPlayer(tableData));
        }
    }

    @Override
    protected void handlePotDonation(PotDonationData data) {
        // Handled by the rock sub-controller alone, with no callback from here.
        rockSubController.handlePotDonation(data);
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
        // Handled by the triple-draw sub-controller alone, with no callback from here.
        tripleDrawSubController.handleReplaceCardsOver(data);
    }
    //endregion

    //region Bids
    @Override
    protected void handleFold(PlayerBidActionData data) {
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (player == null || tableData == null) {
            return;
        }
        // A folded player is also marked as having acted in this round.
        player.setHasFold(true);
        player.setAlreadyPlayedInThisRound(true);
        if (isTableActive(data.getTableId())) {
            // Tables with more than 6 seats count as small-screen layouts: 9 seats gives true, 6
            // gives false.
            boolean isSmallScreen = tableData.getTableSummariesData().getMaxSeatsPerTable() > 6;
            dispatchData(callback -> callback.fold(tableData, data.getPlayerId(), isSmallScreen));
        }
    }

    @Override
    protected void handleBidCheck(PlayerBidActionData data) {
        // State is applied before the dispatch, so the callback always sees the new bid, stack and
        // highest bet.
        applyBid(data);
        dispatchBid(data, TableCallback::bidCheck);
    }

    @Override
    protected void handleBidBet(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidBet);
    }

    @Override
    protected void handleBidCall(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidCall);
    }

    @Override
    protected void handleBidRaise(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidRaise);
    }

    @Override
    protected void handleBidAllIn(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidAllIn);
    }

    @Override
    protected void handleBidRock(PlayerBidActionData data) {
        // The rock sub-controller updates the player, but the highest bet is still raised here.
        rockSubController.handleBidRock(data);
        updateHighestBet(data);
        dispatchBid(data, TableCallback::bidRock);
    }

    @Override
    protected void handleBidStraddle(PlayerBidActionData data) {
        applyBid(data);
        // The straddle flag is set after applyBid has stored the bid itself.
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        if (player != null) {
            player.setPostedStraddle(true);
        }
        dispatchBid(data, TableCallback::bidStraddle);
    }

    /**
     * SM 11 BID_ANTE.
     */
    @Override
    protected void handleBidAnte(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidAnte);
    }

    /**
     * SM 12 BID_SMALL_BLIND.
     */
    @Override
    protected void handleBidSmallBlind(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidSmallBlind);
    }

    /**
     * SM 13 BID_BIG_BLIND.
     */
    @Override
    protected void handleBidBigBlind(PlayerBidActionData data) {
        applyBid(data);
        dispatchBid(data, TableCallback::bidBigBlind);
    }

    /**
     * Stores the bid for any open table. If the player is unknown, the highest bet is left
     * untouched too.
     */
    private void applyBid(PlayerBidActionData data) {
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        if (player == null) {
            return;
        }
        // Both the bid and the stack are set to the server's values rather than adjusted.
        player.setMoneyBid(data.getMoneyBet());
        player.setMoney(data.getPlayerBalance());
        player.setAlreadyPlayedInThisRound(true);
        updateHighestBet(data);
    }

    /**
     * Only ever raises the table's highest bet: with 50 stored, a bet of 100 sets it to 100, and a
     * later bet of 30 leaves 100. It is reset to 0 at hand start and on each status change.
     */
    private void updateHighestBet(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null && tableData.getTableInformation() != null
                && data.getMoneyBet() > tableData.getTableInformation().getHighestBet()) {
            tableData.getTableInformation().setHighestBet(data.getMoneyBet());
        }
    }

    /**
     * Shared by all bid handlers. State is already applied by now, so this gate only decides
     * whether the screen is told.
     */
    private void dispatchBid(PlayerBidActionData data, BidFunction function) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null || !isTableActive(data.getTableId())) {
            return;
        }
        dispatchData(callback -> function.call(callback, tableData, data));
    }

    /**
     * Matches the TableCallback bid methods that take the table and the bid, so method references
     * such as TableCallback::bidCheck can be passed.
     */
    private interface BidFunction {
        void call(TableCallback callback, TableData tableData, PlayerBidActionData data);
    }
    //endregion

    //region Dealer, cards, pots and winners

    /**
     * SM 20 DEALER.
     */
    @Override
    protected void handleDealer(DealerData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null) {
                    // Clears the flag on every other seat; if no seat has the id, no seat is
                    // marked as dealer.
                    player.setDealer(player.getId() == data.getIdPlayer());
                }
            }
        }
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.dealer(data.getIdPlayer()));
        }
    }

    /**
     * SM 22 SEND_CARD_HIDDEN and SM 23 SEND_ALL_CARDS_TO_PLAYER.
     */
    @Override
    protected void handleSendCardHidden(SendCardHiddenData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        if (tableData == null || player == null) {
            return;
        }
        // The dealt cards replace the player's stored cards even when the table is not active.
        player.setCardDatas(data.getCardList());
        if (isTableActive(data.getIdTable())) {
            // The last argument tells the screen whether the cards are mine.
            dispatchData(callback -> callback.sendCardHidden(data.getCardList(), data.getIdPlayer(),
                    createCardConfig(tableData), data.getIdPlayer() == getMyId()));
        }
    }

    /**
     * SM 25 CARD_DISCARD.
     */
    @Override
    protected void handleCardDiscard(CardDiscardData data) {
        // Discards change no stored state here.
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.cardDiscard(data));
        }
    }

    /**
     * SM 26 RETURN_BACK_MONEY.
     */
    @Override
    protected void handleReturnBackMoney(ReturnBackMoneyData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        if (tableData == null || player == null) {
            return;
        }
        player.setMoney(data.getPlayerBalance());
        // The returned amount comes off this round's bid, clamped at zero: a bid of 100 with 30
        // returned leaves 70, and 150 returned leaves 0.
        player.setMoneyBid(Math.max(player.getMoneyBid() - data.getReturnedMoney(), 0));
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.returnBackMoney(tableData, data));
        }
    }

    /**
     * SM 27 MOVE_TO_POT.
     */
    @Override
    protected void handleMoveToPot(MoveToPotData data) {
        // Shares applyPots with the split handler; only the callback differs.
        applyPots(data, TableCallback::moveToPot);
    }

    /**
     * SM 80 POT_SPLIT.
     */
    @Override
    protected void handlePotSplit(MoveToPotData data) {
        applyPots(data, TableCallback::splitPot);
    }

    private void applyPots(MoveToPotData data, PotFunction function) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        // The pot list is replaced as a whole; hand start clears it.
        tableData.getTableInformation().setPotDetail(data.getPots());
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> function.call(callback, tableData));
        }
    }

    /**
     * Same idea as BidFunction, for pot callbacks that take only the table.
     */
    private interface PotFunction {
        void call(TableCallback callback, TableData tableData);
    }

    /**
     * SM 31 WINNER_BY_FOLD, 32 WINNER_BY_STRONGEST_HAND, 33 WINNER_BY_SPLIT.
     */
    @Override
    protected void handleWinner(int responseType, WinnerData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        if (tableData == null) {
            return;
        }
        // The winner's balance is stored for any open table before the active-table gate.
        if (player != null) {
            player.setMoney(data.getBalance());
        }
        if (!isTableActive(data.getIdTable())) {
            return;
        }
        switch (responseType) {
            case ServerMessageResponseType.WINNER_BY_FOLD:
                dispatchData(callback -> callback.winnerByFold(tableData, data));
                break;
            case ServerMessageResponseType.WINNER_BY_SPLIT:
                dispatchData(callback -> callback.winnerBySplit(tableData, data));
                break;
            // Covers WINNER_BY_STRONGEST_HAND and any other type passed in.
            default:
                dispatchData(callback -> callback.winnerByStrongestHand(tableData, data));
                break;
        }
    }

    /**
     * SM 40 ASK_SHOW_CARD.
     */
    @Override
    protected void handleAskShowCard(AskShowCardData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // The answer window is kept on the table's stored turn object, so it survives a switch to
        // this table.
        tableData.getPlayerTurnChangeData().setShowCard(true, data.getSecondsToAnswer());
        if (isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.askShowCard(tableData, pokerData.getCustomizedSettingsData()));
        }
    }

    /**
     * SM 38 PLAYER_TURN_CARDS_RETURN_CHANGE.
     */
    @Override
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) {
        // The sub-controller updates the replace-turn state before the turn callback is sent.
        tripleDrawSubController.handlePlayerCardReplaceTurnChange(data);
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null && isTableActive(data.getTableId())) {
            // Reuses the ordinary turn-change callback to redraw the turn.
            dispatchData(callback -> callback.playerTurnChange(tableData, pokerData.getCustomizedSettingsData(), false));
        }
    }

    /**
     * SM 53 GAME_PAUSE.
     */
    @Override
    protected void handleGamePause(GamePauseData data) {
        // Only the active table is matched, by tournament id; other open tables of that tournament
        // do not get the pause time.
        TableData tableData = pokerData.getActiveTable();
        if (tableData == null || tableData.getTableInformation() == null
                || tableData.getTableInformation().getIdTournament() != data.getIdTournament()) {
            return;
        }
        tableData.getTableInformation().setPauseUntil(data.getGamePauseEndTimestamp());
        int tableSize = tableData.getTableSummariesData().getMaxSeatsPerTable();
        dispatchData(callback -> callback.gamePause(data.getGamePauseEndTimestamp(), tableSize, true));
    }

    /**
     * SM 62 DEALER_TIP_STATUS.
     */
    @Override
    protected void handleDealerTipStatus(DealerTipStatusData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // Stored for any open table; only the image URL goes to the active screen.
        tableData.setDealerTipStatusData(data);
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.dealerTipStatus(data.getImageUrl()));
        }
    }

    /**
     * SM 70 HAND_STRENGTH and SM 74 SECOND_HAND_STRENGTH.
     * (HandStrengthData.getInstance, with true for 74).
     */
    @Override
    protected void handleHandStrength(HandStrengthData data, boolean isSecondBoard) {
        // Hand strength is not stored, so a message for an inactive table is lost.
        if (!isTableActive(data.getTableId())) {
            return;
        }
        if (isSecondBoard) {
            dispatchData(callback -> callback.secondHandStrengthChanged(data));
        } else {
            dispatchData(callback -> callback.handStrengthChanged(data));
        }
    }
    //endregion

    //region Tournament
    @Override
    protected void handleTournamentEndResult(TournamentEndResultData data) {
        // Matched against the active table's tournament id, as with the pause message.
        TableData tableData = pokerData.getActiveTable();
        if (tableData == null || tableData.getTableInformation() == null
                || tableData.getTableInformation().getIdTournament() != data.getIdTournament()) {
            return;
        }
        boolean isMe = data.getIdPlayer() == getMyId();
        dispatchData(callback -> callback.playerDroppedOutOfTournament(data, tableData.getCurrencyData(), isMe));
    }

    @Override
    protected void askPlayerReBuyData(AskPlayerRebuyData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setPlayerRebuyData(data);
        // The list holds boxed Long values, so the id is cast to long first; an int would box to
        // Integer and never match.
        if (data.getPlayerIdList() == null || !data.getPlayerIdList().contains((long) getMyId())) {
            return;
        }
        PlayerBalanceData balance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        // Not gated on the active table, so the prompt shows for any open table.
        dispatchData(callback -> callback.askPlayerReBuy(tableData, balance, false));
    }

    @Override
    protected void handleAskPlayerAddOnData(AskPlayerAddOnData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        // Only an add-on offer addressed to me is dispatched, whichever table is active.
        if (tableData == null || data.getPlayerId() != getMyId()) {
            return;
        }
        dispatchData(callback -> callback.askPlayerAddOn(tableData));
    }

    /**
     * SM 64 ASK_PLAYER_RE_ENTRY.
     * ServerMessageData.getIdTournament).
     */
    @Override
    protected void handleAskPlayerReEntry(int tournamentId) {
        // Nothing is shown when no summaries are known for the tournament id.
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(tournamentId);
        if (summaries == null) {
            return;
        }
        // The currency is looked up from the id held in the summaries.
        dispatchData(callback -> callback.askPlayerReEntry(summaries, pokerData.getCurrencyForId(summaries.getCurrency())));
    }

    /**
     * SM 65 SPIN_N_GO_MULTIPLIER: the prize multiplier drawn for a Spin & Go.
     */
    @Override
    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) {
        // Sent with no table or player check.
        dispatchData(callback -> callback.showSpinNGoMultiplier(data.getMultiplier(), data.getPossibleMultipliers()));
    }
    //endregion

    /**
     * PokerDataController has dropped the table by now; with no table left the table screen
     * closes.
     */
    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        // Only when no open table ids remain does the screen learn that all tables are left.
        if (pokerData.getTableIds().isEmpty()) {
            dispatchData(TableCallback::onLeftAllTables);
        }
    }

    @Override
    protected void handleSwitchTable(int tableId) {
        // Rebuilds the screen from the stored table information through handleTableInfo, which
        // draws it only if this id is already the active one.
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        handleTableInfo(tableData.getTableInformation());
    }

    /**
     * Built fresh on each call from the table's variant, the sort type and settings, and whether
     * the table runs it twice.
     */
    private CardConfig createCardConfig(TableData tableData) {
        int variant = tableData.getVariant();
        return new CardConfig()
                .setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setShouldNotUseSideCards(PokerUtil.shouldNotUseSideCards(variant))
                .setR2tSmallerCards(tableData.getTableSummariesData().isRun2Times())
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));
    }

    /**
     * Exactly one table is active at a time, and every callback gate goes through this comparison.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * SM 1047 PLAYER_WAITING: the wait list of a ring table, which may now hold me.
     */
    @Override
    protected void handlePlayerWaiting(PlayerWaitingData data) {
        // My own wait-list entry is updated even when the table is not open here.
        if (data.getPlayerId() == getMyId()) {
            if (data.isPlayerWaiting()) {
                pokerData.addMeToWaitList(data.getTableId());
            } else {
                pokerData.removeMeFromWaitList(data.getTableId());
            }
        }
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Only ring-table summaries carry a wait list; other tables stop here.
        if (tableData == null || !(tableData.getTableSummariesData() instanceof RingSummariesData)) {
            return;
        }
        RingSummariesData summaries = (RingSummariesData) tableData.getTableSummariesData();
        // The list of names is replaced as a whole with the message's list.
        summaries.setWaitingListName(data.getPlayerNames());
        if (isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.onRingSummaryChanged(summaries, false));
        }
    }

    /**
     * Falls back to -1 when no member profile is loaded, so comparisons against my id then fail.
     */
    private int getMyId() {
        MemberProfileMessageData memberProfile = pokerData.getMemberProfile();
        return memberProfile != null ? memberProfile.getId() : -1;
    }

    /**
     * Base server address handed to callbacks that load images.
     */
    private String getServerHttp() {
        return pokerData.getServerConfigData().getServerHttp();
    }
}
