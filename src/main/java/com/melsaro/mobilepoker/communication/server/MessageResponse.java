/*
 * Acts as the common base type that incoming JSON responses are deserialized into. Jackson picks
 * the concrete subclass from the value of the message's "Response" property. So a single parse as
 * MessageResponse yields, for example, a RemoteConfigResponse when the JSON carries
 * "Response":"RemoteConfig". getMessageType reads the same property without building the object
 * and turns it into a ResponseType, so callers can classify a message apart from full
 * deserialization.
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.AntiBotQuestionsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.DepositCompletedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.EmoticonsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsUpdateInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfilePreferencesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixTableDetailsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixVariantTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerCallTimeResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerLevelStatusResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RAFBonusesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.communication.server.messages.response.WithdrawCompletedResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;

/**
 * Each entry binds a Response name to the class Jackson creates, and names match exactly, so
 * "JackPotsInfo" must keep its capital P. Several names differ from their class names:
 * "TableSummary" yields TableOpenResponse, "TournamentSummary" yields TournamentOpenResponse,
 * "LiveLobbyRingSelected" yields LiveLobbySelectedResponse, "ServerMsg" yields
 * ServerMessageResponse and "WithdrawalCompleted" yields WithdrawCompletedResponse. A name missing
 * from this list cannot be resolved to a subclass, so a new response type needs both its class and
 * an entry here.
 */
@JsonSubTypes(value = {
        @JsonSubTypes.Type(value = MemberProfileResponse.class, name = "MemberProfile"),
        @JsonSubTypes.Type(value = TableSummariesResponse.class, name = "TableSummaries"),
        @JsonSubTypes.Type(value = TableOpenResponse.class, name = "TableSummary"),
        @JsonSubTypes.Type(value = TournamentOpenResponse.class, name = "TournamentSummary"),
        @JsonSubTypes.Type(value = TournamentsSummariesResponse.class, name = "TournamentsSummaries"),
        @JsonSubTypes.Type(value = SitNGoSummariesResponse.class, name = "SitNGoSummaries"),
        @JsonSubTypes.Type(value = SpinNGoSummariesResponse.class, name = "SpinNGoSummaries"),
        @JsonSubTypes.Type(value = SettingsResponse.class, name = "Settings"),
        @JsonSubTypes.Type(value = TransactionsHistoryResponse.class, name = "TransactionsHistory"),
        @JsonSubTypes.Type(value = TournamentInformationResponse.class, name = "TournamentInformation"),
        @JsonSubTypes.Type(value = GiftResponse.class, name = "Gifts"),
        @JsonSubTypes.Type(value = RAFBonusesResponse.class, name = "RAFBonuses"),
        @JsonSubTypes.Type(value = LiveLobbyTournamentResponse.class, name = "LiveLobbyTournament"),
        @JsonSubTypes.Type(value = LiveLobbySelectedResponse.class, name = "LiveLobbyRingSelected"),
        @JsonSubTypes.Type(value = LiveLobbyRingResponse.class, name = "LiveLobbyRing"),
        @JsonSubTypes.Type(value = TournamentSummaryUpdatedResponse.class, name = "TournamentSummaryUpdated"),
        @JsonSubTypes.Type(value = HandReplayResponse.class, name = "HandReplayData"),
        @JsonSubTypes.Type(value = AvatarUploadResponse.class, name = "AvatarUploadResponse"),
        @JsonSubTypes.Type(value = MemberProfilePreferencesResponse.class, name = "MemberPreference"),
        @JsonSubTypes.Type(value = CurrenciesInfoResponse.class, name = "CurrenciesInfo"),
        @JsonSubTypes.Type(value = CasinosInfoResponse.class, name = "CasinosInfo"),
        @JsonSubTypes.Type(value = BlindInformationResponse.class, name = "BlindInformation"),
        @JsonSubTypes.Type(value = RemoteConfigResponse.class, name = "RemoteConfig"),
        @JsonSubTypes.Type(value = VersionLogsData.class, name = "VersionLogs"),
        @JsonSubTypes.Type(value = HandHistoryResponse.class, name = "HandHistory"),
        @JsonSubTypes.Type(value = ServerMessageResponse.class, name = "ServerMsg"),
        @JsonSubTypes.Type(value = TicketsResponse.class, name = "Tickets"),
        @JsonSubTypes.Type(value = PlayerLevelStatusResponse.class, name = "PlayerLevelStatus"),
        @JsonSubTypes.Type(value = GiftUnlockedResponse.class, name = "GiftUnlocked"),
        @JsonSubTypes.Type(value = MixTableDetailsResponse.class, name = "MixTablesDetails"),
        @JsonSubTypes.Type(value = WithdrawCompletedResponse.class, name = "WithdrawalCompleted"),
        @JsonSubTypes.Type(value = DepositCompletedResponse.class, name = "DepositCompleted"),
        @JsonSubTypes.Type(value = MixVariantTableResponse.class, name = "MixTableVariantUpdate"),
        @JsonSubTypes.Type(value = GatewaysInfoResponse.class, name = "GatewaysInfo"),
        @JsonSubTypes.Type(value = SkinsInfoResponse.class, name = "SkinsInfo"),
        @JsonSubTypes.Type(value = EmoticonsInfoResponse.class, name = "EmoticonsInfo"),
        @JsonSubTypes.Type(value = JackpotsInfoResponse.class, name = "JackPotsInfo"),
        @JsonSubTypes.Type(value = JackpotsUpdateInfoResponse.class, name = "JackPotsUpdateInfo"),
        @JsonSubTypes.Type(value = AntiBotQuestionsResponse.class, name = "AntiBotQuestion"),
        @JsonSubTypes.Type(value = PlayerCallTimeResponse.class, name = "CallTimeStatus"),
        @JsonSubTypes.Type(value = HideShowPointsResponse.class, name = "HideShowPoints")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "Response")
public class MessageResponse extends BaseObject {

    // Labels the log line written when getMessageType cannot parse its input.
    @JsonIgnore
    private static final String TAG = "MessageResponse";

    // JsonIgnore keeps this method out of Jackson's property handling in every subclass. The
    // method reads none of the instance's fields, so any MessageResponse can classify any JSON
    // string passed to it.
    @JsonIgnore
    public ResponseType getMessageType(String json) {
        try {
            // readTree builds only a generic node tree, so no subtype lookup happens here, and a
            // name absent from the subtype list still reaches getByValue.
            JsonNode root = JsonObjectMapper.getInstance().readTree(json);
            // For {"Response":"Gifts", ...} the text Gifts goes to getByValue, and the result for
            // a name it does not know depends on that method.
            return ResponseType.getByValue(root.get("Response").asText());
        } catch (IOException e) {
            // Malformed JSON ends here: the error is logged with its exception and UNKNOWN is
            // returned instead of a thrown error, so callers get UNKNOWN as an ordinary result.
            PokerLog.e(TAG, "Unknown message type!", e);
            return ResponseType.UNKNOWN;
        }
    }
}
