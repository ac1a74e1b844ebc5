/*
 * Keeps the client's in-memory state in one object. Server handlers push data in through the
 * setters, and screens read it back through the getters. Lobby table summaries are grouped by
 * TableType. When a summary is replaced, the fresh one takes over the old one's local state, and
 * any open TableData showing the old one switches to it. Currencies are attached to payment
 * gateways and emotiken packages both by their own setters and again by setCurrencies, so either
 * kind of data may arrive first. The open-table map, active table id and remembered seats are kept
 * in step by leaveTable and removeTable.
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
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory PokerData. Lists handed out are copies, so callers may sort or filter them freely;
 * the objects inside are the stored ones. Lookups by id return null when nothing matches.
 * <p>
 * App-level configuration (settings, server config, skin settings and colors, themes, customized
 * buttons, card sort order, version logs, app update data) survives dropData; everything tied to
 * the logged-in session does not.
 */
public class PokerDataImpl implements PokerData {

    // Background data
    private SettingsData settings = new SettingsData();
    /**
     * True only after setSettings received a non-null object. The default settings object alone
     * does not make the app ready to launch.
     */
    private boolean settingsReceived = false;
    /**
     * Starts as an empty object and is replaced only by a non-null config, so it is never null.
     */
    private ServerConfigData serverConfigData = new ServerConfigData();
    /**
     * Kept apart from the settings so it can be copied onto settings that arrive later. Setting it
     * to null clears only this copy, not the one already on the settings.
     */
    private SkinSettingsData skinSettingsData;
    /**
     * Besides being copied onto later settings, this is the third condition in isAppReadyToLaunch.
     * It is checked for null, so setting it to null makes the app not ready again.
     */
    private SkinColorsData skinColorsData;
    /**
     * Null means the themes were not received yet, and isAppReadyToLaunch reads it that way. An
     * empty list counts as received.
     */
    private List<PokerTheme> themes;
    private CustomizedSettingsData customizedSettingsData;
    /**
     * Never null, because setCardSortType maps null to DEFAULT.
     */
    private CardSortType cardSortType = CardSortType.DEFAULT;

    // Session data
    private MemberProfileMessageData memberProfile;
    private MemberProfilePreferencesMessageData memberProfilePreferences;
    /**
     * Final and emptied and refilled in place by setCurrencies. It never holds null entries, since
     * those are skipped on the way in.
     */
    private final List<CurrencyData> currencies = new ArrayList<>();
    /**
     * Null means no currency was chosen or kept. getDefaultCurrency then falls back to the first
     * playable currency without storing it.
     */
    private CurrencyData defaultCurrency;
    /**
     * addBalance keeps at most one entry per currency and account type.
     */
    private final List<PlayerBalanceData> balances = new ArrayList<>();
    /**
     * Keyed by currency id. A null value may be stored and reads back like a missing one.
     */
    private final Map<Integer, PlayerLevelStatusData> playerLevelStatuses = new HashMap<>();
    /**
     * Currency id to its hide flag. A currency with no entry has its points shown.
     */
    private final Map<Integer, Boolean> hiddenPoints = new HashMap<>();

    /**
     * One list per TableType, created on first access by getSummariesList. setTableSummaries
     * refills the existing list object instead of replacing it.
     */
    private final Map<TableType, List<TableSummariesData<?>>> tableSummaries = new EnumMap<>(TableType.class);
    /**
     * Insertion order is the order tables were opened. getTableIds and getRecentTablesList hand it
     * out, and putting an id again keeps its first position.
     */
    private final Map<Integer, TableData> tables = new LinkedHashMap<>();
    /**
     * Table id to the seat remembered for the player. leaveTable drops the entry; removeTable does
     * not.
     */
    private final Map<Integer, Integer> seatIds = new HashMap<>();
    /**
     * Ids of summaries whose wait list the player is on, as recorded locally by addMeToWaitList
     * and removeMeFromWaitList.
     */
    private final Set<Integer> waitListSummariesIds = new HashSet<>();
    /**
     * May hold an id with no open table, because setActiveTableId does not check. hasActiveTable
     * therefore tests the map as well.
     */
    private int activeTableId = NO_ACTIVE_TABLE;
    private int activeTableDetailsSummariesId = NO_ACTIVE_TABLE;

    /**
     * Keyed by the TableType's integer value, not by the enum. The map copied out by getFilters()
     * uses the same keys.
     */
    private final Map<Integer, Filters> filters = new HashMap<>();
    /**
     * Never null: the setter and dropData both fall back to a fresh PlayNowFilters.
     */
    private PlayNowFilters playNowFilters = new PlayNowFilters();

    /**
     * Never null; a null argument to saveJackpotsInfo is stored as an empty list.
     */
    private List<JackpotInfo> jackpotsInfo = new ArrayList<>();
    private StatsPlayerOnlineData statsPlayerOnlineData;

    /**
     * Null until setTickets is first called. getTickets returns an empty list either way.
     */
    private List<Ticket> tickets;
    /**
     * A missing key means that currency's tickets were never received, which
     * getTicketsForCurrency(int) reports as null.
     */
    private final Map<Integer, List<Ticket>> ticketsPerCurrency = new HashMap<>();
    private List<GiftData> gifts = new ArrayList<>();
    private List<RAFBonusData> rafBonuses = new ArrayList<>();
    /**
     * Null means the packages were never received, which getEmotikenPackages passes on as null.
     * setCurrencies checks it before reattaching currencies.
     */
    private List<EmotikenPackageData> emotikenPackages;
    /**
     * A missing key means that currency's packages were never received.
     */
    private final Map<Integer, List<CurrencyPackage>> currencyPackages = new HashMap<>();

    private List<PaymentGatewayData> depositGateways = new ArrayList<>();
    private List<PaymentGatewayData> withdrawGateways = new ArrayList<>();
    private List<CasinoInfoData> casinosInfo = new ArrayList<>();
    private List<VersionLog> versionLogs = new ArrayList<>();
    private AppUpdateData appUpdateData;
    private HandReplayData handReplayData;
    private AntiBotQuestionData antiBotQuestionData;

    private List<EmoticonInfoData> gifEmoticons = new ArrayList<>();
    private List<EmoticonInfoData> textEmoticons = new ArrayList<>();

    /**
     * Grows with every lobby message for the session; only dropData empties it.
     */
    private final List<ChatData> lobbyChatMessages = new ArrayList<>();

    private boolean externalAlignmentActive;
    private boolean userIsInClub;
    /**
     * One-shot flag, read and overwritten in a single step by getAndSetJustLoggedIn.
     */
    private boolean justLoggedIn;

    public PokerDataImpl() {
        // Every TableType gets a fresh Filters at once, so the map from getFilters() holds all
        // types before any is asked for.
        resetFilters();
    }

    //// Background data

    /**
     * Never null: default settings, which the skin settings already reach, stand in until the
     * server's arrive.
     */
    @Override
    public SettingsData getSettings() {
        return settings;
    }

    /**
     * Skin settings and colors that arrived earlier are handed to the new settings.
     */
    @Override
    public void setSettings(SettingsData settingsData) {
        // A null argument is ignored, so settings is never null and keeps its previous value.
        if (settingsData != null) {
            this.settings = settingsData;
            settingsReceived = true;
            // Skin settings and colors may arrive before the server settings. Without these copies
            // the new settings object would lose them.
            if (skinSettingsData != null) {
                settingsData.setSkinSettingsData(skinSettingsData);
            }
            if (skinColorsData != null) {
                settingsData.setSkinColorsData(skinColorsData);
            }
        }
    }

    /**
     * Never null: an empty config stands in until the real one is loaded.
     */
    @Override
    public ServerConfigData getServerConfigData() {
        return serverConfigData;
    }

    @Override
    public void setServerConfigData(ServerConfigData serverConfigData) {
        // Null keeps the current config, so the getter never returns null.
        if (serverConfigData != null) {
            this.serverConfigData = serverConfigData;
        }
    }

    @Override
    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
        // Null is stored in the field but not pushed into settings. The settings therefore keep
        // the skin settings they already had.
        if (skinSettingsData != null) {
            settings.setSkinSettingsData(skinSettingsData);
        }
    }

    @Override
    public void setSkinColorsData(SkinColorsData skinColorsData) {
        this.skinColorsData = skinColorsData;
        // Same as for skin settings: a null clears only the field. That null field also turns
        // isAppReadyToLaunch false.
        if (skinColorsData != null) {
            settings.setSkinColorsData(skinColorsData);
        }
    }

    /**
     * Ready once settings, themes and skin colors have all arrived.
     */
    @Override
    public boolean isAppReadyToLaunch() {
        return settingsReceived && themes != null && skinColorsData != null;
    }

    @Override
    public List<PokerTheme> getThemes() {
        return themes;
    }

    @Override
    public void setThemes(List<PokerTheme> themes) {
        // The list is copied so later changes to the caller's list do not reach the stored themes.
        // Null stays null to mean not received.
        this.themes = themes != null ? new ArrayList<>(themes) : null;
    }

    /**
     * First enabled theme bound to the currency, or null.
     */
    @Override
    public PokerTheme getThemeForCurrency(int currencyId) {
        if (themes == null) {
            return null;
        }
        // Order decides: when several enabled themes share a currency, the earliest in the
        // received list wins.
        for (PokerTheme theme : themes) {
            if (theme.getCurrencyId() == currencyId && theme.isEnabled()) {
                return theme;
            }
        }
        return null;
    }

    @Override
    public void setCustomizedSettingsData(CustomizedSettingsData customizedSettingsData) {
        this.customizedSettingsData = customizedSettingsData;
    }

    @Override
    public CustomizedSettingsData getCustomizedSettingsData() {
        return customizedSettingsData;
    }

    @Override
    public CardSortType getCardSortType() {
        return cardSortType;
    }

    @Override
    public void setCardSortType(CardSortType cardSortType) {
        // Null resets the order to DEFAULT, so the getter never returns null.
        this.cardSortType = cardSortType != null ? cardSortType : CardSortType.DEFAULT;
    }

    //// Jackpots and online stats

    @Override
    public void saveJackpotsInfo(List<JackpotInfo> jackpotsInfo) {
        // The list is copied, and null is stored as empty, so getJackpotsInfo and the lookups can
        // iterate without a null check.
        this.jackpotsInfo = jackpotsInfo != null ? new ArrayList<>(jackpotsInfo) : new ArrayList<>();
    }

    @Override
    public List<JackpotInfo> getJackpotsInfo() {
        return new ArrayList<>(jackpotsInfo);
    }

    /**
     * Stored on the table the jackpot was won at; ignored for an unknown table.
     */
    @Override
    public void setJackpotWonData(JackpotWonData jackpotWonData) {
        if (jackpotWonData == null) {
            return;
        }
        // The table is found by the table id the message carries. Closed or never-opened tables
        // simply get nothing.
        TableData tableData = tables.get(jackpotWonData.getTableId());
        if (tableData != null) {
            tableData.setJackpotWonData(jackpotWonData);
        }
    }

    @Override
    public JackpotInfo getJackpotInfoById(int id) {
        // Linear search; if ids repeat, the first match in the received order is returned.
        for (JackpotInfo jackpotInfo : jackpotsInfo) {
            if (jackpotInfo.getId() == id) {
                return jackpotInfo;
            }
        }
        return null;
    }

    @Override
    public void setStatsPlayerOnlineData(StatsPlayerOnlineData statsPlayerOnlineData) {
        this.statsPlayerOnlineData = statsPlayerOnlineData;
    }

    @Override
    public StatsPlayerOnlineData getPlayerOnline() {
        return statsPlayerOnlineData;
    }

    /**
     * A null argument skips nothing.
     */
    @Override
    public List<JackpotInfo> getJackpotsInfoForTable(List<Integer> skippedJackpots) {
        // Keeps the stored order. Example: jackpots 1, 2 and 3 with skipped list [2] give [1, 3].
        List<JackpotInfo> result = new ArrayList<>();
        for (JackpotInfo jackpotInfo : jackpotsInfo) {
            if (skippedJackpots == null || !skippedJackpots.contains(jackpotInfo.getId())) {
                result.add(jackpotInfo);
            }
        }
        return result;
    }

    //// Table summaries

    /**
     * Each summary goes to the list of its table type. For every type present in the argument the
     * stored list is replaced; a summary that replaces one with the same id takes over its locally
     * held state through update.
     */
    @Override
    public <S extends TableSummariesData<?>> void setTableSummaries(List<S> tableSummaries) {
        // A null list changes nothing; every stored list stays as it was.
        if (tableSummaries == null) {
            return;
        }
        // Summaries are grouped first so each type's stored list is replaced only once. Types
        // absent from the argument keep their lists; for example, a call carrying only RING
        // summaries leaves the TOURNAMENT list untouched.
        Map<TableType, List<TableSummariesData<?>>> received = new EnumMap<>(TableType.class);
        for (S summary : tableSummaries) {
            // Null entries are skipped so getTableType and later id lookups never see null.
            if (summary == null) {
                continue;
            }
            TableType tableType = getTableType(summary);
            List<TableSummariesData<?>> list = received.get(tableType);
            if (list == null) {
                list = new ArrayList<>();
                received.put(tableType, list);
            }
            list.add(summary);
        }
        for (Map.Entry<TableType, List<TableSummariesData<?>>> entry : received.entrySet()) {
            // The old list is read before it is cleared, so each fresh summary can still find its
            // predecessor by id.
            List<TableSummariesData<?>> previousList = getSummariesList(entry.getKey());
            for (TableSummariesData<?> summary : entry.getValue()) {
                TableSummariesData<?> previous = findSummary(previousList, summary.getId());
                if (previous != null) {
                    carryOverLocalState(summary, previous);
                }
                // Must run after the state is carried over, so open tables switch to a summary
                // that already holds the local state.
                refreshTableSummary(summary);
            }
            // The same list object is refilled in the received order. Summaries of this type
            // missing from the argument are dropped.
            previousList.clear();
            previousList.addAll(entry.getValue());
        }
    }

    /**
     * The lobby's list of a table type: the summaries of the default currency that pass that
     * type's limit, speed and variant filters.
     */
    @Override
    public <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType tableType) {
        // With no currency known yet, nothing is filtered out by currency.
        CurrencyData currency = getDefaultCurrency();
        // getFilters creates and stores filters when missing, so for a non-null type this is never
        // null.
        Filters tableFilters = getFilters(tableType);
        List<TableSummariesData<?>> filtered = new ArrayList<>();
        for (TableSummariesData<?> summary : getSummariesList(tableType)) {
            // A summary must pass all four checks to be kept: currency, limit, speed and variant.
            if ((currency == null || summary.getCurrency() == currency.getId()) && tableFilters.isLimit(summary.getLimit())
                    && tableFilters.isSpeed(summary.getSpeed()) && tableFilters.isVariant(summary.getVariant())) {
                filtered.add(summary);
            }
        }
        // The element type T is chosen by the caller and is not checked here. The list holds
        // whatever summaries that type's list holds.
        return castList(filtered);
    }

    /**
     * Keeps the summaries of the given currency; CurrencyData.ALL_CURRENCIES keeps all of them.
     */
    @Override
    public <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType tableType, int currencyId) {
        List<TableSummariesData<?>> filtered = new ArrayList<>();
        for (TableSummariesData<?> summary : getSummariesList(tableType)) {
            // Example: with currencyId 4, only summaries whose currency is 4 are kept, in stored
            // order.
            if (currencyId == CurrencyData.ALL_CURRENCIES || summary.getCurrency() == currencyId) {
                filtered.add(summary);
            }
        }
        return castList(filtered);
    }

    @Override
    public TableSummariesData<?> getTableSummariesData(TableType tableType, int summariesId) {
        // A null type returns null before getSummariesList could store a list under a null key.
        if (tableType == null) {
            return null;
        }
        return findSummary(getSummariesList(tableType), summariesId);
    }

    /**
     * Replaces the stored summary with the same id, keeping its local state, or adds it to the
     * list of its type.
     */
    @Override
    public void updateTournamentSummary(TournamentSummaries tournament) {
        if (tournament == null) {
            return;
        }
        // A tournament summary may sit in any of the three tournament-like lists, so all three are
        // searched in this order.
        for (TableType tableType : new TableType[]{TableType.TOURNAMENT, TableType.SIT_N_GO, TableType.SPIN_N_GO}) {
            List<TableSummariesData<?>> list = getSummariesList(tableType);
            for (int i = 0; i < list.size(); i++) {
                TableSummariesData<?> previous = list.get(i);
                if (previous.getId() == tournament.getId()) {
                    carryOverLocalState(tournament, previous);
                    // Replaced at the same index, so the summary keeps its position in the lobby
                    // list.
                    list.set(i, tournament);
                    refreshTableSummary(tournament);
                    // Stops at the first match, so a duplicate id further on is left as it is.
                    return;
                }
            }
        }
        // Not found anywhere: the summary is appended to the end of the list chosen by
        // getTableType.
        getSummariesList(getTableType(tournament)).add(tournament);
    }

    @Override
    public void removeTableSummary(int tableSummariesId, TableType tableType) {
        if (tableType == null) {
            return;
        }
        List<TableSummariesData<?>> list = getSummariesList(tableType);
        // Walks backwards so a removal does not shift the next element past the index. Every entry
        // with that id is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == tableSummariesId) {
                list.remove(i);
            }
        }
    }

    /**
     * Ring summaries are looked up among ring and play-now tables.
     */
    @Override
    public RingSummariesData getRingSummaries(int summariesId) {
        // RING is searched first and PLAY_NOW second. A non-ring summary with the same id in RING
        // also leads to the PLAY_NOW lookup.
        TableSummariesData<?> summary = getTableSummariesData(TableType.RING, summariesId);
        if (!(summary instanceof RingSummariesData)) {
            summary = getTableSummariesData(TableType.PLAY_NOW, summariesId);
        }
        // Null when neither list holds a RingSummariesData with that id.
        return summary instanceof RingSummariesData ? (RingSummariesData) summary : null;
    }

    @Override
    public TournamentSummaries getTournamentSummaries(int summariesId) {
        return asTournament(getTableSummariesData(TableType.TOURNAMENT, summariesId));
    }

    @Override
    public TournamentSummaries getSpinNGoSummaries(int summariesId) {
        return asTournament(getTableSummariesData(TableType.SPIN_N_GO, summariesId));
    }

    @Override
    public TournamentSummaries getSitNGoSummaries(int summariesId) {
        return asTournament(getTableSummariesData(TableType.SIT_N_GO, summariesId));
    }

    @Override
    public TournamentSummaries getAnyTournamentSummaries(int summariesId) {
        // Order decides when ids repeat across types: tournament, then sit-n-go, then spin-n-go.
        TournamentSummaries summaries = getTournamentSummaries(summariesId);
        if (summaries == null) {
            summaries = getSitNGoSummaries(summariesId);
        }
        if (summaries == null) {
            summaries = getSpinNGoSummaries(summariesId);
        }
        return summaries;
    }

    /**
     * Ring summaries are addressed by table id, tournament summaries by tournament id.
     */
    @Override
    public void updateSummaryDataIsLocked(PrivateTablePasswordData tablePasswordData) {
        if (tablePasswordData == null) {
            return;
        }
        TableType tableType = tablePasswordData.getTableType();
        TableSummariesData<?> summary;
        if (tableType != null) {
            // Example: type RING with table id 12 looks up summary 12 in the RING list. Type
            // SIT_N_GO with tournament id 7 looks up 7 in the SIT_N_GO list.
            int summariesId = tableType == TableType.RING || tableType == TableType.PLAY_NOW
                    ? tablePasswordData.getTableId()
                    : tablePasswordData.getTournamentId();
            summary = getTableSummariesData(tableType, summariesId);
        } else if (tablePasswordData.getTournamentId() > 0) {
            summary = getAnyTournamentSummaries(tablePasswordData.getTournamentId());
        } else {
            summary = getRingSummaries(tablePasswordData.getTableId());
        }
        if (summary != null) {
            // Only the stored summary object is flagged; the lists are not rebuilt.
            summary.setIsLocked(tablePasswordData.isLocked());
        }
    }

    @Override
    public String getTournamentsJson() {
        // Serializes the whole stored list, across all currencies and without the lobby filters.
        return JsonUtil.toJsonSafe(getSummariesList(TableType.TOURNAMENT));
    }

    @Override
    public String getRingTablesJson() {
        return JsonUtil.toJsonSafe(getSummariesList(TableType.RING));
    }

    //// Filters

    @Override
    public void setFilters(Filters filters, TableType tableType) {
        // A null type is ignored and nothing is stored.
        if (tableType == null) {
            return;
        }
        if (filters == null) {
            // Once removed, the next getFilters(type) call creates and stores fresh Filters.
            this.filters.remove(tableType.getValue());
        } else {
            this.filters.put(tableType.getValue(), filters);
        }
    }

    /**
     * A table type without stored filters gets fresh ones that are kept from then on.
     */
    @Override
    public Filters getFilters(TableType tableType) {
        if (tableType == null) {
            return null;
        }
        Filters tableFilters = filters.get(tableType.getValue());
        if (tableFilters == null) {
            tableFilters = new Filters(tableType);
            filters.put(tableType.getValue(), tableFilters);
        }
        return tableFilters;
    }

    @Override
    public Map<Integer, Filters> getFilters() {
        // Copies only the map; the Filters inside are the stored ones, so changing them changes
        // the lobby filtering.
        return new HashMap<>(filters);
    }

    @Override
    public void setPlayNowFilters(PlayNowFilters playNowFilters) {
        // Null resets to an empty PlayNowFilters, which getPlayNowFilters then fills while a
        // currency is known.
        this.playNowFilters = playNowFilters != null ? playNowFilters : new PlayNowFilters();
    }

    /**
     * Until the player picks, the play-now card starts from empty choices, which it replaces with
     * the first game type, player count and buy-in that the tables offer.
     */
    @Override
    public PlayNowFilters getPlayNowFilters() {
        // With no currency known, the filters are returned unset and nothing is filled in.
        if (!playNowFilters.isSet() && getDefaultCurrency() != null) {
            playNowFilters.setGameType(new GameType());
            playNowFilters.setNumberOfPlayer(new NumberOfPlayer());
            playNowFilters.setBuyIn(new BuyIn(getDefaultCurrency()));
        }
        return playNowFilters;
    }

    //// Tables

    @Override
    public TableData getTableData(int tableId) {
        return tables.get(tableId);
    }

    @Override
    public Set<Integer> getTableIds() {
        // The copy keeps opening order, and later opens and closes do not change it.
        return new LinkedHashSet<>(tables.keySet());
    }

    @Override
    public PlayerData getPlayer(int tableId, int playerId) {
        TableData tableData = tables.get(tableId);
        // Null when the table is not open, or when the table has no such player.
        return tableData != null ? tableData.getPlayer(playerId) : null;
    }

    @Override
    public boolean amIOnWaitList(int summariesId) {
        return waitListSummariesIds.contains(summariesId);
    }

    @Override
    public void addMeToWaitList(int summariesId) {
        // Set semantics: adding an id twice is harmless, and removing it once clears it.
        waitListSummariesIds.add(summariesId);
    }

    @Override
    public void removeMeFromWaitList(int summariesId) {
        waitListSummariesIds.remove(summariesId);
    }

    /**
     * Removes the table and its remembered seat; leaving the active table clears the active id.
     * Returns false when no such table was open.
     */
    @Override
    public boolean leaveTable(int tableId) {
        // The seat is removed even when the table was not open, so no stale seat is left behind.
        TableData tableData = tables.remove(tableId);
        seatIds.remove(tableId);
        if (tableData == null) {
            return false;
        }
        TableSummariesData<?> summary = tableData.getTableSummariesData();
        if (summary != null) {
            // The lobby summary stops showing the player as seated at this table.
            summary.setImSitOnTheTable(false);
        }
        if (activeTableId == tableId) {
            removeActiveTableId();
        }
        return true;
    }

    @Override
    public void setActiveTableId(int tableId) {
        // Not checked against the open tables; hasActiveTable and getActiveTable allow for that.
        activeTableId = tableId;
    }

    @Override
    public void removeActiveTableId() {
        setActiveTableId(NO_ACTIVE_TABLE);
    }

    @Override
    public boolean hasActiveTable() {
        // Both checks are needed, because the id can outlive the table, for example after addTable
        // replaced the map's entries.
        return activeTableId != NO_ACTIVE_TABLE && tables.containsKey(activeTableId);
    }

    @Override
    public int getActiveTableId() {
        return activeTableId;
    }

    @Override
    public TableData getActiveTable() {
        // Null when no table is active, or when the active id has no open table.
        return activeTableId != NO_ACTIVE_TABLE ? tables.get(activeTableId) : null;
    }

    @Override
    public int getActiveTableDetailsSummariesId() {
        return activeTableDetailsSummariesId;
    }

    @Override
    public void setActiveTableDetailsSummariesId(int summariesId) {
        this.activeTableDetailsSummariesId = summariesId;
    }

    @Override
    public List<TableData> getTablesByTournamentId(int tournamentId) {
        List<TableData> result = new ArrayList<>();
        for (TableData tableData : tables.values()) {
            // Tables without table information are skipped and never match.
            if (tableData.getTableInformation() != null
                    && tableData.getTableInformation().getIdTournament() == tournamentId) {
                result.add(tableData);
            }
        }
        return result;
    }

    /**
     * Returns the stored table, or creates and stores one built from the summaries. The new table
     * gets its own copy of the summaries' currency, marked as tournament for tournament summaries,
     * so per-table changes to it do not leak into the shared currency list.
     */
    @Override
    public TableData getTableDataForce(int activeTableId, TableSummariesData<?> tableSummariesData) {
        // The key is the parameter activeTableId, not the activeTableId field.
        TableData tableData = tables.get(activeTableId);
        if (tableData != null) {
            // An existing table only gets summaries it lacked; summaries it already has are not
            // replaced.
            if (tableSummariesData != null && tableData.getTableSummariesData() == null) {
                tableData.setTableSummariesData(tableSummariesData);
            }
            return tableData;
        }
        CurrencyData currencyData = null;
        if (tableSummariesData != null) {
            // Example: summaries in currency 3. If currency 3 is listed, the table gets a copy of
            // it. If not, it gets a bare CurrencyData with only id 3 set.
            CurrencyData known = getCurrencyForId(tableSummariesData.getCurrency());
            if (known != null) {
                currencyData = new CurrencyData(known);
            } else {
                currencyData = new CurrencyData();
                currencyData.setId(tableSummariesData.getCurrency());
            }
            currencyData.setTournament(tableSummariesData instanceof TournamentSummaries);
        }
        // Without summaries the table is created with a null currency as well.
        tableData = new TableData(activeTableId, tableSummariesData, currencyData);
        // Without a profile the id is filled in later, when setMemberProfile walks the open
        // tables.
        if (memberProfile != null) {
            tableData.setMyId(memberProfile.getId());
        }
        addTable(activeTableId, tableData);
        return tableData;
    }

    @Override
    public void addTable(int tableId, TableData table) {
        if (table == null) {
            return;
        }
        // A table already open under that id is replaced. The LinkedHashMap keeps the id's
        // original position.
        tables.put(tableId, table);
    }

    @Override
    public void removeTable(int tableId) {
        // Unlike leaveTable, this leaves the remembered seat and the summary's seated flag as they
        // are.
        tables.remove(tableId);
        if (activeTableId == tableId) {
            removeActiveTableId();
        }
    }

    @Override
    public int getActiveTableSize() {
        // Counts every open table, the hand replay table included.
        return tables.size();
    }

    @Override
    public void saveSeatIdForTable(int tableId, int seatId) {
        seatIds.put(tableId, seatId);
    }

    /**
     * -1 when no seat was remembered for the table.
     */
    @Override
    public int getSeatIdForTable(int tableId) {
        Integer seatId = seatIds.get(tableId);
        // Example: after saveSeatIdForTable(5, 2), table 5 gives 2 and table 6 gives -1.
        return seatId != null ? seatId : -1;
    }

    /**
     * One entry per open table in opening order; the hand replay table is left out.
     */
    @Override
    public List<RecentTablesData> getRecentTablesList() {
        List<RecentTablesData> recentTables = new ArrayList<>();
        for (Map.Entry<Integer, TableData> entry : tables.entrySet()) {
            TableData tableData = entry.getValue();
            // Hand replay tables are open in the map but are not shown in the recent tables bar.
            if (tableData.isHandReplay()) {
                continue;
            }
            RecentTablesData recent = new RecentTablesData();
            recent.setTableId(entry.getKey());
            recent.setActive(entry.getKey() == activeTableId);
            TableSummariesData<?> summary = tableData.getTableSummariesData();
            // A table opened without summaries shows an empty name.
            recent.setTableName(summary != null ? summary.getName() : "");
            recent.setMyTurn(tableData.getPlayerTurnChangeData().isMyTurn());
            // Add-on is shown active whenever any rebuy data is held for the table.
            recent.setAddOnActive(tableData.getPlayerRebuyData() != null);
            PlayerData me = tableData.getMyData();
            // When the player has no seat data, cards, fold and sit-out keep their
            // RecentTablesData defaults.
            if (me != null) {
                recent.setCardDatas(me.getCardDatas());
                recent.setFold(me.isHasFold());
                recent.setSitOut(me.isSitOut());
            }
            recentTables.add(recent);
        }
        return recentTables;
    }

    //// Currencies

    /**
     * Replaces the currency list. The default currency is refreshed from the new list by id, or
     * falls back to the first playable currency when it is unset or no longer listed.
     */
    @Override
    public void setCurrencies(List<CurrencyData> currencies) {
        // Emptied in place, so a call with null or an empty list leaves no currencies.
        this.currencies.clear();
        if (currencies != null) {
            for (CurrencyData currency : currencies) {
                if (currency != null) {
                    this.currencies.add(currency);
                }
            }
        }
        // The default is taken again from the new list; when no longer listed, it falls back as
        // getDefaultCurrency does.
        defaultCurrency = defaultCurrency != null ? getCurrencyForId(defaultCurrency.getId()) : null;
        // The fallback is stored here, which pins it. Later currency lists then keep this currency
        // by id instead of picking the first playable one again.
        defaultCurrency = getDefaultCurrency();
        // Gateways and packages received before these currencies now point at the new CurrencyData
        // objects.
        attachGatewayCurrencies(depositGateways);
        attachGatewayCurrencies(withdrawGateways);
        if (emotikenPackages != null) {
            attachEmotikenCurrencies(emotikenPackages);
        }
    }

    @Override
    public void setDefaultCurrency(CurrencyData currency) {
        // Null is ignored. The currency is not checked against the list, so any object passed in
        // is returned as the default.
        if (currency != null) {
            this.defaultCurrency = currency;
        }
    }

    /**
     * Falls back to the first playable currency while none was chosen; null before any currency
     * arrived.
     */
    @Override
    public CurrencyData getDefaultCurrency() {
        if (defaultCurrency == null) {
            List<CurrencyData> playable = getPlayableCurrencies();
            // Example: currencies 1 (hidden), 2 (visible) and the virtual one give 2. No
            // currencies at all give null.
            return playable.isEmpty() ? null : playable.get(0);
        }
        return defaultCurrency;
    }

    @Override
    public CurrencyData getCurrencyForId(int currencyId) {
        // Linear search by id; the first match in list order wins.
        for (CurrencyData currency : currencies) {
            if (currency.getId() == currencyId) {
                return currency;
            }
        }
        return null;
    }

    @Override
    public List<CurrencyData> getAllCurrencies() {
        return new ArrayList<>(currencies);
    }

    /**
     * Currencies the client may show and play with: visible ones, except the virtual currency.
     */
    @Override
    public List<CurrencyData> getPlayableCurrencies() {
        List<CurrencyData> playable = new ArrayList<>();
        for (CurrencyData currency : currencies) {
            // A visible virtual currency is still left out, because the id check is applied on its
            // own.
            if (currency.isVisibleToClient() && !CurrencyData.isVirtualCurrency(currency.getId())) {
                playable.add(currency);
            }
        }
        return playable;
    }

    @Override
    public CurrencyData getVirtualCurrency() {
        return getCurrencyForId(CurrencyData.VIRTUAL_CURRENCY_ID);
    }

    /**
     * Emotikens are held in the virtual currency.
     */
    @Override
    public CurrencyData getEmotikenCurrency() {
        return getVirtualCurrency();
    }

    /**
     * The id that stands for every currency at once.
     */
    @Override
    public int getWorldCurrencyId() {
        // The same constant getTableSummariesDataList(type, id) treats as "keep all currencies".
        return CurrencyData.ALL_CURRENCIES;
    }

    //// Balances

    /**
     * Replaces the stored balance of the same currency and account type.
     */
    @Override
    public void addBalance(PlayerBalanceData balance) {
        if (balance == null) {
            return;
        }
        // The key is currency plus account type. A match is replaced at its index, so the list
        // order stays as first received.
        for (int i = 0; i < balances.size(); i++) {
            PlayerBalanceData stored = balances.get(i);
            if (stored.getCurrency() == balance.getCurrency() && stored.getType() == balance.getType()) {
                balances.set(i, balance);
                return;
            }
        }
        balances.add(balance);
    }

    @Override
    public List<PlayerBalanceData> getPlayerBalanceList() {
        return new ArrayList<>(balances);
    }

    @Override
    public PlayerBalanceData getCashCurrencyBalance(int currencyId) {
        return getBalance(currencyId, AccountType.CASH);
    }

    @Override
    public PlayerBalanceData getPointsCurrencyBalance(int currencyId) {
        return getBalance(currencyId, AccountType.POINTS);
    }

    @Override
    public PlayerBalanceData getEmotikenBalance() {
        // The emotiken balance is the cash account of the virtual currency, matching
        // getEmotikenCurrency.
        return getCashCurrencyBalance(CurrencyData.VIRTUAL_CURRENCY_ID);
    }

    /**
     * Shown unless the server asked to hide the points of that currency.
     */
    @Override
    public boolean shouldShowPointsForCurrency(int currencyId) {
        Boolean hidden = hiddenPoints.get(currencyId);
        // A currency missing from the map, or with the flag false, shows its points.
        return hidden == null || !hidden;
    }

    @Override
    public void setHideShowPoints(List<HideShowPointsData> hideShowPoints) {
        if (hideShowPoints == null) {
            return;
        }
        for (HideShowPointsData data : hideShowPoints) {
            if (data != null) {
                // Entries are merged, not replaced: currencies absent from this list keep their
                // earlier flag, and a later entry for the same currency overwrites an earlier one.
                hiddenPoints.put(data.getCurrencyId(), data.isHide());
            }
        }
    }

    @Override
    public void savePlayerLevelStatusForCurrency(int currencyId, PlayerLevelStatusData playerLevelStatusData) {
        playerLevelStatuses.put(currencyId, playerLevelStatusData);
    }

    @Override
    public PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId) {
        return playerLevelStatuses.get(currencyId);
    }

    /**
     * Never null.
     */
    @Override
    public List<RakebackLevelStructure> getRakebackLevelStructures() {
        return new ArrayList<>(getSettings().getRakebackLevelStructures());
    }

    //// Gifts, RAF bonuses and tickets

    @Override
    public List<GiftData> getGiftsForCurrency(int currencyId) {
        List<GiftData> result = new ArrayList<>();
        // Keeps the stored order; an empty list when the currency has no gifts.
        for (GiftData gift : gifts) {
            if (gift.getCurrencyId() == currencyId) {
                result.add(gift);
            }
        }
        return result;
    }

    /**
     * First gift of the currency, or null.
     */
    @Override
    public GiftData getGiftForCurrency(int currencyId) {
        for (GiftData gift : gifts) {
            if (gift.getCurrencyId() == currencyId) {
                return gift;
            }
        }
        return null;
    }

    @Override
    public void setGifts(ArrayList<GiftData> gifts) {
        // The list is copied and null is stored as empty, so the gift lookups never meet null.
        this.gifts = gifts != null ? new ArrayList<>(gifts) : new ArrayList<>();
    }

    @Override
    public List<RAFBonusData> getRAFBonusesForCurrency(int currencyId) {
        List<RAFBonusData> result = new ArrayList<>();
        for (RAFBonusData bonus : rafBonuses) {
            if (bonus.getCurrencyId() == currencyId) {
                result.add(bonus);
            }
        }
        return result;
    }

    @Override
    public void setRAFBonuses(ArrayList<RAFBonusData> rafBonuses) {
        // Same copy and null-to-empty rule as for gifts.
        this.rafBonuses = rafBonuses != null ? new ArrayList<>(rafBonuses) : new ArrayList<>();
    }

    /**
     * The player's own tickets; never null.
     */
    @Override
    public List<Ticket> getTickets() {
        return tickets != null ? new ArrayList<>(tickets) : new ArrayList<>();
    }

    @Override
    public void setTickets(List<Ticket> tickets) {
        // Once set, even to null, the field holds a list, which getTicketForId then searches.
        this.tickets = tickets != null ? new ArrayList<>(tickets) : new ArrayList<>();
    }

    @Override
    public void setTicketsForCurrency(int currencyId, List<Ticket> ticketList) {
        // Null is stored as an empty list, so the currency then counts as received with no
        // tickets.
        ticketsPerCurrency.put(currencyId, ticketList != null ? new ArrayList<>(ticketList) : new ArrayList<>());
    }

    /**
     * Null while the tickets of that currency were never received; an empty list once they were.
     */
    @Override
    public List<Ticket> getTicketsForCurrency(int currencyId) {
        List<Ticket> ticketList = ticketsPerCurrency.get(currencyId);
        // The copy lets callers filter the list without touching the stored one.
        return ticketList != null ? new ArrayList<>(ticketList) : null;
    }

    /**
     * The player's own tickets of that currency (the gifts' Tickets tab); null without a currency.
     */
    @Override
    public List<Ticket> getTicketsForCurrency(CurrencyData currencyData) {
        if (currencyData == null) {
            return null;
        }
        List<Ticket> ticketList = new ArrayList<>();
        // Reads through getTickets, so a null field simply yields an empty result.
        for (Ticket ticket : getTickets()) {
            if (ticket.getCurrencyId() == currencyData.getId()) {
                ticketList.add(ticket);
            }
        }
        return ticketList;
    }

    /**
     * Looks in the per-currency ticket lists first, then in the player's own tickets.
     */
    @Override
    public Ticket getTicketForId(int ticketId) {
        // Per-currency lists come first. They live in a HashMap, so when an id sits in several
        // currency lists, which match wins is not defined.
        for (List<Ticket> ticketList : ticketsPerCurrency.values()) {
            for (Ticket ticket : ticketList) {
                if (ticket.getId() == ticketId) {
                    return ticket;
                }
            }
        }
        if (tickets != null) {
            for (Ticket ticket : tickets) {
                if (ticket.getId() == ticketId) {
                    return ticket;
                }
            }
        }
        return null;
    }

    //// Emotikens and currency packages

    /**
     * Each package gets the CurrencyData of its currency, or an invalid placeholder when that
     * currency is unknown, so the shop can fall back to the package's display currency.
     */
    @Override
    public void setEmotikenPackages(List<EmotikenPackageData> packages) {
        this.emotikenPackages = packages != null ? new ArrayList<>(packages) : new ArrayList<>();
        // Attached with the currencies known right now; setCurrencies attaches them again when the
        // currency list changes.
        attachEmotikenCurrencies(emotikenPackages);
    }

    /**
     * Null until packages were received; otherwise the packages whose currency is known.
     */
    @Override
    public List<EmotikenPackageData> getEmotikenPackages() {
        if (emotikenPackages == null) {
            return null;
        }
        List<EmotikenPackageData> result = new ArrayList<>();
        for (EmotikenPackageData emotikenPackage : emotikenPackages) {
            // Packages holding the INVALID_CURRENCY placeholder fail this lookup and are left out.
            if (getCurrencyForId(emotikenPackage.getCurrencyId()) != null) {
                result.add(emotikenPackage);
            }
        }
        return result;
    }

    /**
     * Every received package; never null.
     */
    @Override
    public List<EmotikenPackageData> getAllEmotikenPackages() {
        return emotikenPackages != null ? new ArrayList<>(emotikenPackages) : new ArrayList<>();
    }

    @Override
    public EmotikenPackageData getEmotikenPackageById(int id) {
        // Null until packages arrive, so there is nothing to search.
        if (emotikenPackages == null) {
            return null;
        }
        for (EmotikenPackageData emotikenPackage : emotikenPackages) {
            if (emotikenPackage.getId() == id) {
                return emotikenPackage;
            }
        }
        return null;
    }

    /**
     * Null while the packages of that currency were never received.
     */
    @Override
    public List<CurrencyPackage> getCurrencyPackagesForCurrency(int currencyId) {
        List<CurrencyPackage> packageList = currencyPackages.get(currencyId);
        return packageList != null ? new ArrayList<>(packageList) : null;
    }

    @Override
    public void setCurrencyPackagesForCurrency(int currencyId, List<CurrencyPackage> packageList) {
        // Null is stored as an empty list, so the currency then counts as received with no
        // packages.
        currencyPackages.put(currencyId, packageList != null ? new ArrayList<>(packageList) : new ArrayList<>());
    }

    @Override
    public CurrencyPackage getCurrencyPackageForId(int item_id) {
        // Searches every currency's packages; HashMap order decides between equal ids.
        for (List<CurrencyPackage> packageList : currencyPackages.values()) {
            for (CurrencyPackage currencyPackage : packageList) {
                if (currencyPackage.getId() == item_id) {
                    return currencyPackage;
                }
            }
        }
        return null;
    }

    //// Emoticons

    @Override
    public void setGifEmoticons(List<EmoticonInfoData> emoticonsList) {
        this.gifEmoticons = emoticonsList != null ? new ArrayList<>(emoticonsList) : new ArrayList<>();
    }

    @Override
    public void setTextEmoticons(List<EmoticonInfoData> emoticonsList) {
        this.textEmoticons = emoticonsList != null ? new ArrayList<>(emoticonsList) : new ArrayList<>();
    }

    /**
     * True keeps only the unlocked emoticons; false returns all of them.
     */
    @Override
    public List<EmoticonInfoData> getGifEmoticonsList(boolean onlyUnlocked) {
        // The result is a new list either way; the emoticon objects inside are the stored ones.
        return filterEmoticons(gifEmoticons, onlyUnlocked);
    }

    /**
     * True keeps only the unlocked emoticons; false returns all of them.
     */
    @Override
    public List<EmoticonInfoData> getTextEmoticonsList(boolean onlyUnlocked) {
        return filterEmoticons(textEmoticons, onlyUnlocked);
    }

    @Override
    public EmoticonInfoData getEmoticonById(int emoticonId) {
        // Gif emoticons are searched before text emoticons, so an id present in both resolves to
        // the gif one.
        for (EmoticonInfoData emoticon : gifEmoticons) {
            if (emoticon.getId() == emoticonId) {
                return emoticon;
            }
        }
        for (EmoticonInfoData emoticon : textEmoticons) {
            if (emoticon.getId() == emoticonId) {
                return emoticon;
            }
        }
        return null;
    }

    @Override
    public void setEmoticonUnlocked(int emoticonId) {
        EmoticonInfoData emoticon = getEmoticonById(emoticonId);
        if (emoticon != null) {
            // Changes the stored object itself, so lists handed out earlier show it unlocked too.
            emoticon.setLocked(false);
        }
    }

    //// Cashier, casinos and misc

    @Override
    public List<PaymentGatewayData> getDepositGateways() {
        return new ArrayList<>(depositGateways);
    }

    /**
     * Each gateway gets its currency attached, since its limits are read from it.
     */
    @Override
    public void setDepositGateways(List<PaymentGatewayData> gateways) {
        this.depositGateways = gateways != null ? new ArrayList<>(gateways) : new ArrayList<>();
        // Attached with the currencies known now; setCurrencies reattaches later.
        attachGatewayCurrencies(depositGateways);
    }

    @Override
    public List<PaymentGatewayData> getWithdrawGateways() {
        return new ArrayList<>(withdrawGateways);
    }

    @Override
    public void setWithdrawGateways(List<PaymentGatewayData> withdrawGateways) {
        this.withdrawGateways = withdrawGateways != null ? new ArrayList<>(withdrawGateways) : new ArrayList<>();
        // Same attach step as for deposits. An unknown currency leaves the gateway with null
        // currency data.
        attachGatewayCurrencies(this.withdrawGateways);
    }

    @Override
    public List<CasinoInfoData> getCasinosInfo() {
        return new ArrayList<>(casinosInfo);
    }

    @Override
    public void setCasinosInfoData(List<CasinoInfoData> casinosInfo) {
        this.casinosInfo = casinosInfo != null ? new ArrayList<>(casinosInfo) : new ArrayList<>();
    }

    @Override
    public List<VersionLog> getVersionLogs() {
        return new ArrayList<>(versionLogs);
    }

    @Override
    public void setVersionLogsData(List<VersionLog> data) {
        this.versionLogs = data != null ? new ArrayList<>(data) : new ArrayList<>();
    }

    @Override
    public AppUpdateData getAppUpdateData() {
        return appUpdateData;
    }

    @Override
    public void setAppUpdateData(AppUpdateData appUpdateData) {
        this.appUpdateData = appUpdateData;
    }

    @Override
    public HandReplayData getHandReplayData() {
        return handReplayData;
    }

    @Override
    public void setHandReplayData(HandReplayData handReplayData) {
        this.handReplayData = handReplayData;
    }

    @Override
    public void setAntiBotQuestionData(AntiBotQuestionData antiBotQuestionData) {
        this.antiBotQuestionData = antiBotQuestionData;
    }

    @Override
    public AntiBotQuestionData getAntiBotQuestionData() {
        return antiBotQuestionData;
    }

    @Override
    public boolean isExternalAlignmentActive() {
        return externalAlignmentActive;
    }

    @Override
    public void setExternalAlignmentActive(boolean isExternalAlignmentActive) {
        this.externalAlignmentActive = isExternalAlignmentActive;
    }

    @Override
    public void setUserIsInClub(boolean isInClub) {
        this.userIsInClub = isInClub;
    }

    @Override
    public boolean isUserInClub() {
        return userIsInClub;
    }

    /**
     * The club's table lists no longer apply; they are cleared until the server sends new ones.
     * A player in no club (settings with no club name) leaves nothing, so nothing is cleared.
     */
    @Override
    public void onLeaveFromClub() {
        // Leaving without being in a club keeps the lobby lists intact.
        if (!userIsInClub) {
            return;
        }
        userIsInClub = false;
        // Clears the summaries of every table type. The lists are created again empty on next
        // access, while open tables keep their own summaries.
        tableSummaries.clear();
        // Wait-list ids belonged to the cleared summaries, so they go too.
        waitListSummariesIds.clear();
    }

    @Override
    public boolean getAndSetJustLoggedIn(boolean isJustLoggedIn) {
        // Example: after a call with true, the next call with false returns true, and the one
        // after returns false.
        boolean previous = justLoggedIn;
        justLoggedIn = isJustLoggedIn;
        return previous;
    }

    @Override
    public void addLobbyChatMessage(ChatData chatData) {
        if (chatData != null) {
            // Null messages are skipped, so the chat list never holds null.
            lobbyChatMessages.add(chatData);
        }
    }

    @Override
    public List<ChatData> getLobbyChatMessages() {
        return new ArrayList<>(lobbyChatMessages);
    }

    @Override
    public void setMemberProfilePreferences(MemberProfilePreferencesMessageData messageData) {
        this.memberProfilePreferences = messageData;
    }

    @Override
    public MemberProfilePreferencesMessageData getMemberProfilePreferences() {
        return memberProfilePreferences;
    }

    /**
     * Open tables learn the logged-in player's id, so their my-seat lookups work.
     */
    @Override
    public void setMemberProfile(MemberProfileMessageData memberProfileData) {
        this.memberProfile = memberProfileData;
        if (memberProfileData != null) {
            // Tables opened before the profile arrived learn the player's id here. A null profile
            // leaves their ids untouched.
            for (TableData tableData : tables.values()) {
                tableData.setMyId(memberProfileData.getId());
            }
        }
    }

    @Override
    public MemberProfileMessageData getMemberProfile() {
        return memberProfile;
    }

    /**
     * Clears the final collections in place, keeping the objects. The nullable fields go back to
     * null, so their getters report data as never received again.
     */
    @Override
    public void dropData() {
        memberProfile = null;
        memberProfilePreferences = null;
        currencies.clear();
        // Cleared together with the currencies, so the next currency list picks a fresh default.
        defaultCurrency = null;
        balances.clear();
        playerLevelStatuses.clear();
        hiddenPoints.clear();
        tableSummaries.clear();
        tables.clear();
        seatIds.clear();
        waitListSummariesIds.clear();
        activeTableId = NO_ACTIVE_TABLE;
        activeTableDetailsSummariesId = NO_ACTIVE_TABLE;
        // Filters return to one fresh Filters per table type, as after construction.
        resetFilters();
        playNowFilters = new PlayNowFilters();
        jackpotsInfo = new ArrayList<>();
        statsPlayerOnlineData = null;
        tickets = null;
        ticketsPerCurrency.clear();
        gifts = new ArrayList<>();
        rafBonuses = new ArrayList<>();
        // Back to null, not empty, so getEmotikenPackages again reports the packages as never
        // received.
        emotikenPackages = null;
        currencyPackages.clear();
        depositGateways = new ArrayList<>();
        withdrawGateways = new ArrayList<>();
        casinosInfo = new ArrayList<>();
        handReplayData = null;
        antiBotQuestionData = null;
        gifEmoticons = new ArrayList<>();
        textEmoticons = new ArrayList<>();
        lobbyChatMessages.clear();
        externalAlignmentActive = false;
        userIsInClub = false;
        justLoggedIn = false;
    }

    //// Helpers

    private void resetFilters() {
        // Any stored Filters for removed types go as well; every TableType, ALL included, gets a
        // fresh one.
        filters.clear();
        for (TableType tableType : TableType.values()) {
            filters.put(tableType.getValue(), new Filters(tableType));
        }
    }

    private List<TableSummariesData<?>> getSummariesList(TableType tableType) {
        // The list is created and stored on first access, so callers can add to the returned list
        // and it persists.
        List<TableSummariesData<?>> list = tableSummaries.get(tableType);
        if (list == null) {
            list = new ArrayList<>();
            tableSummaries.put(tableType, list);
        }
        return list;
    }

    /**
     * The summary's Type is the TableType wire code; an unlisted code falls back on the kind of
     * summary.
     */
    private static TableType getTableType(TableSummariesData<?> summary) {
        TableType tableType = TableType.getByValue(summary.getType());
        // An unlisted code, or ALL (which holds no summaries of its own), falls back on the
        // summary's class: tournaments go to TOURNAMENT, everything else to RING.
        if (tableType == null || tableType == TableType.ALL) {
            tableType = summary instanceof TournamentSummaries ? TableType.TOURNAMENT : TableType.RING;
        }
        return tableType;
    }

    private static TableSummariesData<?> findSummary(List<TableSummariesData<?>> list, int summariesId) {
        for (TableSummariesData<?> summary : list) {
            // Linear search in list order; the first summary with that id wins.
            if (summary.getId() == summariesId) {
                return summary;
            }
        }
        return null;
    }

    /**
     * Open tables showing the replaced summary switch to the fresh one.
     */
    private void refreshTableSummary(TableSummariesData<?> summary) {
        for (TableData tableData : tables.values()) {
            TableSummariesData<?> current = tableData.getTableSummariesData();
            // The identity check skips tables already showing this object. The class check keeps a
            // table from getting a summary of another kind that shares the id.
            if (current != null && current != summary && current.getId() == summary.getId()
                    && current.getClass() == summary.getClass()) {
                tableData.setTableSummariesData(summary);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void carryOverLocalState(TableSummariesData fresh, TableSummariesData previous) {
        // update is only called between two different objects of the same class, since it takes
        // the previous summary of that same kind.
        if (fresh != previous && fresh.getClass() == previous.getClass()) {
            fresh.update(previous);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends TableSummariesData<?>> ArrayList<T> castList(List<TableSummariesData<?>> list) {
        // Copies into a new ArrayList, so the caller may sort or filter it without touching the
        // stored lists.
        ArrayList<T> result = new ArrayList<>();
        for (TableSummariesData<?> summary : list) {
            result.add((T) summary);
        }
        return result;
    }

    private static TournamentSummaries asTournament(TableSummariesData<?> summary) {
        // Null both when nothing was found and when the stored summary is not a tournament.
        return summary instanceof TournamentSummaries ? (TournamentSummaries) summary : null;
    }

    private PlayerBalanceData getBalance(int currencyId, AccountType accountType) {
        for (PlayerBalanceData balance : balances) {
            // The stored type is compared with the enum's integer value. Example: getBalance(2,
            // CASH) matches a balance of currency 2 whose type equals CASH's value.
            if (balance.getCurrency() == currencyId && balance.getType() == accountType.getValue()) {
                return balance;
            }
        }
        return null;
    }

    private void attachGatewayCurrencies(List<PaymentGatewayData> gateways) {
        for (PaymentGatewayData gateway : gateways) {
            // A currency that is not listed sets null currency data on the gateway, replacing
            // anything attached before.
            gateway.setCurrencyData(getCurrencyForId(gateway.getCurrencyId()));
        }
    }

    private void attachEmotikenCurrencies(List<EmotikenPackageData> packages) {
        for (EmotikenPackageData emotikenPackage : packages) {
            CurrencyData currency = getCurrencyForId(emotikenPackage.getCurrencyId());
            if (currency == null) {
                // A placeholder, so a package never has null currency data. getEmotikenPackages
                // filters these packages out.
                currency = new CurrencyData();
                currency.setId(CurrencyData.INVALID_CURRENCY);
            }
            emotikenPackage.setCurrencyData(currency);
        }
    }

    private static List<EmoticonInfoData> filterEmoticons(List<EmoticonInfoData> emoticons, boolean onlyUnlocked) {
        if (!onlyUnlocked) {
            // Returns a copy even when nothing is filtered, so callers never hold the stored list.
            return new ArrayList<>(emoticons);
        }
        List<EmoticonInfoData> result = new ArrayList<>();
        for (EmoticonInfoData emoticon : emoticons) {
            if (!emoticon.isLocked()) {
                result.add(emoticon);
            }
        }
        return result;
    }
}
