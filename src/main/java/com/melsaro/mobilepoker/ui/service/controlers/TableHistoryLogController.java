/*
 * Turns server table events into LogEvent entries for a per-table history log, and pushes them to
 * the UI when they concern the table currently shown. Most handlers look up the TableData in the
 * shared PokerData by the message's table id. They usually also resolve the acting player from
 * that table, then build a LogEvent with a subject and an optional formatted amount or card list,
 * and append it with addLoggingEvent. In every handler that logs, appending comes before any UI
 * push, so the stored log stays complete for background tables. An unknown table usually ends a
 * handler early, and an unknown player drops that player's entry.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.model.EventSubject;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * Handlers receive parsed message data and talk to TableHistoryCallback listeners in two ways:
 * single log events through logTableEvent, and whole tables through tableInformation.
 */
public class TableHistoryLogController extends DefaultController<TableHistoryCallback> {

    /**
     * Shared store queried for tables by id or by tournament, and for the id of the table
     * currently shown.
     */
    private final PokerData pokerData;
    /**
     * Used only to resolve plural string resources for the card-replacement entry.
     */
    private final Context context;

    public TableHistoryLogController(Context context, PokerData pokerData) {
        this.pokerData = pokerData;
        this.context = context;
    }

    /**
     * True only for the table whose id equals PokerData's active id at call time; every
     * logTableEvent push in this class is gated by this check.
     */
    private boolean isTableActive(int tableId) {
        return (tableId == pokerData.getActiveTableId());
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // The hand id becomes the subject text: hand 1234 yields a HAND_END entry pairing the
        // hand-number label resource with "1234".
        LogEvent logEvent = new LogEvent(LogEvent.EventType.HAND_END, new EventSubject(R.string.subject_name_hand_number, String.valueOf(data.getIdHand())));
        tableData.addLoggingEvent(logEvent);

        // Dispatches directly rather than via notifyUIIfNeeded, with the same effect of one
        // logTableEvent call.
        if (isTableActive(data.getIdTable())) {
            dispatchData(tableHistoryCallback -> tableHistoryCallback.logTableEvent(logEvent));
        }
    }

    /**
     * Tip entries need a seated player; the tipped amount is formatted through the table's
     * currency data with the flag argument true, the same formatting used for every chip amount
     * logged here.
     */
    @Override
    protected void handleTipChange(TipResponseData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getIdPlayer());
        if (player == null) {
            return;
        }

        String userFriendlyTipChangedAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmountTipped(), true);

        LogEvent logEvent = new LogEvent(LogEvent.EventType.TIP_TO_STRIP_DEALER_CHANGED, new EventSubject(player), userFriendlyTipChangedAmount);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getIdTable());

    }

    /**
     * Same flow as handleTipChange, differing only in the event type, so a change and an upgrade
     * of equal amounts produce differently typed entries.
     */
    @Override
    protected void handleTipUpgrade(TipResponseData data) {

        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getIdPlayer());
        if (player == null) {
            return;
        }
        String userFriendlyTipUpgradeAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmountTipped(), true);
        LogEvent logEvent = new LogEvent(LogEvent.EventType.TIP_TO_STRIP_DEALER_UPGRADED, new EventSubject(player), userFriendlyTipUpgradeAmount);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getIdTable());

    }

    @Override
    protected void handleHandStart(HandStartData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        LogEvent logEvent = new LogEvent(LogEvent.EventType.HAND_START, new EventSubject(R.string.subject_name_hand_number, String.valueOf(data.getIdHand())));
        LogEvent newHandMark = new LogEvent(LogEvent.EventType.NEW_HAND, new EventSubject(R.string.subject_name_new_hand, -2));
        // The NEW_HAND marker is stored before HAND_START; swapping these two calls would change
        // the order of the two entries in the stored log.
        tableData.addLoggingEvent(newHandMark);
        tableData.addLoggingEvent(logEvent);

        if (isTableActive(data.getIdTable())) {
            // Both events go out in one dispatch, in the same order they were stored, so the live
            // view matches the stored log.
            dispatchData(tableHistoryCallback -> {
                tableHistoryCallback.logTableEvent(newHandMark);
                tableHistoryCallback.logTableEvent(logEvent);
            });
        }
    }

    /**
     * Award and collect share this flow and differ only in event type; the amount is formatted
     * with the table's currency data.
     */
    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        String userFriendlyAwlAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmount(), true);
        LogEvent chatMessageLog = new LogEvent(LogEvent.EventType.RING_BOUNTY_AWARDED, new EventSubject(player), userFriendlyAwlAmount);
        tableData.addLoggingEvent(chatMessageLog);
        notifyUIIfNeeded(chatMessageLog, data.getTableId());

    }

    @Override
    protected void handleBountyRingCollect(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        String userFriendlyAwlAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmount(), true);
        LogEvent chatMessageLog = new LogEvent(LogEvent.EventType.RING_BOUNTY_COLLECTED, new EventSubject(player), userFriendlyAwlAmount);
        tableData.addLoggingEvent(chatMessageLog);
        notifyUIIfNeeded(chatMessageLog, data.getTableId());

    }

    /**
     * No amount is attached; the entry only names the player who started it.
     */
    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        LogEvent logMessage = new LogEvent(LogEvent.EventType.RABBIT_HUNTING_STARTED, new EventSubject(player));
        tableData.addLoggingEvent(logMessage);
        notifyUIIfNeeded(logMessage, data.getTableId());

    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Besides the table, this handler requires the table's information to be present before
        // logging anything.
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        // getQuantityString picks the plural form for the replaced count and formats that count
        // into it; in English a count of 1 selects the singular form and 3 the plural form with 3
        // inserted. The result becomes the entry's detail text.
        String subjectName = context.getResources().getQuantityString(R.plurals.cards, data.getReplacedCount(), data.getReplacedCount());
        LogEvent logEvent = new LogEvent(LogEvent.EventType.PLAYER_REPLACE_CARDS, new EventSubject(player), subjectName);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // Uses the PlayerData carried in the message instead of a table lookup, so no player
        // lookup can drop this entry.
        LogEvent eventSubject = new LogEvent(LogEvent.EventType.PLAYER_JOIN, new EventSubject(data.getPlayerData()));
        tableData.addLoggingEvent(eventSubject);
        notifyUIIfNeeded(eventSubject, data.getIdTable());

    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // Like the join entry, this takes the player from the message, so logging does not depend
        // on the table's player lookup.
        LogEvent logEvent = new LogEvent(LogEvent.EventType.PLAYER_LEAVE, new EventSubject(data.getPlayerData()));
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getIdTable());

    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        // The chip count from the message is shown as an amount in the table's currency.
        String userFriendlyBuyChipsAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getChips(), true);
        LogEvent logEvent = new LogEvent(LogEvent.EventType.PLAYER_BUY_CHIPS, new EventSubject(player), userFriendlyBuyChipsAmount);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    /**
     * The six stake-carrying bid actions (all in, raise, call, bet, rock, straddle) all go through
     * handleBidMessage, differing only in the event type passed in.
     */
    @Override
    protected void handleBidAllIn(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_ALL_IN);

    }

    @Override
    protected void handleBidRaise(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_RAISE);

    }

    @Override
    protected void handleBidCall(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_CALL);

    }

    @Override
    protected void handleBidBet(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_BET);

    }

    @Override
    protected void handleBidRock(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_ROCK);

    }

    @Override
    protected void handleBidStraddle(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_STRADDLE);

    }

    /**
     * Shared path for bids with a stake: getMoneyBet is formatted with the table's currency data
     * and attached as the entry's detail; an unknown table or player drops the event.
     */
    private void handleBidMessage(PlayerBidActionData data, LogEvent.EventType eventType) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        String userFriendlyBuyChipsAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getMoneyBet(), true);
        LogEvent logEvent = new LogEvent(eventType, new EventSubject(player), userFriendlyBuyChipsAmount);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    /**
     * A check carries no stake, so the entry has a player subject and no amount.
     */
    @Override
    protected void handleBidCheck(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }

        LogEvent logEvent = new LogEvent(LogEvent.EventType.BID_CHECK, new EventSubject(player));
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    /**
     * Names only the player; this is separate from BID_ROCK, which comes from a bid message and
     * carries an amount.
     */
    @Override
    protected void handleRockPlayer(RockPlayerData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        LogEvent logEvent = new LogEvent(LogEvent.EventType.PLAYER_ROCK, new EventSubject(player));
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    /**
     * No player lookup here: the dealer resource is the subject and the donated value is formatted
     * as currency.
     */
    @Override
    protected void handlePotDonation(PotDonationData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        String userFriendlyPotDonationAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getValue(), true);
        LogEvent logEvent = new LogEvent(LogEvent.EventType.POT_DONATION, new EventSubject(R.string.subject_name_dealer), userFriendlyPotDonationAmount);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    /**
     * A fold arrives as bid action data but, like a check, is logged without an amount.
     */
    @Override
    protected void handleFold(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player == null) {
            return;
        }
        LogEvent logEvent = new LogEvent(LogEvent.EventType.FOLD, new EventSubject(player));
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getTableId());

    }

    @Override
    protected void handleRevealCard(RevealCardData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        PlayerData player = tableData.getPlayer(data.getIdPlayer());
        if (player == null) {
            return;
        }

        // The detail text is null, and the revealed cards travel as the entry's card list.
        LogEvent eventLog = new LogEvent(LogEvent.EventType.PLAYER_REVEAL_CARDS,
                new EventSubject(player),
                null,
                data.getCardDataList());
        tableData.addLoggingEvent(eventLog);
        notifyUIIfNeeded(eventLog, data.getIdTable());

    }

    /**
     * Only street and round changes are logged; any other status reaches the default branch and
     * returns before anything is stored or dispatched.
     */
    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        // The dealer stays the subject for flop, turn and river. The draw and betting-round cases
        // replace it with a round label while sharing GAME_STATUS_ROUND_STARTED; for example,
        // REPLACE_CARDS_2 gives a round-started entry labelled drawing round 2.
        int subjectName = R.string.subject_name_dealer;
        LogEvent.EventType eventType;

        switch (data.getGameStatus()) {
            case FLOP:
                eventType = LogEvent.EventType.GAME_STATUS_CHANGED_FLOP;
                break;
            case TURN:
                eventType = LogEvent.EventType.GAME_STATUS_CHANGED_TURN;
                break;
            case RIVER:
                eventType = LogEvent.EventType.GAME_STATUS_CHANGED_RIVER;
                break;
            case REPLACE_CARDS_1:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_drawing_round_1;
                break;
            case REPLACE_CARDS_2:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_drawing_round_2;
                break;
            case REPLACE_CARDS_3:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_drawing_round_3;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_1:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_betting_round_1;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_2:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_betting_round_2;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_3:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_betting_round_3;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_4:
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                subjectName = R.string.subject_name_betting_round_4;
                break;
            default:
                return;
        }

        // Any cards from the status message are attached to the entry, with null detail text.
        LogEvent eventLog = new LogEvent(eventType, new EventSubject(subjectName), null, data.getCardsList());
        tableData.addLoggingEvent(eventLog);
        notifyUIIfNeeded(eventLog, data.getIdTable());

    }

    /**
     * Logs the pending new-card series of a board run twice, one dealer entry per series that
     * holds cards.
     */
    @Override
    protected void handleCommunityCards(CommunityCardsData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        // Both series are fetched before the reset calls below, and the emptiness checks work on
        // these fetched references.
        List<CardData> newCardsSeries1 = tableData.getTableInformation().getNewCardsSeries1();
        List<CardData> newCardsSeries2 = tableData.getTableInformation().getNewCardsSeries2();

        tableData.getTableInformation().resetNewCardsSeries1();
        tableData.getTableInformation().resetNewCardsSeries2();

        // An empty series produces no entry, so a message with neither series logs nothing. When
        // both series hold cards, the first-series entry is stored and pushed before the second.
        if (!newCardsSeries1.isEmpty()) {
            LogEvent eventLog = new LogEvent(LogEvent.EventType.RUN_2_TIMES_FIRST_SERIES,
                    new EventSubject(R.string.subject_name_dealer),
                    null,
                    newCardsSeries1
            );
            tableData.addLoggingEvent(eventLog);
            notifyUIIfNeeded(eventLog, data.getIdTable());
        }

        if (!newCardsSeries2.isEmpty()) {
            LogEvent eventLog = new LogEvent(LogEvent.EventType.RUN_2_TIMES_SECOND_SERIES,
                    new EventSubject(R.string.subject_name_dealer),
                    null,
                    newCardsSeries2
            );
            tableData.addLoggingEvent(eventLog);
            notifyUIIfNeeded(eventLog, data.getIdTable());
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        TableData tableData = pokerData.getTableData(data.getId());
        if (tableData == null) {
            // When no table is stored under the message id, the tournament id is tried as a table
            // key; the handler stops only if both lookups miss.
            tableData = pokerData.getTableData(data.getIdTournament());
            if (tableData == null) {
                return;
            }
        }
        // Copied into a final local because a lambda may only capture effectively final variables,
        // and tableData may be reassigned above.
        final TableData finalTableData = tableData;
        dispatchData(tableHistoryCallback -> tableHistoryCallback.tableInformation(finalTableData));

    }

    @Override
    public void handleSwitchTable(int tableId) {
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData != null) {
            dispatchData(tableHistoryCallback -> tableHistoryCallback.tableInformation(tableData));
        }
    }

    @Override
    protected void handlePotResultResponse(PotData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // Each winner of the pot gets its own PLAYER_WON entry with formatted winnings and that
        // winner's cards. Winners not found at the table are skipped while the rest still log, and
        // an empty winners list logs nothing.
        List<PlayerHandResultData> winners = data.getWinnersResult();

        for (PlayerHandResultData playerHandResultData : winners) {
            PlayerData player = tableData.getPlayer(playerHandResultData.getIdPlayer());
            if (player == null) {
                continue;
            }
            String userFriendlyWonAmount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerHandResultData.getMoneyWin(), true);
            LogEvent logEvent = new LogEvent(
                    LogEvent.EventType.PLAYER_WON,
                    new EventSubject(player),
                    userFriendlyWonAmount,
                    playerHandResultData.getCardDataList()
            );
            tableData.addLoggingEvent(logEvent);
            notifyUIIfNeeded(logEvent, data.getTableId());

        }

    }

    @Override
    protected void handleBlindLevel(BlindLevelData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        // The detail text is whatever BlindLevelData's toString returns, not a currency-formatted
        // amount.
        String value = data.toString();

        LogEvent eventLog = new LogEvent(
                LogEvent.EventType.TOURNAMENT_BLIND_CHANGED,
                new EventSubject(R.string.subject_name_tournament),
                value
        );
        tableData.addLoggingEvent(eventLog);
        // The active-table check uses the id from the table's own information rather than the
        // message's table id.
        notifyUIIfNeeded(eventLog, tableData.getTableInformation().getId());
    }

    @Override
    protected void handleTournamentEndResult(TournamentEndResultData data) {
        // A tournament finish is logged on every table of that tournament where the player is
        // found, with the position as text (position 3 gives "3"). These entries are only stored;
        // nothing is dispatched to the UI here.
        List<TableData> tables = pokerData.getTablesByTournamentId(data.getIdTournament());
        for (TableData table : tables) {
            PlayerData player = table.getPlayer(data.getIdPlayer());
            if (player == null) {
                continue;
            }
            EventSubject subject = new EventSubject(player);

            table.addLoggingEvent(new LogEvent(
                    LogEvent.EventType.TOURNAMENT_PLAYER_FINISHED,
                    subject,
                    String.valueOf(data.getPosition())));
        }
    }

    /**
     * Common tail of most handlers: pushes one already-stored event only when its table is the
     * active one, so background tables collect history silently.
     */
    private void notifyUIIfNeeded(LogEvent logEvent, int tableId) {
        if (isTableActive(tableId)) {
            dispatchData(tableHistoryCallback -> tableHistoryCallback.logTableEvent(logEvent));
        }
    }
}
