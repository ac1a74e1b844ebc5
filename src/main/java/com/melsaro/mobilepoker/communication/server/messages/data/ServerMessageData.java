/*
 * Carries one message from the server as Jackson reads it: a numeric type code, three scalar
 * values plus a list of values, two texts, player, table and tournament ids, an error code, and
 * optional nested card, pot, player, ticket, package and jackpot data. Getters and setters hand
 * out the stored references directly, so a list taken from a getter is the message's own list. The
 * copy constructor is the one place that duplicates containers, giving a copy whose lists can be
 * added to or cleared without touching the original, though list elements stay shared.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class ServerMessageData extends BaseObject {

    @JsonProperty("Date")
    private String date;
    @JsonProperty("MsgTypeLog")
    private String msgTypeLog;
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    @JsonProperty("MsgType")
    private int msgType;
    @JsonProperty("Value")
    private long value;
    /**
     * value2 and value3 read as 0 when the JSON omits them.
     */
    @JsonProperty("Value2")
    private long value2 = 0;
    @JsonProperty("Value3")
    private long value3 = 0;
    /**
     * Defaults to true, so a message without "ForceUpdate" reads as forcing an update.
     */
    @JsonProperty("ForceUpdate")
    private boolean forceUpdate = true;

    @JsonProperty("Text")
    private String text;
    @JsonProperty("Text2")
    private String text2;
    @JsonProperty("IdPlayer")
    private int idPlayer;
    @JsonProperty("IdTable")
    private int idTable;
    @JsonProperty("IdTournament")
    private int idTournament;
    @JsonProperty("ErrorCode")
    private int errorCode;

    /**
     * Extra numbers beyond value, value2 and value3; stays null when the JSON has no "Values"
     * property.
     */
    @JsonProperty("Values")
    private List<Long> values;
    @JsonProperty("Info")
    private TableInformationData tableInformation;
    @JsonProperty("Cards")
    private List<CardData> cardDataList;
    @JsonProperty("AllCards")
    private List<CardData> allCardDataList;

    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;

    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;

    @JsonProperty("Pots")
    private List<PotDetailData> potDetailsList;
    @JsonProperty("Pot")
    private PotData potData;
    @JsonProperty("PlayerData")
    private PlayerData playerData;
    @JsonProperty("Tickets")
    private List<Ticket> tickets;
    @JsonProperty("CurrencyPackages")
    private List<CurrencyPackage> currencyPackages;

    @JsonProperty("JackPotWinnersTable")
    private List<JackpotWinnerData> jackpotWinners;

    @JsonProperty("EmoticensPackages")
    private List<EmotikenPackageData> emotikenPackages;

    /**
     * Explicit no-argument constructor: because the copy constructor exists Java would not supply
     * one, and this gives Jackson a way to create empty instances before filling the fields.
     */
    public ServerMessageData() {

    }

    /**
     * Copies every field of object: scalars by value, most lists into a new ArrayList holding the
     * same element objects, and tableInformation, potData and playerData through their own copy
     * constructors; a null source field stays null, and object itself must not be null.
     */
    public ServerMessageData(ServerMessageData object) {
        this.date = object.date;
        this.msgTypeLog = object.msgTypeLog;
        this.isPrivate = object.isPrivate;
        this.msgType = object.msgType;
        this.value = object.value;
        this.value2 = object.value2;
        this.value3 = object.value3;
        this.text = object.text;
        this.text2 = object.text2;
        this.idPlayer = object.idPlayer;
        this.idTable = object.idTable;
        this.idTournament = object.idTournament;
        this.values = object.values == null ? null : new ArrayList<>(object.values);
        this.tableInformation = object.tableInformation == null ? null : new TableInformationData(object.tableInformation);
        this.cardDataList = object.cardDataList == null ? null : new ArrayList<>(object.cardDataList);
        this.allCardDataList = object.allCardDataList == null ? null : new ArrayList<>(object.allCardDataList);
        this.communityCardsR2T1 = object.communityCardsR2T1 == null ? null : new ArrayList<>(object.communityCardsR2T1);
        this.communityCardsR2T2 = object.communityCardsR2T2 == null ? null : new ArrayList<>(object.communityCardsR2T2);
        this.potDetailsList = object.potDetailsList == null ? null : new ArrayList<>(object.potDetailsList);
        this.potData = object.potData == null ? null : new PotData(object.potData);
        this.playerData = object.playerData == null ? null : new PlayerData(object.playerData);
        this.errorCode = object.errorCode;
        this.forceUpdate = object.forceUpdate;
        // tickets and currencyPackages are the only containers not copied, so the original and the
        // copy share these two lists.
        this.tickets = object.tickets;
        this.currencyPackages = object.currencyPackages;
        this.jackpotWinners = object.jackpotWinners == null ? null : new ArrayList<>(object.jackpotWinners);
        this.emotikenPackages = object.emotikenPackages == null ? null : new ArrayList<>(object.emotikenPackages);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PotData getPotData() {
        return potData;
    }

    public void setPotData(PotData potData) {
        this.potData = potData;
    }

    public String getMsgTypeLog() {
        return msgTypeLog;
    }

    public void setMsgTypeLog(String msgTypeLog) {
        this.msgTypeLog = msgTypeLog;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue2() {
        return value2;
    }

    public void setValue2(long value2) {
        this.value2 = value2;
    }

    public long getValue3() {
        return value3;
    }

    public void setValue3(long value3) {
        this.value3 = value3;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this message.
     */
    public List<Long> getValues() {
        return values;
    }


    public void setValues(List<Long> values) {
        this.values = values;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public List<CardData> getAllCardDataList() {
        return allCardDataList;
    }

    public void setCardDataList(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    public void setAllCardDataList(List<CardData> allCardDataList) {
        this.allCardDataList = allCardDataList;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
        this.communityCardsR2T1 = communityCardsR2T1;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
        this.communityCardsR2T2 = communityCardsR2T2;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<PotDetailData> getPotDetailsList() {
        return potDetailsList;
    }

    public void setPotDetailsList(List<PotDetailData> potDetailsList) {
        this.potDetailsList = potDetailsList;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * emotikenPackages, jackpotWinners, tickets and currencyPackages have no setters; only
     * Jackson, through the annotated fields, or the copy constructor fills them.
     */
    public List<EmotikenPackageData> getEmotikenPackages() {
        return emotikenPackages;
    }

    public List<JackpotWinnerData> getJackpotWinners() {
        return jackpotWinners;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<CurrencyPackage> getCurrencyPackages() {
        return currencyPackages;
    }
}
