/*
 * Declares the client's in-memory store of server data: settings and config, jackpots, table
 * summaries and live tables, the active table, balances, currencies, tickets, gifts, emoticons,
 * themes, chat, and profile data. Most of the methods are setter and getter pairs. Many of the
 * lookups are keyed by an int currency id, table id, summaries id or item id. The active table is
 * a single int id, and NO_ACTIVE_TABLE stands for none.
 */
package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PokerData {

    //// background data
    SettingsData getSettings();

    void setSettings(SettingsData settingsData);

    ServerConfigData getServerConfigData();

    void setServerConfigData(ServerConfigData serverConfigData);

    //// background data end
    void saveJackpotsInfo(List<JackpotInfo> jackpotsInfo);

    List<JackpotInfo> getJackpotsInfo();

    void setJackpotWonData(JackpotWonData jackpotWonData);

    JackpotInfo getJackpotInfoById(int id);

    void setStatsPlayerOnlineData(StatsPlayerOnlineData statsPlayerOnlineData);

    StatsPlayerOnlineData getPlayerOnline();

    /**
     * Takes a list of Integer ids rather than JackpotInfo objects, and returns a jackpot list
     * meant for a table.
     */
    List<JackpotInfo> getJackpotsInfoForTable(List<Integer> skippedJackpots);

    // Table data
    <S extends TableSummariesData<?>> void setTableSummaries(List<S> tableSummaries);

    /**
     * Filters are stored per TableType here, while the no-argument getFilters below exposes them
     * as a map keyed by Integer.
     */
    void setFilters(Filters filters, TableType tableType);

    Filters getFilters(TableType tableType);

    Map<Integer, Filters> getFilters();

    TableData getTableData(int tableId);

    Set<Integer> getTableIds();

    PlayerData getPlayer(int tableId, int playerId);

    /**
     * Wait-list methods are keyed by summaries id, while leaveTable takes a table id and reports a
     * boolean result.
     */
    boolean amIOnWaitList(int summariesId);

    void addMeToWaitList(int summariesId);

    boolean leaveTable(int tableId);

    void removeMeFromWaitList(int summariesId);

    void setTicketsForCurrency(int currencyId, List<Ticket> ticketList);

    /**
     * NO_ACTIVE_TABLE marks that none is set.
     */
    void setActiveTableId(int tableId);

    /**
     * These four calls read or clear the one active table; getActiveTableId returns an int, so
     * "none" is shown by NO_ACTIVE_TABLE rather than null.
     */
    void removeActiveTableId();

    boolean hasActiveTable();

    int getActiveTableId();

    TableData getActiveTable();

    /**
     * Holds a summaries id, kept apart from the active table id above.
     */
    int getActiveTableDetailsSummariesId();

    void setActiveTableDetailsSummariesId(int summariesId);

    <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType tableType);

    <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType tableType, int currencyId);

    /**
     * The wildcard return means callers must cast to the concrete summary type they expect.
     */
    TableSummariesData<?> getTableSummariesData(TableType tableType, int summariesId);

    void updateTournamentSummary(TournamentSummaries tournament);

    void setDefaultCurrency(CurrencyData currency);

    CurrencyData getDefaultCurrency();

    List<PaymentGatewayData> getDepositGateways();

    void setDepositGateways(List<PaymentGatewayData> gateways);

    List<PaymentGatewayData> getWithdrawGateways();

    void setWithdrawGateways(List<PaymentGatewayData> withdrawGateways);

    RingSummariesData getRingSummaries(int summariesId);

    TournamentSummaries getTournamentSummaries(int summariesId);

    /**
     * Tournament lookups by kind plus one for any kind; all are keyed by summaries id and return
     * TournamentSummaries.
     */
    TournamentSummaries getSpinNGoSummaries(int summariesId);

    TournamentSummaries getSitNGoSummaries(int summariesId);

    TournamentSummaries getAnyTournamentSummaries(int summariesId);

    List<TableData> getTablesByTournamentId(int tournamentId);

    /**
     * Unlike getTableData, this receives the table's summaries object along with the id.
     */
    TableData getTableDataForce(int activeTableId, TableSummariesData<?> tableSummariesData);

    boolean shouldShowPointsForCurrency(int currencyId);

    void addTable(int tableId, TableData table);

    void removeTable(int tableId);

    void removeTableSummary(int tableSummariesId, TableType tableType);

    /**
     * Each currency id has two separate balance lookups, one cash and one points.
     */
    PlayerBalanceData getCashCurrencyBalance(int currencyId);

    PlayerBalanceData getPointsCurrencyBalance(int currencyId);

    void addBalance(PlayerBalanceData balance);

    List<PlayerBalanceData> getPlayerBalanceList();

    void savePlayerLevelStatusForCurrency(int currencyId, PlayerLevelStatusData playerLevelStatusData);

    PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId);

    List<GiftData> getGiftsForCurrency(int currencyId);

    /**
     * These setters take a whole ArrayList at once, while the matching getters are queried per
     * currency id.
     */
    void setGifts(ArrayList<GiftData> gifts);

    int getActiveTableSize();

    List<RAFBonusData> getRAFBonusesForCurrency(int currencyId);

    void setRAFBonuses(ArrayList<RAFBonusData> rafBonuses);

    PlayerBalanceData getEmotikenBalance();

    void setEmotikenPackages(List<EmotikenPackageData> packages);

    List<EmotikenPackageData> getEmotikenPackages();

    List<EmotikenPackageData> getAllEmotikenPackages();

    EmotikenPackageData getEmotikenPackageById(int id);

    CurrencyData getEmotikenCurrency();

    void setCurrencies(List<CurrencyData> currencies);

    CurrencyData getVirtualCurrency();

    boolean isExternalAlignmentActive();

    void setExternalAlignmentActive(boolean isExternalAlignmentActive);


    void setSkinColorsData(SkinColorsData skinColorsData);

    GiftData getGiftForCurrency(int currencyId);

    List<PokerTheme> getThemes();

    void setThemes(List<PokerTheme> themes);

    PokerTheme getThemeForCurrency(int currencyId);

    List<Ticket> getTicketsForCurrency(int currencyId);

    /**
     * The player's own tickets of that currency, not the shop's list of the id overload.
     */
    List<Ticket> getTicketsForCurrency(CurrencyData currencyData);

    List<Ticket> getTickets();
    void setTickets(List<Ticket> tickets);

    Ticket getTicketForId(int ticketId);

    // Cards sorting order
    CardSortType getCardSortType();

    void setCardSortType(CardSortType cardSortType);

    void setGifEmoticons(List<EmoticonInfoData> emoticonsList);

    void setTextEmoticons(List<EmoticonInfoData> emoticonsList);

    /**
     * True keeps only the unlocked emoticons; false returns all of them.
     */
    List<EmoticonInfoData> getGifEmoticonsList(boolean onlyUnlocked);

    /**
     * The flag has the same meaning as in getGifEmoticonsList, applied to text emoticons.
     */
    List<EmoticonInfoData> getTextEmoticonsList(boolean onlyUnlocked);

    void setUserIsInClub(boolean isInClub);

    boolean isUserInClub();
    void onLeaveFromClub();

    List<CurrencyData> getPlayableCurrencies();

    List<CurrencyPackage> getCurrencyPackagesForCurrency(int currencyId);

    void setCurrencyPackagesForCurrency(int currencyId, List<CurrencyPackage> packageList);

    List<CurrencyData> getAllCurrencies();

    CurrencyData getCurrencyForId(int currencyId);

    List<CasinoInfoData> getCasinosInfo();

    void setCasinosInfoData(List<CasinoInfoData> casinosInfo);

    int getWorldCurrencyId();

    HandReplayData getHandReplayData();

    void setHandReplayData(HandReplayData handReplayData);

    AppUpdateData getAppUpdateData();

    void setAppUpdateData(AppUpdateData appUpdateData);

    void setSkinSettingsData(SkinSettingsData skinSettingsData);

    void setCustomizedSettingsData(CustomizedSettingsData customizedSettingsData);

    CustomizedSettingsData getCustomizedSettingsData();

    CurrencyPackage getCurrencyPackageForId(int item_id);

    List<VersionLog> getVersionLogs();

    void setVersionLogsData(List<VersionLog> data);

    void dropData();

    // Anti_bot
    void setAntiBotQuestionData(AntiBotQuestionData antiBotQuestionData);

    boolean isAppReadyToLaunch();

    AntiBotQuestionData getAntiBotQuestionData();

    void setPlayNowFilters(PlayNowFilters playNowFilters);

    PlayNowFilters getPlayNowFilters();

    EmoticonInfoData getEmoticonById(int emoticonId);

    void setEmoticonUnlocked(int emoticonId);

    /**
     * Reading and writing the just-logged-in flag are combined in this one call; the interface has
     * no separate getter or setter for it.
     */
    boolean getAndSetJustLoggedIn(boolean isJustLoggedIn);

    void addLobbyChatMessage(ChatData chatData);

    List<ChatData> getLobbyChatMessages();

    String getTournamentsJson();

    String getRingTablesJson();

    void setMemberProfilePreferences(MemberProfilePreferencesMessageData messageData);

    MemberProfilePreferencesMessageData getMemberProfilePreferences();

    /**
     * Seat ids are stored per table id, paired with getSeatIdForTable below.
     */
    void saveSeatIdForTable(int tableId, int seatId);

    int getSeatIdForTable(int tableId);

    void setMemberProfile(MemberProfileMessageData memberProfileData);

    MemberProfileMessageData getMemberProfile();

    void setHideShowPoints(List<HideShowPointsData> hideShowPoints);

    List<RakebackLevelStructure> getRakebackLevelStructures();

    List<RecentTablesData> getRecentTablesList();

    void updateSummaryDataIsLocked(PrivateTablePasswordData tablePasswordData);

    /**
     * Interface fields are implicitly public static final, so this -1 is a compile-time constant
     * shared by every implementer.
     */
    int NO_ACTIVE_TABLE = -1;
}
