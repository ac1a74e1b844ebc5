/*
 * Keeps the client's copy of one table's state and works out display values from it each time they
 * are read. The constructor seeds an empty table information holding the id and empty player, card
 * and pot lists, and server messages later replace whole pieces through the setters. getPlayer,
 * isAllIn, calculatePot and getTotalPot walk tableInformation on every call, so they reflect
 * whatever was set last. The logged-in player's id is shared with the turn data, the all-in flag
 * stays latched across calls, and a pot donation is tied to the hand number current when it was
 * set.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingPrizeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.model.LogEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side state of one open table: its summary and currency, the live table information
 * (players, cards, pots), the current turn, chat and log history, and the per-table options the
 * server pushes (straddle, rabbit hunting, dealer tip, mixed-game variant, jackpot win).
 */
public class TableData {

    /**
     * Its runtime class decides the table kind through the instanceof checks below; getVariant
     * also reads it whenever no mixed-game data is set.
     */
    private TableSummariesData<?> tableSummariesData;
    private TableInformationData tableInformation;
    private CurrencyData currencyData;
    private int myId;
    /**
     * Never null: it starts with a fresh instance here, and setPlayerTurnChangeData replaces null
     * with a fresh one.
     */
    private PlayerTurnChangeData playerTurnChangeData = new PlayerTurnChangeData();
    private DealerTipStatusData dealerTipStatusData = new DealerTipStatusData();
    /**
     * When set, its current variant overrides the summary's variant in getVariant.
     */
    private MixVariantTableData mixVariantTableData;
    private JackpotWonData jackpotWonData;
    private AskPlayerRebuyData playerRebuyData;

    /**
     * Entries are appended in arrival order; getChatHistory hands out this list itself, so callers
     * see and change the same entries.
     */
    private final ArrayList<ChatData> chatHistory = new ArrayList<>();
    private final List<LogEvent> loggingEvents = new ArrayList<>();
    /**
     * Created once per table; the emoticon getters and setters below only delegate to it.
     */
    private final EmoticonData emoticonData = new EmoticonData();

    /**
     * Latched by isAllIn once a player is all-in, and cleared by allInFinished at hand start.
     */
    private boolean allIn;

    /**
     * Chooses which pot amount calculatePot sums: getAmountIncludingRake when true, getAmount when
     * false.
     */
    private boolean showPotWithRakeAmount;
    /**
     * The dealer's donation counts only for the hand it was made in.
     */
    private long potDonation;
    /**
     * Hand number recorded by setPotDonation. For example, a donation of 50 set during hand 12 is
     * added by calculatePot while the hand number is 12 and dropped once it becomes 13.
     */
    private int potDonationHandNumber;

    private boolean straddleOnForTable;

    private boolean rabbitHuntingActive;
    private int numberOfFreeRabbitHuntRequests;
    /**
     * Null until a price arrives; until then the rabbit-hunting getters report amount 0, charge
     * type Free and no currency.
     */
    private RabbitHuntingPrizeData rabbitHuntingPrizeData;

    /**
     * Starts with an empty table information carrying the table id, so the table can be drawn
     * before the server sends its full state.
     */
    public TableData(int tableId, TableSummariesData<?> tableSummariesData, CurrencyData currencyData) {
        this.tableSummariesData = tableSummariesData;
        this.currencyData = currencyData;
        this.tableInformation = new TableInformationData();
        this.tableInformation.setId(tableId);
        // Empty lists rather than null, so the player and pot loops find nothing to add before the
        // first full state arrives.
        this.tableInformation.setPlayers(new ArrayList<>());
        this.tableInformation.setPublicCards(new ArrayList<>());
        this.tableInformation.setPotDetail(new ArrayList<>());
    }

    public TableSummariesData<?> getTableSummariesData() {
        return tableSummariesData;
    }

    public void setTableSummariesData(TableSummariesData<?> tableSummariesData) {
        this.tableSummariesData = tableSummariesData;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    /**
     * Replaces the whole object. It may be null, and the readers below check for that before
     * touching it.
     */
    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    // Table kind

    public boolean isTournament() {
        // A null summary is an instance of nothing, so every kind check returns false for it.
        return tableSummariesData instanceof TournamentSummaries;
    }

    public boolean isHandReplay() {
        return tableSummariesData instanceof HandReplaySummariesData;
    }

    /**
     * A replay becomes a tournament replay once its table information carries a tournament id.
     */
    public boolean isHandReplayOfTournament() {
        return isHandReplay() && tableInformation != null && tableInformation.getIdTournament() > 0;
    }

    /**
     * Ring and play-now tables both carry a RingSummariesData.
     */
    public boolean isRingOrPlayNow() {
        return tableSummariesData instanceof RingSummariesData;
    }

    public boolean isRing() {
        // getByValue returns null for an unlisted type code, and null differs from PLAY_NOW, so
        // such a summary counts as ring.
        return isRingOrPlayNow() && TableType.getByValue(tableSummariesData.getType()) != TableType.PLAY_NOW;
    }

    /**
     * The variant being played: on a mixed table the current variant of the rotation, otherwise the
     * summary's variant.
     */
    public int getVariant() {
        if (mixVariantTableData != null) {
            return mixVariantTableData.getCurrentVariant();
        }
        // Reached only when no mixed-game data is set; the summary is used directly, so it must be
        // present here.
        return tableSummariesData.getVariant();
    }

    public MixVariantTableData getMixVariantTableData() {
        return mixVariantTableData;
    }

    public void setMixVariantTableData(MixVariantTableData mixVariantTableData) {
        this.mixVariantTableData = mixVariantTableData;
    }

    // Players

    /**
     * Seated player with the given id, or null when nobody with that id sits at the table.
     */
    public PlayerData getPlayer(int playerId) {
        if (tableInformation == null || tableInformation.getPlayers() == null) {
            return null;
        }
        // Linear scan in list order. Null seats are skipped, and the first player with a matching
        // id wins.
        for (PlayerData player : tableInformation.getPlayers()) {
            if (player != null && player.getId() == playerId) {
                return player;
            }
        }
        return null;
    }

    public int getMyId() {
        return myId;
    }

    /**
     * Also stamps the id on the current turn data, so isMyTurn compares against the logged-in
     * player.
     */
    public void setMyId(int myId) {
        this.myId = myId;
        // Keeps the stored turn data in step. setPlayerTurnChangeData stamps the id again on each
        // new turn, so the two calls can come in either order.
        playerTurnChangeData.setMyId(myId);
    }

    /**
     * The logged-in player's seat, or null while watching.
     */
    public PlayerData getMyData() {
        return getPlayer(myId);
    }

    public PlayerTurnChangeData getPlayerTurnChangeData() {
        return playerTurnChangeData;
    }

    /**
     * A null turn is stored as an empty one, and the logged-in player's id is stamped on it.
     */
    public void setPlayerTurnChangeData(PlayerTurnChangeData playerTurnChangeData) {
        this.playerTurnChangeData = playerTurnChangeData != null ? playerTurnChangeData : new PlayerTurnChangeData();
        this.playerTurnChangeData.setMyId(myId);
    }

    public AskPlayerRebuyData getPlayerRebuyData() {
        return playerRebuyData;
    }

    public void setPlayerRebuyData(AskPlayerRebuyData playerRebuyData) {
        this.playerRebuyData = playerRebuyData;
    }

    /**
     * True from the moment a player in the hand is all-in until allInFinished is called.
     */
    public boolean isAllIn() {
        // The scan runs only while the flag is clear. Once a playing player is all-in, the flag
        // stays true even if later table information shows no one all-in. Seated players who are
        // not playing are ignored.
        if (!allIn && tableInformation != null && tableInformation.getPlayers() != null) {
            for (PlayerData player : tableInformation.getPlayers()) {
                if (player != null && player.isPlaying() && player.isAllIn()) {
                    allIn = true;
                    break;
                }
            }
        }
        return allIn;
    }

    public void allInFinished() {
        // Lets the next isAllIn call scan the players again.
        allIn = false;
    }

    // Pots

    public boolean isShowPotWithRakeAmount() {
        return showPotWithRakeAmount;
    }

    public void setShowPotWithRakeAmount(boolean showPotWithRakeAmount) {
        this.showPotWithRakeAmount = showPotWithRakeAmount;
    }

    /**
     * Records the dealer's donation for the hand in play.
     */
    public void setPotDonation(long potDonation) {
        this.potDonation = potDonation;
        // Without table information the donation is tagged with hand 0, so calculatePot adds it
        // only if later table information also reports hand 0.
        this.potDonationHandNumber = tableInformation != null ? tableInformation.getHandNumber() : 0;
    }

    /**
     * Sum of the pots already collected, counted the way they are shown (with the rake part when
     * the skin shows pots with rake), plus the dealer's donation for this hand.
     */
    public long calculatePot() {
        long pot = 0;
        if (tableInformation == null) {
            return pot;
        }
        if (tableInformation.getPotDetail() != null) {
            // Example: two pots with amounts 100 and 40 and rake-inclusive amounts 105 and 42 sum
            // to 140, or to 147 when showPotWithRakeAmount is set; null entries add nothing.
            for (PotDetailData potDetail : tableInformation.getPotDetail()) {
                if (potDetail == null) {
                    continue;
                }
                if (showPotWithRakeAmount) {
                    pot += potDetail.getAmountIncludingRake();
                } else {
                    pot += potDetail.getAmount();
                }
            }
        }
        // Compares against the hand number captured by setPotDonation; a donation of 0, or one
        // from an earlier hand, adds nothing.
        if (potDonationHandNumber == tableInformation.getHandNumber()) {
            pot += potDonation;
        }
        return pot;
    }

    /**
     * The collected pots plus the bets still in front of the players in this betting round.
     */
    public long getTotalPot() {
        // Example: collected pots of 140 plus bids of 20, 20 and 0 still in front of three players
        // give 180. Without table information only calculatePot's 0 remains.
        long totalPot = calculatePot();
        if (tableInformation != null && tableInformation.getPlayers() != null) {
            for (PlayerData player : tableInformation.getPlayers()) {
                if (player != null) {
                    // getMoneyBid is summed for every non-null seat, whether that player is
                    // playing or not.
                    totalPot += player.getMoneyBid();
                }
            }
        }
        return totalPot;
    }

    // Table options

    public boolean isStraddleOnForTable() {
        return straddleOnForTable;
    }

    public void setStraddleOnForTable(boolean straddleOnForTable) {
        this.straddleOnForTable = straddleOnForTable;
    }

    public DealerTipStatusData getDealerTipStatusData() {
        return dealerTipStatusData;
    }

    /**
     * A null status is stored as an empty one, so the dealer view can always read it.
     */
    public void setDealerTipStatusData(DealerTipStatusData dealerTipStatusData) {
        this.dealerTipStatusData = dealerTipStatusData != null ? dealerTipStatusData : new DealerTipStatusData();
    }

    public JackpotWonData getJackpotWonData() {
        return jackpotWonData;
    }

    public void setJackpotWonData(JackpotWonData jackpotWonData) {
        this.jackpotWonData = jackpotWonData;
    }

    // Rabbit hunting

    public boolean isRabbitHuntingActive() {
        return rabbitHuntingActive;
    }

    public void setRabbitHuntingActive(boolean rabbitHuntingActive) {
        this.rabbitHuntingActive = rabbitHuntingActive;
    }

    public int getNumberOfFreeRabbitHuntRequests() {
        return numberOfFreeRabbitHuntRequests;
    }

    public void setNumberOfFreeRabbitHuntRequests(int numberOfFreeRabbitHuntRequests) {
        this.numberOfFreeRabbitHuntRequests = numberOfFreeRabbitHuntRequests;
    }

    /**
     * Holds the price of a rabbit hunt request: its amount, charge type and currency.
     */
    public void setRabbitHuntingPrizeData(RabbitHuntingPrizeData rabbitHuntingPrizeData) {
        this.rabbitHuntingPrizeData = rabbitHuntingPrizeData;
    }

    public int getRabbitHuntingChargeAmount() {
        // 0 when no price has been set.
        return rabbitHuntingPrizeData != null ? rabbitHuntingPrizeData.getAmount() : 0;
    }

    /**
     * Free when no price is known or its code was not recognised.
     */
    public RabbitHuntingPrizeData.ChargeType getRabbitHuntingChargeType() {
        if (rabbitHuntingPrizeData == null || rabbitHuntingPrizeData.getChargeType() == null) {
            return RabbitHuntingPrizeData.ChargeType.Free;
        }
        return rabbitHuntingPrizeData.getChargeType();
    }

    public CurrencyData getRabbitHuntingCurrency() {
        // Null when no price has been set.
        return rabbitHuntingPrizeData != null ? rabbitHuntingPrizeData.getPrizeDataCurrency() : null;
    }

    // Chat, emoticons and log

    public ArrayList<ChatData> getChatHistory() {
        return chatHistory;
    }

    public void addChatToHistory(ChatData chatData) {
        // The entry is appended as given, duplicates and nulls included.
        chatHistory.add(chatData);
    }

    public List<LogEvent> getLoggingEvents() {
        return loggingEvents;
    }

    public void addLoggingEvent(LogEvent logEvent) {
        // Appended in order to the same list that getLoggingEvents returns.
        loggingEvents.add(logEvent);
    }

    /**
     * Free emoticons left at this table.
     */
    public int getEmoticonCount() {
        // Reads through to the shared emoticon data; all three emoticon values live there rather
        // than in fields of this class.
        return emoticonData.getEmoticonCount();
    }

    public void setEmoticonCount(int emoticonCount) {
        emoticonData.setEmoticonCount(emoticonCount);
    }

    /**
     * When anyone else last sent an emoticon here, in epoch milliseconds.
     */
    public long getGlobalEmoticonTimestamp() {
        return emoticonData.getGlobalEmoticonTimestamp();
    }

    public void setGlobalEmoticonTimestamp(long globalEmoticonTimestamp) {
        emoticonData.setGlobalEmoticonTimestamp(globalEmoticonTimestamp);
    }

    /**
     * When the logged-in player last sent an emoticon here, in epoch milliseconds.
     */
    public long getMyEmoticonTimestamp() {
        return emoticonData.getMyEmoticonTimestamp();
    }

    public void setMyEmoticonTimestamp(long myEmoticonTimestamp) {
        emoticonData.setMyEmoticonTimestamp(myEmoticonTimestamp);
    }
}
