/*
 * Copies the data carried by server responses and local UI requests into one shared PokerData
 * store, by overriding the per-message hooks of DefaultController. Most handlers pass the payload
 * straight to a setter. The rest merge it into state already held: live lobby counters patch
 * stored ring summaries, jackpot updates patch stored jackpots, seat and leave events edit a
 * table's seat list, and filter updates change only the fields a request set. A table's TableData
 * is built from its ring or tournament summary on its first table info, so that summary must be
 * stored first. The only state kept here is the shop currency id, which a local request sets and
 * the shop list handlers read.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GatewaysInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores what server messages and local requests carry into PokerData. It has no callbacks of its
 * own. It must be the first controller in the chain, so that every later controller reads data
 * already updated by the message it is handling.
 */
public class PokerDataController extends DefaultController<Callback> {

    /**
     * Every handler reads and writes through this one store; no server data is kept in this class
     * apart from shopCurrencyId.
     */
    private final PokerData pokerData;
    /**
     * Currency last picked in a shop; shop tickets and currency packages that arrive with no item
     * to tell their currency belong to it.
     */
    private int shopCurrencyId = CurrencyData.INVALID_CURRENCY;

    /**
     * Only keeps the given store. shopCurrencyId starts as INVALID_CURRENCY, so an empty shop
     * ticket or package list that arrives before any shop currency change is dropped instead of
     * being filed under a currency.
     */
    public PokerDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    //// Background data

    @Override
    protected void handleSettings(SettingsData data) {
        pokerData.setSettings(data);
    }

    /**
     * isLoadedFromCache is not read, so cached and freshly received config are stored the same
     * way.
     */
    @Override
    protected void handleServerConfigData(ServerConfigData data, boolean isLoadedFromCache) {
        pokerData.setServerConfigData(data);
    }

    /**
     * sendToSettingsListener is not read here; the skin settings are stored whatever its value.
     */
    @Override
    protected void handleSkinSettings(SkinSettingsData data, boolean sendToSettingsListener) {
        pokerData.setSkinSettingsData(data);
    }

    @Override
    protected void handleSkinColors(SkinColorsData data) {
        pokerData.setSkinColorsData(data);
    }

    /**
     * Fed by RetrofitRequestType.THEMES with ThemesResponse.getData().
     */
    @Override
    protected void handleThemes(List<PokerTheme> themes) {
        pokerData.setThemes(themes);
    }

    /**
     * Fed by ResponseType.APP_UPDATE with AppUpdateResponse.getData().
     */
    @Override
    protected void handleAppUpdate(AppUpdateData data) {
        pokerData.setAppUpdateData(data);
    }

    /**
     * Fed by ResponseType.VERSION_LOGS with VersionLogsData.getData().
     */
    @Override
    protected void handleVersionLogs(List<VersionLog> versionLogs) {
        pokerData.setVersionLogsData(versionLogs);
    }

    /**
     * Fed by LocalRequestType.LOCAL_CACHE_CUSTOMIZATION with the request's CustomizedSettingsData.
     */
    @Override
    protected void handleCacheCustomization(CustomizedSettingsData data) {
        pokerData.setCustomizedSettingsData(data);
    }

    @Override
    protected void handleLocalCardSort(LocalCardSortData data) {
        // Only the sort type is taken from the request; the rest of the request data is not
        // stored.
        pokerData.setCardSortType(data.getCardSortType());
    }

    //// Member and balances

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        pokerData.setMemberProfile(data);
    }

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
        pokerData.setMemberProfilePreferences(data);
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        // Each balance message goes through addBalance, one balance per message, instead of
        // replacing a whole list of balances.
        pokerData.addBalance(data);
    }

    /**
     * Unlocking an emoticon also reports the emotiken balance left after paying for it.
     */
    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {
        // The emoticon is marked unlocked before the balance is handled, so the unlock is recorded
        // even when no emotiken balance is stored.
        pokerData.setEmoticonUnlocked(data.getEmoticonId());
        PlayerBalanceData emotikenBalance = pokerData.getEmotikenBalance();
        // If no emotiken balance has been received yet, the new balance in this message is
        // dropped; no balance object is created here.
        if (emotikenBalance != null) {
            // Writes into the stored balance object itself, so every holder of that object sees
            // the new value without another set call on the store.
            emotikenBalance.setValue(data.getNewEmotikenBalance());
        }
    }

    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) {
        // A null status is ignored. Otherwise it is filed under its own currency id, so statuses
        // for several currencies are kept side by side.
        if (data != null) {
            pokerData.savePlayerLevelStatusForCurrency(data.getCurrencyId(), data);
        }
    }

    /**
     * Fed by ResponseType.HIDE_SHOW_POINTS with HideShowPointsResponse.getData().
     */
    @Override
    protected void handleHideShowPoints(List<HideShowPointsData> hideShowPoints) {
        pokerData.setHideShowPoints(hideShowPoints);
    }

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
        pokerData.setStatsPlayerOnlineData(data);
    }

    @Override
    protected void handleExternalAlignment(ExternalAlignmentData data) {
        // Only the active flag of the message is stored.
        pokerData.setExternalAlignmentActive(data.isActive());
    }

    @Override
    protected void handleAntiBotQuestion(AntiBotQuestionData data) {
        pokerData.setAntiBotQuestionData(data);
    }

    /**
     * Fed by LocalRequestType.LOCAL_USER_JOINED_LEFT_CLUB with the request's LocalUserIsInClubData.
     */
    @Override
    protected void handleUserJoinedLeftClub(LocalUserIsInClubData data) {
        // Joining only sets the flag to true, while leaving goes through onLeaveFromClub rather
        // than setting the flag to false.
        if (data.getIsInClub()) {
            pokerData.setUserIsInClub(true);
        } else {
            pokerData.onLeaveFromClub();
        }
    }

    //// Currencies, shop and cashier

    @Override
    protected void handleCurrenciesInfo(List<CurrencyData> currencies) {
        pokerData.setCurrencies(currencies);
    }

    /**
     * An unknown currency id leaves the default currency as it was.
     */
    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // The id is resolved against the currency list stored by handleCurrenciesInfo, so that
        // list must arrive first. For example, asking for currency 5 before it is listed returns
        // null and leaves the default unchanged.
        CurrencyData currency = pokerData.getCurrencyForId(data.getCurrencyId());
        if (currency != null) {
            pokerData.setDefaultCurrency(currency);
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        // Only the shop tickets and currency packages handlers read this value, and only when
        // their list is null or empty.
        shopCurrencyId = data.getCurrencyId();
    }

    /**
     * The player's own tickets.
     */
    @Override
    protected void handleTicketsResponse(List<Ticket> tickets) {
        pokerData.setTickets(tickets);
    }

    /**
     * Shop tickets of one currency: the currency of the tickets, or the shop's current currency
     * for an empty list.
     */
    @Override
    protected void handleGetShopTicketsResponse(List<Ticket> tickets) {
        // The first ticket decides the currency for the whole list. For example, tickets whose
        // first entry has currency 3 are stored under 3. An empty list with shopCurrencyId 2 is
        // stored under 2, which replaces currency 2's tickets with nothing. A null list also falls
        // back to shopCurrencyId.
        int currencyId = tickets != null && !tickets.isEmpty() ? tickets.get(0).getCurrencyId() : shopCurrencyId;
        // With no currency from either source, the response is dropped rather than filed under
        // INVALID_CURRENCY.
        if (currencyId != CurrencyData.INVALID_CURRENCY) {
            pokerData.setTicketsForCurrency(currencyId, tickets);
        }
    }

    /**
     * Same currency rule as the shop tickets.
     */
    @Override
    protected void handleCurrencyPackages(List<CurrencyPackage> currencyPackages) {
        // The first package decides the currency. A null or empty list falls back to the shop's
        // current currency, just as the shop tickets do.
        int currencyId = currencyPackages != null && !currencyPackages.isEmpty()
                ? currencyPackages.get(0).getCurrencyId()
                : shopCurrencyId;
        // Dropped when neither the list nor the shop gives a currency.
        if (currencyId != CurrencyData.INVALID_CURRENCY) {
            pokerData.setCurrencyPackagesForCurrency(currencyId, currencyPackages);
        }
    }

    @Override
    protected void handleEmotikenPackages(List<EmotikenPackageData> packages) {
        pokerData.setEmotikenPackages(packages);
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> gifts) {
        pokerData.setGifts(gifts);
    }

    @Override
    protected void handleRAFBonusesData(ArrayList<RAFBonusData> rafBonuses) {
        pokerData.setRAFBonuses(rafBonuses);
    }

    /**
     * Fed by ResponseType.GATEWAYS_INFO with GatewaysInfoResponse.getGatewaysInfoData().
     */
    @Override
    protected void handleGatewaysInfo(GatewaysInfoData data) {
        // A null payload leaves all stored gateways as they were.
        if (data == null) {
            return;
        }
        // The deposit and withdraw parts are independent, so a response that carries only one of
        // them leaves the other's stored gateways untouched.
        if (data.getDepositResponse() != null) {
            pokerData.setDepositGateways(data.getDepositResponse().getDepositGateways());
        }
        if (data.getWithdrawResponse() != null) {
            pokerData.setWithdrawGateways(data.getWithdrawResponse().getWithdrawGateways());
        }
    }

    /**
     * Fed by ResponseType.CASINOS_INFO with CasinosInfoResponse.getCasinoInfoList(), and by the
     * game settings bundle's casino list.
     */
    @Override
    protected void handleCasinosInfo(List<CasinoInfoData> casinosInfo) {
        pokerData.setCasinosInfoData(casinosInfo);
    }

    /**
     * Fed by ResponseType.EMOTICONS_INFO with EmoticonsInfoResponse.getEmoticonInfoList(), and by
     * the game settings bundle's emoticon list. Text emoticons (chat bubbles) and gif emoticons
     * are kept apart.
     */
    @Override
    protected void handleEmoticonsInfo(List<EmoticonInfoData> emoticons) {
        // A null list keeps the emoticons already stored, while an empty list clears both the gif
        // and the text lists.
        if (emoticons == null) {
            return;
        }
        // Both lists are built fresh on each call, so the stored lists are replaced, never
        // appended to.
        List<EmoticonInfoData> gifEmoticons = new ArrayList<>();
        List<EmoticonInfoData> textEmoticons = new ArrayList<>();
        for (EmoticonInfoData emoticon : emoticons) {
            // Null entries are skipped, so they reach neither list.
            if (emoticon == null) {
                continue;
            }
            // Anything not flagged as text, including an entry with no flag set, is stored as a
            // gif emoticon.
            if (emoticon.isText()) {
                textEmoticons.add(emoticon);
            } else {
                gifEmoticons.add(emoticon);
            }
        }
        // Both setters run on every non-null call, even when one of the lists came out empty.
        pokerData.setGifEmoticons(gifEmoticons);
        pokerData.setTextEmoticons(textEmoticons);
    }

    //// Jackpots

    /**
     * Fed by ResponseType.JACKPOTS_INFO with JackpotsInfoResponse.getJackpotInfo().
     */
    @Override
    protected void handleJackpotsInfo(List<JackpotInfo> jackpotsInfo) {
        pokerData.saveJackpotsInfo(jackpotsInfo);
    }

    /**
     * Fed by ResponseType.JACKPOTS_UPDATE_INFO with
     * JackpotsUpdateInfoResponse.getJackpotsUpdateInfo(): known jackpots take the new prize pool,
     * unknown ones are added.
     */
    @Override
    protected void handleJackpotsUpdateInfo(List<JackpotInfo> jackpotsUpdateInfo) {
        // A null update changes nothing.
        if (jackpotsUpdateInfo == null) {
            return;
        }
        // New jackpots are appended to this stored list in place. getJackpotInfoById returns the
        // stored objects, which are also edited in place.
        List<JackpotInfo> jackpots = pokerData.getJackpotsInfo();
        for (JackpotInfo update : jackpotsUpdateInfo) {
            // Known jackpots are matched by id. For example, with stored ids 1 and 2 and an update
            // holding id 2 with pool 500 and id 7 with pool 100, jackpot 2's pool becomes 500,
            // jackpot 7 is appended and jackpot 1 is untouched.
            JackpotInfo stored = pokerData.getJackpotInfoById(update.getId());
            if (stored != null) {
                // Only the prize pool is copied; the other fields of the update are discarded for
                // a jackpot already known.
                stored.setPrizePool(update.getPrizePool());
            } else {
                jackpots.add(update);
            }
        }
        // The list is saved back through saveJackpotsInfo, although it was already changed in
        // place.
        pokerData.saveJackpotsInfo(jackpots);
    }

    @Override
    protected void handleJackpotWon(JackpotWonData data) {
        pokerData.setJackpotWonData(data);
    }

    //// Lobby summaries

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> summaries) {
        // The method is generic over the summary type, so ring and tournament lists come into the
        // store through this one path.
        pokerData.setTableSummaries(summaries);
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        pokerData.updateTournamentSummary(data);
    }

    /**
     * The players, prizes and tables of a tournament are kept with its summary.
     */
    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        // The summary is looked up by tournament id. Information for a tournament with no stored
        // summary is dropped.
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        if (summaries != null) {
            summaries.setTournamentInformationData(data);
        }
    }

    /**
     * A new table is added, a removed one dropped, and a known one gets the live counters.
     */
    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData data) {
        // A removed table is dropped from both the ring and the play-now lists by the same id, and
        // nothing else in the message is read.
        if (data.isRemoved()) {
            pokerData.removeTableSummary(data.getIdTable(), TableType.RING);
            pokerData.removeTableSummary(data.getIdTable(), TableType.PLAY_NOW);
            return;
        }
        RingSummariesData ringSummaries = pokerData.getRingSummaries(data.getIdTable());
        // A counter update for a table that is not stored is dropped. The table is added only when
        // the message marks it as new and carries its full summary.
        if (ringSummaries == null) {
            if (data.isNewTable() && data.getRingSummariesData() != null) {
                addRingSummaries(data.getRingSummariesData());
            }
            return;
        }
        // For a known table, only these five live counters are overwritten; every other field of
        // the stored summary keeps its value.
        ringSummaries.setPlayerCount(data.getNumberOfPlayers());
        ringSummaries.setAveragePot(data.getAveragePot());
        ringSummaries.setPlayerFlop(data.getPlayerFlop());
        ringSummaries.setHandPerHour(data.getHandPerHour());
        ringSummaries.setWaitingList(data.getNumberOfPlayersInWaitingList());
    }

    /**
     * The selected table's full summary replaces the stored one.
     */
    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        // A message without a summary changes nothing.
        if (data.getRingSummariesData() != null) {
            addRingSummaries(data.getRingSummariesData());
        }
    }

    /**
     * The summary of an opened table that the lobby list lacks is kept.
     */
    @Override
    protected void handleTableOpen(RingSummariesData data) {
        // A summary already in the lobby list is left as it is; only a missing one is added.
        if (data != null && pokerData.getRingSummaries(data.getId()) == null) {
            addRingSummaries(data);
        }
    }

    @Override
    protected void handleMixTableDetails(MixTableDetailsData data) {
        // Mix details for a table with no stored ring summary are dropped.
        RingSummariesData ringSummaries = pokerData.getRingSummaries(data.getTableId());
        if (ringSummaries != null) {
            ringSummaries.setMixTableDetailsData(data);
        }
    }

    @Override
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) {
        pokerData.updateSummaryDataIsLocked(data);
    }

    /**
     * Fed by LocalRequestType.LOCAL_SET_TABLE_PASSWORD_MESSAGE with the request's
     * LocalSetPasswordData; the password is kept on the summary for later joins.
     */
    @Override
    protected void handleSetTablePassword(LocalSetPasswordData data) {
        // The lookup uses both the table type and the id, so a password set for a missing summary
        // is lost.
        TableSummariesData<?> summary = pokerData.getTableSummariesData(data.getTableType(), data.getTableId());
        if (summary != null) {
            summary.setPassword(data.getPassword());
        }
    }

    /**
     * Fed by LocalRequestType.LOCAL_OPEN_TABLE_DETAILS with the request's LocalOpenTableDetailsData.
     */
    @Override
    protected void handleOpenTableDetails(LocalOpenTableDetailsData data) {
        pokerData.setActiveTableDetailsSummariesId(data.getTableId());
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {
        // A new PlayNowFilters is built on each call, so all three fields are replaced together
        // and no earlier value survives.
        PlayNowFilters playNowFilters = new PlayNowFilters();
        playNowFilters.setBuyIn(data.getBuyIn());
        playNowFilters.setGameType(data.getGameType());
        playNowFilters.setNumberOfPlayer(data.getNumberOfPlayer());
        pokerData.setPlayNowFilters(playNowFilters);
    }

    /**
     * Only the fields the request set (not -1) change the stored filters.
     */
    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        TableType tableType = data.getTableType();
        // A request without a table type changes no filters.
        if (tableType == null) {
            return;
        }
        // The stored filters object is edited field by field and then set back for the same type.
        Filters filters = pokerData.getFilters(tableType);
        // A value of -1 means the request did not set this field, so the stored value stays. For
        // example, a limit of -1 with a stake of 4 changes only the stake.
        if (data.getLimit() != -1) {
            filters.setLimit(data.getLimit());
        }
        if (data.getStake() != -1) {
            filters.setStake(data.getStake());
        }
        if (data.getSpeed() != -1) {
            filters.setSpeed(data.getSpeed());
        }
        if (data.getVariant() != -1) {
            filters.setVariant(data.getVariant());
        }
        // The three flags are ints: -1 leaves the flag alone, 1 sets it true and any other value
        // sets it false. For example, hideFull 0 turns hiding of full tables off.
        if (data.isHideFull() != -1) {
            filters.setHideFull(data.isHideFull() == 1);
        }
        if (data.isHideEmpty() != -1) {
            filters.setHideEmpty(data.isHideEmpty() == 1);
        }
        if (data.isShowPrivate() != -1) {
            filters.setShowPrivate(data.isShowPrivate() == 1);
        }
        pokerData.setFilters(filters, tableType);
    }

    //// Tables

    /**
     * Fed by LocalRequestType.LOCAL_JOIN_TABLE with the request's LocalJoinTableData: the chosen
     * seat is remembered, so it can be taken once a table password is confirmed.
     */
    @Override
    protected void handleJoinTableLocal(LocalJoinTableData data) {
        // A join that does not take a seat leaves any seat already saved for the table untouched.
        if (data.shouldTakeASeat()) {
            pokerData.saveSeatIdForTable(data.getTableId(), data.getSeatPosition());
        }
    }

    @Override
    protected void handleSwitchTable(int tableId) {
        pokerData.setActiveTableId(tableId);
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        pokerData.leaveTable(data.getTableId());
    }

    /**
     * Creates the table on its first INFO_TABLE, from the ring summary with that id or from the
     * summary of its tournament, then stores the new table state.
     */
    @Override
    protected void handleTableInfo(TableInformationData data) {
        int tableId = data.getId();
        TableData tableData = pokerData.getTableData(tableId);
        // Only the first table info for an id builds TableData; later ones just update the
        // existing table.
        if (tableData == null) {
            // A positive tournament id selects that tournament's summary, while zero or less means
            // a ring table whose summary is stored under the table id. For example, table 42 in
            // tournament 9 uses tournament 9's summary, and table 42 with tournament 0 uses ring
            // summary 42.
            TableSummariesData<?> summaries = data.getIdTournament() > 0
                    ? pokerData.getAnyTournamentSummaries(data.getIdTournament())
                    : pokerData.getRingSummaries(tableId);
            // With no summary, no TableData is created and this table info is dropped, so info for
            // a table whose summary is missing is lost.
            if (summaries == null) {
                return;
            }
            // Creates the TableData around the found summary, so later handlers can find the table
            // by its id.
            tableData = pokerData.getTableDataForce(tableId, summaries);
        }
        // Runs for new and existing tables alike, replacing the table information object.
        tableData.setTableInformation(data);
    }

    @Override
    protected void handleRabbitHunting(RabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            // The flag is only ever set to true in this class; nothing here sets it back to false.
            tableData.setRabbitHuntingActive(true);
        }
    }

    @Override
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData data) {
        setPlayerMuted(data, true);
    }

    @Override
    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData data) {
        setPlayerMuted(data, false);
    }

    /**
     * Shared by mute and unmute. A missing table or player is a silent no-op.
     */
    private void setPlayerMuted(MuteUnmutePlayerResponseData data, boolean muted) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // The player id is narrowed to int for the seat lookup.
        PlayerData player = tableData != null ? tableData.getPlayer((int) data.getPlayerId()) : null;
        if (player != null) {
            player.setMuted(muted);
        }
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            // Turn changes for a table that has no TableData are dropped.
            tableData.setPlayerTurnChangeData(data);
        }
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            // Variant updates for a table that has no TableData are dropped.
            tableData.setMixVariantTableData(data);
        }
    }

    /**
     * Seats the player in the table's seat list; when it is the logged-in player, the summary is
     * marked as sat on.
     */
    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        // Without the table or the seated player's data, nothing changes, including the summary's
        // sit-on flag.
        if (tableData == null || data.getPlayerData() == null) {
            return;
        }
        // The seat list inside the table information is edited in place; the index in this list is
        // the seat index.
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        // A table with no seat list yet gets an empty one attached, so the player can still be
        // seated.
        if (players == null) {
            players = new ArrayList<>();
            tableData.getTableInformation().setPlayers(players);
        }
        // The player is first cleared from any seat, so a move from seat 2 to seat 5 leaves seat 2
        // null and keeps one entry per player.
        removePlayer(players, data.getIdPlayer());
        int seatIndex = data.getSeatIndex();
        // A negative seat index only removes the player and seats them nowhere.
        if (seatIndex >= 0) {
            // The list is padded with nulls up to the seat. For example, a list of size 3 and seat
            // 5 gets three nulls, reaching size 6, and then index 5 is set.
            while (players.size() <= seatIndex) {
                players.add(null);
            }
            players.set(seatIndex, data.getPlayerData());
        }
        // Only the logged-in player's own seat marks the summary as sat on; other players' seats
        // never change it.
        if (isMe(data.getIdPlayer()) && tableData.getTableSummariesData() != null) {
            tableData.getTableSummariesData().setImSitOnTheTable(true);
        }
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        // A leave for a table with no TableData changes nothing, including the summary's sit-on
        // flag.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            // The seat is emptied but the list keeps its size.
            removePlayer(players, data.getIdPlayer());
        }
        // The sit-on flag is cleared only when the logged-in player leaves.
        if (isMe(data.getIdPlayer()) && tableData.getTableSummariesData() != null) {
            tableData.getTableSummariesData().setImSitOnTheTable(false);
        }
    }

    @Override
    protected void handleHandReplayData(HandReplayData data) {
        pokerData.setHandReplayData(data);
    }

    /**
     * Rebuilds the whole summary list of the new summary's table type, across all currencies,
     * without the stored summary that has the same id, then adds the new one and passes the full
     * list to setTableSummaries.
     */
    private void addRingSummaries(RingSummariesData ringSummaries) {
        List<RingSummariesData> summaries = new ArrayList<>();
        RingSummariesData previous = pokerData.getRingSummaries(ringSummaries.getId());
        // An unknown type, or ALL, is treated as RING, so the summary always lands in one concrete
        // list.
        TableType tableType = TableType.getByValue(ringSummaries.getType());
        if (tableType == null || tableType == TableType.ALL) {
            tableType = TableType.RING;
        }
        // Reads the summaries of every currency, so the list passed on holds all of them and not
        // just one currency.
        for (TableSummariesData<?> stored : pokerData.getTableSummariesDataList(tableType, CurrencyData.ALL_CURRENCIES)) {
            // The old summary is matched by identity with the one found by id. Entries that are
            // not RingSummariesData are left out of the new list.
            if (stored != previous && stored instanceof RingSummariesData) {
                summaries.add((RingSummariesData) stored);
            }
        }
        // The new summary goes last, so a replaced table moves to the end of the list.
        summaries.add(ringSummaries);
        pokerData.setTableSummaries(summaries);
    }

    /**
     * Empties the seat of the player; the list keeps its size so seat indexes stay valid.
     */
    private static void removePlayer(List<PlayerData> players, int playerId) {
        // Every seat is scanned without stopping at the first match, so a player found in several
        // seats is cleared from all of them.
        for (int i = 0; i < players.size(); i++) {
            PlayerData player = players.get(i);
            if (player != null && player.getId() == playerId) {
                players.set(i, null);
            }
        }
    }

    private boolean isMe(int playerId) {
        // Returns false before the member profile has been received, so no seat event counts as
        // the logged-in player's until then.
        MemberProfileMessageData memberProfile = pokerData.getMemberProfile();
        return memberProfile != null && memberProfile.getId() == playerId;
    }
}
