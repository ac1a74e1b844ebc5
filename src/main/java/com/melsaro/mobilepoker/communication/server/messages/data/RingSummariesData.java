/*
 * Holds one table summary as Jackson reads it from server JSON, mapping each annotated field to a
 * capitalized property name, and serves it through getters, setters and the TableSummariesData
 * overrides. Several values are derived rather than stored: the big blind is twice the blind, and
 * the default buy-in and bounty amount are multiples of that big blind. The cap comes from the
 * nested "Ext" object, and the jackpot and call-time checks read nested data that may be absent,
 * treating absence as false. The password and run-twice flag sit outside the JSON names and are
 * copied between instances by update().
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public class RingSummariesData implements TableSummariesData<RingSummariesData> {

    /**
     * Starts at -1, so getCurrency returns -1 when the JSON has no "Currency" property.
     */
    @JsonProperty("Currency")
    private int currency = -1;
    @JsonProperty("Id")
    private int id;
    @JsonProperty("Started")
    private boolean started;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Type")
    private int type;
    @JsonProperty("PlayerCount")
    private int playerCount;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("AveragePot")
    private long averagePot;
    @JsonProperty("PlayerFlop")
    private int playerFlop;
    @JsonProperty("HandPerHour")
    private int handPerHour;
    @JsonProperty("WaitingList")
    private int waitingList;
    @JsonProperty("HasPassword")
    private boolean hasPassword;
    /**
     * Bound to the JSON property "Variant2" but exposed through getVariant and setVariant.
     */
    @JsonProperty("Variant2")
    private int variant;
    @JsonProperty("MaxPlayers")
    private int maxPlayers;
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    @JsonProperty("Color")
    private int color;
    @JsonProperty("TakeSeatMin")
    private int takeSeatMin;
    @JsonProperty("TakeSeatMax")
    private int takeSeatMax;
    @JsonProperty("TakeSeatDefault")
    private int takeSeatDefault;
    @JsonProperty("IsFast")
    private boolean isFast;
    @JsonProperty("IsAnonymous")
    private boolean isAnonymous;
    @JsonProperty("CanTip")
    private boolean canTip;
    @JsonProperty("IsHiLo")
    private boolean isHiLo;
    @JsonProperty("IsStraddle")
    private boolean isStraddle;
    @JsonProperty("IdSkin")
    private int skinId;
    /**
     * Bounty counted in big blinds: getRingBountyAmount multiplies it out, and hasRingBounty
     * treats zero or a negative count as no bounty.
     */
    @JsonProperty("BountyRing")
    private int ringBounty;

    private MixTableDetailsData mixTableDetailsData;
    @JsonProperty("IsAccessLimited")
    private boolean accessLimited;
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;
    @JsonProperty("ImSitOnTheTable")
    private boolean imSitOnTheTable;
    @JsonProperty("IsLocked")
    private boolean isLocked;
    private boolean localRun2Times;
    private String password;
    /**
     * Nested "Ext" object; it stays null when the JSON omits it, which getCap turns into 0.
     */
    @JsonProperty("Ext")
    private AdditionalInformationRing additionalInformationRing;
    @JsonProperty("OptionDoubleBoard")
    private boolean isDoubleBoard;

    @JsonProperty("IsRabbitHunting")
    private boolean isRabbitHunting;

    @JsonProperty("JackPotIds")
    private List<Integer> jackpotIds;

    @JsonProperty("CallTimeConfiguration")
    private CallTimeConfiguration callTimeConfiguration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrency() {
        return currency;
    }

    /**
     * Always 0 for this type; no field backs the stake.
     */
    @Override
    public int getStake() {
        return 0;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    /**
     * Copies only the run-twice flag and the password from o, leaving every other field of this
     * object as it was; o must not be null or the first call throws.
     */
    public void update(RingSummariesData o) {
        this.setRun2Times(o.isRun2Times());
        this.setPassword(o.getPassword());
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public void setAveragePot(long averagePot) {
        this.averagePot = averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public void setPlayerFlop(int playerFlop) {
        this.playerFlop = playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public void setHandPerHour(int handPerHour) {
        this.handPerHour = handPerHour;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public void setWaitingList(int waitingList) {
        this.waitingList = waitingList;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getVariant() {
        return variant;
    }

    /**
     * Speed code derived from isFast: 2 when fast, 1 otherwise.
     */
    public int getSpeed() {
        return isFast ? 2 : 1;
    }

    /**
     * Returns the same field as isHasPassword, so both always agree.
     */
    @Override
    public boolean hasPassword() {
        return hasPassword;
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
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String pass) {
        this.password = pass;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }

    public void setWaitingListName(List<String> waitingListName) {
        this.waitingListName = waitingListName;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    /**
     * The interface's seat count comes from the same maxPlayers field as getMaxPlayers.
     */
    @Override
    public int getMaxSeatsPerTable() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    public boolean isRun2Times() {
        return localRun2Times;
    }

    public void setRun2Times(boolean in) {
        this.localRun2Times = in;
    }

    public int getTakeSeatMin() {
        return takeSeatMin;
    }

    public void setTakeSeatMin(int takeSeatMinParam) {
        this.takeSeatMin = takeSeatMinParam;
    }

    public int getTakeSeatMax() {
        return takeSeatMax;
    }

    public void setTakeSeatMax(int takeSeatMaxParam) {
        this.takeSeatMax = takeSeatMaxParam;
    }

    public int getTakeSeatDefault() {
        return takeSeatDefault;
    }

    public void setTakeSeatDefault(int takeSeatDefaultParam) {
        this.takeSeatDefault = takeSeatDefaultParam;
    }

    public boolean isFast() {
        return isFast;
    }

    public void setFast(boolean isFast) {
        this.isFast = isFast;
    }

    public long getAnte() {
        return ante;
    }

    public void setAnte(long ante) {
        this.ante = ante;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public boolean canTip() {
        return canTip;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public boolean getAccessLimited() {
        return accessLimited;
    }

    public void setAccessLimited(boolean accessLimited) {
        this.accessLimited = accessLimited;
    }

    public boolean isHiLo() {
        return isHiLo;
    }

    public void setHiLo(boolean isHiLo) {
        this.isHiLo = isHiLo;
    }

    /**
     * Default buy-in as a multiple of the big blind, computed in long arithmetic because
     * calculateBigBlind returns long: takeSeatDefault 100 with blind 50 gives 100 * 100 = 10000.
     */
    public long calculateDefaultBuyIn() {
        return takeSeatDefault * calculateBigBlind();
    }

    /**
     * Treats the stored blind as the small blind and doubles it, so blind 50 gives a big blind of
     * 100.
     */
    public long calculateBigBlind() {
        return 2 * blind;
    }

    public MixTableDetailsData getMixTableDetailsData() {
        return mixTableDetailsData;
    }

    public void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {
        this.mixTableDetailsData = mixTableDetailsData;
    }

    public boolean isStraddle() {
        return isStraddle;
    }

    public void setStraddle(boolean straddle) {
        this.isStraddle = straddle;
    }

    /**
     * Falls back to 0 when the "Ext" object was absent, so callers need no null check.
     */
    public long getCap() {
        if (additionalInformationRing == null) {
            return 0;
        }
        return additionalInformationRing.getCap();
    }

    public int getRingBounty() {
        return ringBounty;
    }

    /**
     * Bounty in the same units as the blind, in long arithmetic: ringBounty 3 with blind 50 gives
     * 3 * 100 = 300.
     */
    public long getRingBountyAmount() {
        return ringBounty * calculateBigBlind();
    }

    public boolean hasRingBounty() {
        return getRingBounty()>0;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public List<Integer> getJackpotIds() {
        return jackpotIds;
    }

    /**
     * False both when "JackPotIds" was missing and when it arrived as an empty list.
     */
    public boolean hasJackpot() {
        return jackpotIds != null && !jackpotIds.isEmpty();
    }

    /**
     * False when no call-time configuration was received; otherwise the configuration's own flag
     * decides.
     */
    public boolean isCallTime() {
        return callTimeConfiguration != null && callTimeConfiguration.isCallTime();
    }

    public CallTimeConfiguration getCallTimeConfiguration() {
        return callTimeConfiguration;
    }

    public boolean isDoubleBoard() {
        return isDoubleBoard;
    }

    public void setDoubleBoard(boolean isDoubleBoard) {
        this.isDoubleBoard = isDoubleBoard;
    }
}
