/*
 * Holds one tournament listing as Jackson reads it from the server and serves it to the table
 * screens through TableSummariesData. Fields annotated with JsonProperty come from the message,
 * while the JsonIgnore fields hold local state kept beside them. Every getter ending in Timestamp
 * adds its seconds counter times 1000 to receivedTimestamp, which is taken when the instance is
 * constructed. When a fresh summary replaces an older one, update must be called on the new
 * instance with the old one, or the local choices and the data from other messages are lost.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

/**
 * Summary of one tournament, sit and go or spin and go, as sent by the server. The "...In" keys
 * are seconds counted from the moment the summary was received; the matching timestamp getters
 * turn them into wall-clock milliseconds.
 */
public class TournamentSummaries implements TableSummariesData<TournamentSummaries>, Serializable {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Name")
    private String name;
    /**
     * A TableType code: SIT_N_GO, TOURNAMENT or SPIN_N_GO.
     */
    @JsonProperty("Type")
    private int type;
    /**
     * Stays -1 when the message has no Currency key, because Jackson only sets fields whose key is
     * present.
     */
    @JsonProperty("Currency")
    private int currency = -1;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Variant2")
    private int variant;
    @JsonProperty("MaxPlayers")
    private int maxPlayers;
    @JsonProperty("MaxPlayersPerTable")
    private int maxPlayersPerTable;
    @JsonProperty("PlayerCount")
    private int playerCount;
    @JsonProperty("IsFast")
    private boolean isFast;
    @JsonProperty("IsHiLo")
    private boolean isHiLo;
    @JsonProperty("IsStraddle")
    private boolean isStraddle;
    @JsonProperty("CanTip")
    private boolean canTip;
    @JsonProperty("HasPassword")
    private boolean hasPassword;
    @JsonProperty("IsLocked")
    private boolean isLocked;
    @JsonProperty("ImSitOnTheTable")
    private boolean imSitOnTheTable;
    @JsonProperty("Color")
    private int color;

    /**
     * A TourneyStatus code.
     */
    @JsonProperty("Status2")
    private int status2;
    @JsonProperty("DateStarting")
    private String dateStarting;
    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;
    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;
    @JsonProperty("ImRegistered")
    private boolean imRegistered;
    @JsonProperty("LateRegistrationDuration")
    private int lateRegistrationDuration;

    @JsonProperty("EntryFee")
    private long entryFee;
    /**
     * A fraction of the entry fee: 0.1 adds 10% to the buy-in.
     */
    @JsonProperty("HouseFeePercentage")
    private double houseFeePercentage;
    @JsonProperty("PrizeGuaranteed")
    private long prizeGuaranteed;
    @JsonProperty("Bounty")
    private int bounty;
    @JsonProperty("TournamentStartupChips")
    private long tournamentStartupChips;
    @JsonProperty("ReBuyNbLimit")
    private int reBuyNbLimit;
    @JsonProperty("IsDoubleRebuy")
    private boolean doubleRebuy;
    @JsonProperty("NoFeesOnRebuyAndAddOn")
    private boolean noFeesOnRebuyAndAddOn;
    @JsonProperty("IsReEntry")
    private boolean reEntry;
    @JsonProperty("IsInitialBuyFree")
    private boolean initialBuyFree;
    @JsonProperty("RegistrationOnlyTickets")
    private boolean registrationOnlyTickets;
    /**
     * Tournament id of the ticket that grants entry; 0 when no ticket applies.
     */
    @JsonProperty("TicketId")
    private int ticketId;
    @JsonProperty("SpinNGoMultiplier")
    private int spinNGoMultiplier;

    @JsonProperty("StartIn")
    private int startIn;
    @JsonProperty("BreakIn")
    private int breakIn;
    @JsonProperty("BreakEndIn")
    private int breakEndIn;
    @JsonProperty("BlindIncreaseIn")
    private int blindIncreaseIn;

    /**
     * When this summary was built, the reference point of the "...In" counters.
     */
    @JsonIgnore
    private final long receivedTimestamp = System.currentTimeMillis();
    /**
     * Break end set by the table screen; 0 until it is first worked out.
     */
    @JsonIgnore
    private long breakEndTimestamp;
    /**
     * Never read from or written to JSON; it is set locally and only survives a refresh through
     * update.
     */
    @JsonIgnore
    private String password;
    /**
     * Backs isRun2Times and setRun2Times; it is a local choice, not a server field.
     */
    @JsonIgnore
    private boolean localRun2Times;
    /**
     * Stored here by setTournamentInformationData and carried into the next summary by update when
     * that one has none.
     */
    @JsonIgnore
    private TournamentInformationData tournamentInformationData;
    @JsonIgnore
    private BlindLevelData blindLevelData;

    /**
     * Jackson creates instances through this constructor before filling the annotated fields, so
     * receivedTimestamp marks the moment of deserialization.
     */
    public TournamentSummaries() {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * TOURNAMENT and every other type code give false.
     */
    public boolean isSitNGoOrSpinNGoTournament() {
        return type == TableType.SIT_N_GO.getValue() || type == TableType.SPIN_N_GO.getValue();
    }

    @Override
    public int getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    @Override
    public long getBlind() {
        return blind;
    }

    @Override
    public long getAnte() {
        return ante;
    }

    @Override
    public void setAnte(long ante) {
        this.ante = ante;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    /**
     * Fast tournaments give 2, all others 1, as for ring tables.
     */
    @Override
    public int getSpeed() {
        return isFast ? 2 : 1;
    }

    /**
     * Always 0 for tournament summaries.
     */
    @Override
    public int getStake() {
        return 0;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    @Override
    public int getMaxSeatsPerTable() {
        return maxPlayersPerTable;
    }

    @Override
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    @Override
    public boolean isFast() {
        return isFast;
    }

    @Override
    public boolean isHiLo() {
        return isHiLo;
    }

    @Override
    public boolean isStraddle() {
        return isStraddle;
    }

    @Override
    public boolean canTip() {
        return canTip;
    }

    @Override
    public boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    /**
     * Reads the local flag, not anything sent by the server.
     */
    @Override
    public boolean isRun2Times() {
        return localRun2Times;
    }

    @Override
    public void setRun2Times(boolean run2Times) {
        this.localRun2Times = run2Times;
    }

    /**
     * Keeps the password, the run-twice choice and the data that come from other messages
     * (tournament information, blind level) when they are not set on this summary.
     */
    @Override
    public void update(TournamentSummaries previous) {
        // Copied unconditionally: a new summary never gets these from JSON, so without this step a
        // stored password and run-twice choice would vanish on every refresh, and a null in
        // previous clears them here too.
        this.setPassword(previous.getPassword());
        this.setRun2Times(previous.isRun2Times());
        // Taken from previous only when this instance has none, so data already set on the new
        // summary wins; breakEndTimestamp is not copied and restarts at 0.
        if (tournamentInformationData == null) {
            tournamentInformationData = previous.tournamentInformationData;
        }
        if (blindLevelData == null) {
            blindLevelData = previous.blindLevelData;
        }
    }

    public int getColor() {
        return color;
    }

    public int getStatus2() {
        return status2;
    }

    public String getDateStarting() {
        return dateStarting;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public int getNbPlayersActive() {
        return nbPlayersActive;
    }

    public boolean getImRegistered() {
        return imRegistered;
    }

    public int getLateRegistrationDuration() {
        return lateRegistrationDuration;
    }

    public long getEntryFee() {
        return entryFee;
    }

    public double getHouseFeePercentage() {
        return houseFeePercentage;
    }

    public long getPrizeGuaranteed() {
        return prizeGuaranteed;
    }

    public int getBounty() {
        return bounty;
    }

    public long getTournamentStartupChips() {
        return tournamentStartupChips;
    }

    public int getReBuyNbLimit() {
        return reBuyNbLimit;
    }

    public boolean isDoubleRebuy() {
        return doubleRebuy;
    }

    public boolean isNoFeesOnRebuyAndAddOn() {
        return noFeesOnRebuyAndAddOn;
    }

    public boolean isReEntry() {
        return reEntry;
    }

    public boolean isInitialBuyFree() {
        return initialBuyFree;
    }

    public boolean isRegistrationOnlyTickets() {
        return registrationOnlyTickets;
    }

    public int getTicketId() {
        return ticketId;
    }

    public int getSpinNGoMultiplier() {
        return spinNGoMultiplier;
    }

    /**
     * Seconds left until the current break, or the wait before the start, ends.
     */
    public int getBreakEndIn() {
        return breakEndIn;
    }

    /**
     * 0 until setBreakEndTimestamp is called, and again on every newly received summary, since
     * update does not carry it over.
     */
    public long getBreakEndTimestamp() {
        return breakEndTimestamp;
    }

    public void setBreakEndTimestamp(long breakEndTimestamp) {
        this.breakEndTimestamp = breakEndTimestamp;
    }

    /**
     * Wall-clock end of the current tournament break; in the past when there is no break.
     */
    public long getTournamentBreakTimestamp() {
        // Multiplying by 1000L makes the product a long, so a large seconds count cannot overflow
        // int; breakEndIn 300 received at time T gives T + 300000.
        return receivedTimestamp + breakEndIn * 1000L;
    }

    /**
     * Wall-clock start of the next break.
     */
    public long getBreakTimestamp() {
        // Same arithmetic as the break end: breakIn 600 gives receivedTimestamp + 600000.
        return receivedTimestamp + breakIn * 1000L;
    }

    /**
     * Wall-clock time of the next blind increase.
     */
    public long getBlindIncreaseTimestamp() {
        // blindIncreaseIn 120 gives receivedTimestamp + 120000; the value does not move forward on
        // its own, so a later reading needs a newer summary.
        return receivedTimestamp + blindIncreaseIn * 1000L;
    }

    /**
     * Wall-clock start of the tournament; in the past once it has started.
     */
    public long getGameStartTimestamp() {
        // startIn 0 gives exactly receivedTimestamp; startIn 90 gives receivedTimestamp + 90000.
        return receivedTimestamp + startIn * 1000L;
    }

    /**
     * Null until the tournament information message for this tournament has been stored here.
     */
    public TournamentInformationData getTournamentInformationData() {
        return tournamentInformationData;
    }

    /**
     * Stored locally only; a null here lets update fill it from the previous summary.
     */
    public void setTournamentInformationData(TournamentInformationData tournamentInformationData) {
        this.tournamentInformationData = tournamentInformationData;
    }

    /**
     * The blind level last stored with setBlindLevelData, or, before any, the summary's own blind
     * and ante.
     */
    public BlindLevelData getBlindLevelData() {
        // A stored level always takes priority over the blind and ante of this summary.
        if (blindLevelData != null) {
            return blindLevelData;
        }
        // Built fresh on each call and never stored, so changes made to the returned fallback are
        // lost; only the tournament id, small blind and ante are filled, and all other fields keep
        // the BlindLevelData defaults.
        BlindLevelData current = new BlindLevelData();
        current.setIdTournament(id);
        current.setSmallBlindAmount(blind);
        // The long ante is narrowed to int by the cast.
        current.setAnteAmount((int) ante);
        return current;
    }

    /**
     * Passing null brings back the fallback that getBlindLevelData builds from blind and ante.
     */
    public void setBlindLevelData(BlindLevelData blindLevelData) {
        this.blindLevelData = blindLevelData;
    }
}
