/*
 * Maps the string type tags in server replies to constants, with a reverse lookup from tag to
 * constant. Like RequestType, the byValue map is filled once during class initialization and only
 * read afterwards.
 */
package com.melsaro.mobilepoker.communication.server.messages;

import java.util.HashMap;
import java.util.Map;

public enum ResponseType {
    SERVER_MESSAGE("ServerMsg"),
    MEMBER_PROFILE("MemberProfile"),
    MEMBER_PREFERENCE("MemberPreference"),
    TABLES("TableSummaries"),
    GIFTS("Gifts"),
    RAF_BONUSES("RAFBonuses"),
    SIT_N_GO("SitNGoSummaries"),
    TOURNAMENTS("TournamentsSummaries"),
    SPIN_N_GO("SpinNGoSummaries"),
    SETTINGS("Settings"),
    SERVER_CONFIG("ServerConfig"),
    TRANSACTIONS_HISTORY("TransactionsHistory"),
    TOURNAMENT_INFORMATION("TournamentInformation"),
    TABLE_OPEN("TableSummary"),
    TOURNAMENT_OPEN("TournamentSummary"),
    LIVE_LOBBY_TOURNAMENT("LiveLobbyTournament"),
    LIVE_LOBBY_SELECTED("LiveLobbyRingSelected"),
    LIVE_LOBBY_RING("LiveLobbyRing"),
    TOURNAMENT_SUMMARY_UPDATED("TournamentSummaryUpdated"),

    HAND_REPLAY_DATA("HandReplayData"),
    AVATAR_UPLOAD_RESPONSE("AvatarUploadResponse"),
    CURRENCIES_INFO("CurrenciesInfo"),
    CASINOS_INFO("CasinosInfo"),
    TICKETS("Tickets"),
    HAND_HISTORY("HandHistory"),
    BLIND_INFORMATION("BlindInformation"),
    SKIN_SETTINGS("SkinSettings"),
    APP_UPDATE("AppUpdate"),
    PLAYER_LEVEL_STATUS("PlayerLevelStatus"),
    GIFT_UNLOCKED("GiftUnlocked"),
    MIX_TABLE_VARIANT_UPDATE("MixTableVariantUpdate"),
    MIX_TABLE_DETAILS("MixTablesDetails"),
    WITHDRAW_COMPLETED("WithdrawalCompleted"),
    DEPOSIT_COMPLETED("DepositCompleted"),
    VERSION_LOGS("VersionLogs"),
    GATEWAYS_INFO("GatewaysInfo"),
    
    SKINS_INFO("SkinsInfo"),
    SKIN_COLORS("SkinColors"),
    EMOTICONS_INFO("EmoticonsInfo"),
    JACKPOTS_INFO("JackPotsInfo"),
    JACKPOTS_UPDATE_INFO("JackPotsUpdateInfo"),
    ANTI_BOT_QUESTION("AntiBotQuestion"),
    PLAYER_CALL_TIME_STATUS("CallTimeStatus"),
    HIDE_SHOW_POINTS("HideShowPoints"),

    UNKNOWN("Unknown");

    /**
     * Exact tag text the server uses, for example "TableSummaries" for TABLES.
     */
    private final String value;

    ResponseType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    private static final Map<String, ResponseType> byValue = new HashMap<>();

    static {
        // Registers every constant under its tag, including UNKNOWN under "Unknown".
        for (ResponseType type : ResponseType.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    /**
     * Matching is exact and case-sensitive. A tag with no constant, such as "tablesummaries",
     * returns null rather than UNKNOWN, so callers must handle null.
     */
    public static ResponseType getByValue(String value) {
        return byValue.get(value);
    }
}
