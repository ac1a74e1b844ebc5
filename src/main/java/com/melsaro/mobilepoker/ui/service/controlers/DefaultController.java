/*
 * Routes every incoming event to overridable hooks and holds the callbacks a controller reports
 * to. Three entry points from ActionController each pick the event with a switch. They are the two
 * handleAction overloads (ResponseType objects and int-coded server messages), handleLocalRequest
 * and handleRetrofitAction. Each casts or wraps the payload into its typed data class and usually
 * calls exactly one hook. A few events call two hooks, or none when a nested part is absent. The
 * hooks are empty, so a subclass overrides only the events it needs and can answer them through
 * dispatchData, which walks the callbacks filtered at registration by the type argument read via
 * reflection. The callback set is the only mutable state, and it is guarded by its own monitor.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalErrorData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GatewaysInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.AntiBotQuestionsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.EmoticonsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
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
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinSettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HideRabbitHuntingButtonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.gamesettings.GameSettingsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.ThemesResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every controller: keeps the callbacks registered for it and turns server messages,
 * local requests and Retrofit results into calls of the protected handleXxx hooks, which do
 * nothing unless a subclass overrides them.
 *
 * @param <T> the callback type this controller dispatches to; registration accepts only
 *            callbacks that implement it
 */
public abstract class DefaultController<T extends Callback> implements ActionController {

    /**
     * The only mutable state in this class. Every read and write locks on this object itself, from
     * addCallback, removeCallback and dispatchData alike, so registration on one thread and
     * dispatch on another never work on it at the same moment. Whether adding the same callback
     * twice keeps one entry or two depends on CallbackSet, not on this class.
     */
    private final CallbackSet<T> callbacks = new CallbackSet<>();
    /**
     * Resolved once, while the DefaultController part of the object is initialised and before the
     * subclass constructor body runs. getClass already returns the concrete subclass at that
     * point, so the reflection sees the final type. It is never recomputed, so the filter cannot
     * change during the controller's life.
     */
    private final Class<?> callbackType = resolveCallbackType();

    /**
     * Registers the callback if it implements this controller's callback type; any other callback
     * is ignored, so one screen can be offered to every controller.
     */
    public void addCallback(Callback callback) {
        // Class.isInstance is false for null, so a null callback is dropped here without error and
        // never enters the set. When callbackType fell back to Callback, every non-null callback
        // passes this test.
        if (!callbackType.isInstance(callback)) {
            return;
        }
        // Generic casts are erased and not checked at runtime, so this line by itself would accept
        // any object. The isInstance test above is what guarantees the object really is of T's raw
        // class before it enters the set that dispatchData hands out as T.
        @SuppressWarnings("unchecked")
        T typedCallback = (T) callback;
        // Same monitor as dispatchData, so an addition lands either before or after a dispatch
        // takes its snapshot. If it lands after, the new callback first runs on the next dispatch.
        synchronized (callbacks) {
            callbacks.add(typedCallback);
        }
    }

    /**
     * There is no type filter on removal: the object is handed to the set as given. Because it
     * takes the same lock as dispatchData, a callback removed from another thread during a
     * dispatch is skipped by that dispatch if its membership check has not yet happened.
     */
    public void removeCallback(Callback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /**
     * Runs the function once for each registered callback. It walks a copy of the set, so the
     * function may register or remove callbacks; one removed during the walk is not called
     * afterwards, and one added during it is first called on the next dispatch.
     *
     * @return true if at least one callback was called
     */
    protected boolean dispatchData(CallbackFunction<T> function) {
        // The copy is taken under the lock, and the lock is released before any callback runs.
        // Other threads can therefore register or remove callbacks while the walk is under way
        // instead of waiting for the whole dispatch. A callback that waits on such a thread does
        // not hold the lock against it.
        List<T> snapshot;
        synchronized (callbacks) {
            snapshot = new ArrayList<>(callbacks);
        }
        boolean dispatched = false;
        for (T callback : snapshot) {
            // Rechecked for each callback, under the lock, just before the call. Example: the
            // snapshot holds A and B, and A's function removes B. When the walk reaches B,
            // contains is false, so B is skipped and only A was called. A callback that A adds is
            // not in the snapshot at all.
            boolean stillRegistered;
            synchronized (callbacks) {
                stillRegistered = callbacks.contains(callback);
            }
            if (stillRegistered) {
                function.callFunction(callback);
                // Set only when a function actually ran. The loop calls nothing, and the method
                // returns false, when no callbacks are registered or when every snapshot member
                // was removed before its turn.
                dispatched = true;
            }
        }
        return dispatched;
    }

    /**
     * Always returns true: MessageHandlerImpl stops the chain at the first false, and every
     * controller must see every message.
     */
    @Override
    public boolean handleAction(ResponseType messageType, BaseObject baseObject) {
        // RemoteConfig may pass a null object (for example when there are no version logs).
        if (messageType == null || baseObject == null) {
            // Returning true here keeps a null message from ending the handler chain for the
            // controllers after this one. A null messageType must also be caught before the
            // switch, because switching on a null enum reference throws NullPointerException.
            return true;
        }
        // Each case casts baseObject to the response class that belongs to its type and unwraps
        // the payload. The pairing of type and class is not checked: a mismatched object throws
        // ClassCastException, and this method does not catch it.
        switch (messageType) {
            case MEMBER_PROFILE:
                handleMemberProfile(((MemberProfileResponse) baseObject).getData());
                break;
            case MEMBER_PREFERENCE:
                handleMemberPreferences(((MemberProfilePreferencesResponse) baseObject).getData());
                break;
            // TABLES, SIT_N_GO, TOURNAMENTS and SPIN_N_GO all land in the single generic
            // handleTableSummaries, and the message type is not passed on. An override that must
            // tell them apart has to do so from the element class of the list.
            case TABLES:
                handleTableSummaries(((TableSummariesResponse) baseObject).getData());
                break;
            case SIT_N_GO:
                handleTableSummaries(((SitNGoSummariesResponse) baseObject).getData());
                break;
            case TOURNAMENTS:
                handleTableSummaries(((TournamentsSummariesResponse) baseObject).getData());
                break;
            case SPIN_N_GO:
                handleTableSummaries(((SpinNGoSummariesResponse) baseObject).getData());
                break;
            case GIFTS:
                handleGiftsData(((GiftResponse) baseObject).getData());
                break;
            case RAF_BONUSES:
                handleRAFBonusesData(((RAFBonusesResponse) baseObject).getData());
                break;
            case SETTINGS:
                handleSettings(((SettingsResponse) baseObject).getSettingsData());
                break;
            // The braces give each case that needs a local variable its own scope, so the same
            // name, response, can be declared again in later cases.
            case SERVER_CONFIG: {
                ServerConfigResponse response = (ServerConfigResponse) baseObject;
                // The payload and the cache flag come from the same response object, so an
                // override always receives them together in one call.
                handleServerConfigData(response.getData(), response.isLocalCache());
                break;
            }
            case TRANSACTIONS_HISTORY:
                handleTransactionHistory(((TransactionsHistoryResponse) baseObject).getData());
                break;
            case TOURNAMENT_INFORMATION:
                handleTournamentInformationData(((TournamentInformationResponse) baseObject).getData());
                break;
            case TABLE_OPEN:
                handleTableOpen(((TableOpenResponse) baseObject).getData());
                break;
            // TOURNAMENT_OPEN shares its hook with TOURNAMENT_SUMMARY_UPDATED but passes getData()
            // straight through with no null check. The next case unwraps one level deeper and
            // checks first, so an override must be ready for both routes.
            case TOURNAMENT_OPEN:
                handleTournamentSummaryUpdated(((TournamentOpenResponse) baseObject).getData());
                break;
            case TOURNAMENT_SUMMARY_UPDATED: {
                TournamentSummaryUpdatedResponse response = (TournamentSummaryUpdatedResponse) baseObject;
                // When either the wrapper or its summaries is null, the hook is not called at all.
                // This route therefore never delivers null to handleTournamentSummaryUpdated.
                if (response.getData() != null && response.getData().getTournamentSummaries() != null) {
                    handleTournamentSummaryUpdated(response.getData().getTournamentSummaries());
                }
                break;
            }
            case LIVE_LOBBY_TOURNAMENT:
                handleLiveLobbyTournament(((LiveLobbyTournamentResponse) baseObject).getData());
                break;
            case LIVE_LOBBY_SELECTED:
                handleLiveLobbySelected(((LiveLobbySelectedResponse) baseObject).getData());
                break;
            case LIVE_LOBBY_RING:
                handleLiveLobbyRing(((LiveLobbyRingResponse) baseObject).getData());
                break;
            case HAND_REPLAY_DATA:
                handleHandReplayData(((HandReplayResponse) baseObject).getData());
                break;
            case AVATAR_UPLOAD_RESPONSE:
                handleAvatarUpload(((AvatarUploadResponse) baseObject).getData());
                break;
            case CURRENCIES_INFO:
                // Response classes expose their payload under different getter names. Here the
                // list comes from getCurrenciesInfoList, and nearby cases use getTickets,
                // getSkinColorsData and similar, so each cast must be matched to its own getter.
                handleCurrenciesInfo(((CurrenciesInfoResponse) baseObject).getCurrenciesInfoList());
                break;
            case TICKETS:
                handleTicketsResponse(((TicketsResponse) baseObject).getTickets());
                break;
            case HAND_HISTORY:
                handleHandHistoryData(((HandHistoryResponse) baseObject).getData());
                break;
            case BLIND_INFORMATION: {
                BlindInformationResponse response = (BlindInformationResponse) baseObject;
                // Only a non-null wrapper leads to the hook. The blinds list taken from it is
                // passed as it is, null included.
                if (response.getBlindInformationData() != null) {
                    handleBlindInformation(response.getBlindInformationData().getBlinds());
                }
                break;
            }
            case SKIN_SETTINGS:
                handleSkinSettings(((SkinSettingsResponse) baseObject).getData(), true);
                break;
            case SKINS_INFO: {
                SkinsInfoResponse response = (SkinsInfoResponse) baseObject;
                // Only the SkinsInfo wrapper is tested here, so a null inner settings object is
                // still passed on. handleGameSettings checks both levels before it calls the same
                // hook.
                if (response.getSkinsInfoData() != null) {
                    handleSkinSettings(response.getSkinsInfoData().getSkinSettingsData(), true);
                }
                break;
            }
            case SKIN_COLORS:
                handleSkinColors(((SkinColorsResponse) baseObject).getSkinColorsData());
                break;
            case PLAYER_LEVEL_STATUS:
                handlePlayerLevelStatus(((PlayerLevelStatusResponse) baseObject).getPlayerLevelStatusData());
                break;
            case GIFT_UNLOCKED:
                handleGiftUnlocked(((GiftUnlockedResponse) baseObject).getGiftData());
                break;
            case MIX_TABLE_VARIANT_UPDATE:
                handleMixTableVariantUpdate(((MixVariantTableResponse) baseObject).getData());
                break;
            case MIX_TABLE_DETAILS:
                handleMixTableDetails(((MixTableDetailsResponse) baseObject).getData());
                break;
            case ANTI_BOT_QUESTION:
                handleAntiBotQuestion(((AntiBotQuestionsResponse) baseObject).getData());
                break;
            case PLAYER_CALL_TIME_STATUS:
                handlePlayerCallTimeStatus(((PlayerCallTimeResponse) baseObject).getData());
                break;
            case APP_UPDATE:
                handleAppUpdate(((AppUpdateResponse) baseObject).getData());
                break;
            // This is the one case cast to a Data class rather than a Response class. A null
            // object never reaches this cast because of the guard at the top of the method.
            case VERSION_LOGS:
                handleVersionLogs(((VersionLogsData) baseObject).getData());
                break;
            case GATEWAYS_INFO:
                handleGatewaysInfo(((GatewaysInfoResponse) baseObject).getGatewaysInfoData());
                break;
            case CASINOS_INFO:
                handleCasinosInfo(((CasinosInfoResponse) baseObject).getCasinoInfoList());
                break;
            case EMOTICONS_INFO:
                handleEmoticonsInfo(((EmoticonsInfoResponse) baseObject).getEmoticonInfoList());
                break;
            case JACKPOTS_INFO:
                handleJackpotsInfo(((JackpotsInfoResponse) baseObject).getJackpotInfo());
                break;
            case JACKPOTS_UPDATE_INFO:
                handleJackpotsUpdateInfo(((JackpotsUpdateInfoResponse) baseObject).getJackpotsUpdateInfo());
                break;
            case HIDE_SHOW_POINTS:
                handleHideShowPoints(((HideShowPointsResponse) baseObject).getData());
                break;
            // Types with no case here are ignored and still yield true. Adding a ResponseType
            // constant needs a case here only if controllers should react to it.
            default:
                break;
        }
        return true;
    }

    /**
     * Always returns true, for the same reason as the ResponseType variant.
     */
    @Override
    public boolean handleAction(int responseType, ServerMessageData data) {
        // The codes are int constants, so an unknown code falls to default without error. Most
        // cases wrap the raw ServerMessageData with the static getInstance of the matching data
        // class and pass the result to one hook. A few read a field of data directly instead.
        switch (responseType) {
            case ServerMessageResponseType.HAND_START:
                handleHandStart(HandStartData.getInstance(data));
                break;
            case ServerMessageResponseType.GAME_STATUS_CHANGED:
                handleGameStatusChanged(GameStatusChangedData.getInstance(data));
                break;
            case ServerMessageResponseType.TIME_BANK_USING:
                handleTimeBankUsing(TimeBankStatusData.getInstance(data));
                break;
            // Ante, small blind and big blind share PlayerBidActionData, but each has its own
            // hook, like the other bid actions further down.
            case ServerMessageResponseType.BID_ANTE:
                handleBidAnte(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_SMALL_BLIND:
                handleBidSmallBlind(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_BIG_BLIND:
                handleBidBigBlind(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.DEALER:
                handleDealer(DealerData.getInstance(data));
                break;
            // Two codes fall through into one hook, so handleSendCardHidden cannot tell from its
            // argument which of the two codes arrived.
            case ServerMessageResponseType.SEND_CARD_HIDDEN:
            case ServerMessageResponseType.SEND_ALL_CARDS_TO_PLAYER:
                handleSendCardHidden(SendCardHiddenData.getInstance(data));
                break;
            case ServerMessageResponseType.CARD_DISCARD:
                handleCardDiscard(CardDiscardData.getInstance(data));
                break;
            case ServerMessageResponseType.RETURN_BACK_MONEY:
                handleReturnBackMoney(ReturnBackMoneyData.getInstance(data));
                break;
            case ServerMessageResponseType.MOVE_TO_POT:
                handleMoveToPot(MoveToPotData.getInstance(data));
                break;
            // POT_SPLIT builds the same MoveToPotData as MOVE_TO_POT; only the hook that is called
            // differs.
            case ServerMessageResponseType.POT_SPLIT:
                handlePotSplit(MoveToPotData.getInstance(data));
                break;
            // The three winner codes share one hook. The raw code is passed along as the first
            // argument so an override can branch on it.
            case ServerMessageResponseType.WINNER_BY_FOLD:
            case ServerMessageResponseType.WINNER_BY_STRONGEST_HAND:
            case ServerMessageResponseType.WINNER_BY_SPLIT:
                handleWinner(responseType, WinnerData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_TURN_CARDS_RETURN_CHANGE:
                handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_SHOW_CARD:
                handleAskShowCard(AskShowCardData.getInstance(data));
                break;
            case ServerMessageResponseType.GAME_PAUSE:
                handleGamePause(GamePauseData.getInstance(data));
                break;
            case ServerMessageResponseType.DEALER_TIP_STATUS:
                handleDealerTipStatus(DealerTipStatusData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_PLAYER_RE_ENTRY:
                // Only the tournament id is taken from the message; no data class is built for
                // re-entry.
                handleAskPlayerReEntry(data.getIdTournament());
                break;
            case ServerMessageResponseType.SPIN_N_GO_MULTIPLIER:
                handleSpinNGoMultiplier(SpinNGoMultiplierData.getInstance(data));
                break;
            case ServerMessageResponseType.HAND_STRENGTH:
            case ServerMessageResponseType.SECOND_HAND_STRENGTH:
                // The flag is true only for SECOND_HAND_STRENGTH. Example: a HAND_STRENGTH message
                // gives false and a SECOND_HAND_STRENGTH message gives true, with the same data
                // class both times.
                handleHandStrength(HandStrengthData.getInstance(data), responseType == ServerMessageResponseType.SECOND_HAND_STRENGTH);
                break;
            case ServerMessageResponseType.FOLD:
                handleFold(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_CHECK:
                handleBidCheck(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_BET:
                handleBidBet(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_CALL:
                handleBidCall(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_RAISE:
                handleBidRaise(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_ALL_IN:
                handleBidAllIn(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_ROCK:
                handleBidRock(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.BID_STRADDLE:
                handleBidStraddle(PlayerBidActionData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_TURN_CHANGE:
                handlePlayerTurnChange(PlayerTurnChangeData.getInstance(data));
                break;
            case ServerMessageResponseType.REVEAL_CARD:
                handleRevealCard(RevealCardData.getInstance(data));
                break;
            case ServerMessageResponseType.COMMUNITY_CARDS:
                handleCommunityCards(CommunityCardsData.getInstance(data));
                break;
            case ServerMessageResponseType.POT_RESULT: {
                PotData potData = data.getPotData();
                // A message without pot data produces no hook call at all.
                if (potData != null) {
                    // The pot JSON has no table id; it travels on the enclosing message.
                    potData.setTableId(data.getIdTable());
                    // The table id is written before this call, so handlePotResultResponse can
                    // read it from the pot data itself.
                    handlePotResultResponse(potData);
                }
                break;
            }
            case ServerMessageResponseType.ROCK_PLAYER:
                handleRockPlayer(RockPlayerData.getInstance(data));
                break;
            case ServerMessageResponseType.POT_DONATION:
                handlePotDonation(PotDonationData.getInstance(data));
                break;
            case ServerMessageResponseType.REPLACE_CARDS_PERIOD_OVER:
                handleReplaceCardsOver(ReplaceCardsOverData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_BUY_CHIPS:
                handlePlayerBuyChipsHand(PlayerBuyChipsData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_LEAVE:
                handlePlayerLeave(PlayerLeaveData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_STATUS:
                handlePlayerStatus(PlayerStatusData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_TAKE_SEAT:
                handlePlayerTakeSeat(PlayerTakeSeatData.getInstance(data));
                break;
            case ServerMessageResponseType.PRIVATE_TABLE_PASSWORD:
                handlePrivateTablePasswordResponse(PrivateTablePasswordData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_PRIVATE_DATA:
                handlePlayerPrivateData(PlayerPrivateData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_WAITING:
                handlePlayerWaiting(PlayerWaitingData.getInstance(data));
                break;
            case ServerMessageResponseType.TOURNAMENT_END_RESULT:
                handleTournamentEndResult(TournamentEndResultData.getInstance(data));
                break;
            case ServerMessageResponseType.BLIND_LEVEL:
                handleBlindLevel(BlindLevelData.getInstance(data));
                break;
            case ServerMessageResponseType.MTT_TABLE_ASSIGNED:
                handleMTTTableAssigned(MTTTableAssignedData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_PLAYER_REBUY:
                // This hook breaks the handleXxx naming. An override must use the name
                // askPlayerReBuyData to receive rebuy offers.
                askPlayerReBuyData(AskPlayerRebuyData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_PLAYER_ADD_ON:
                handleAskPlayerAddOnData(AskPlayerAddOnData.getInstance(data));
                break;
            case ServerMessageResponseType.BOUNTY_RING_COLLECT:
                handleBountyRingCollect(BountyRingData.getInstance(data));
                break;
            case ServerMessageResponseType.BOUNTY_RING_AWARD:
                handleBountyRingAward(BountyRingData.getInstance(data));
                break;
            case ServerMessageResponseType.OFFER_RABBIT_HUNTING:
                handleRabbitHunting(RabbitHuntingData.getInstance(data));
                break;
            case ServerMessageResponseType.STARTED_RABBIT_HUNTING:
                handleStartedRabbitHunting(StartedRabbitHuntingData.getInstance(data));
                break;
            case ServerMessageResponseType.HIDE_RABBIT_HUNTING_BUTTON:
                handleHideRabbitHunting(HideRabbitHuntingButtonData.getInstance(data));
                break;
            case ServerMessageResponseType.END_OF_HAND:
                handleEndOfHand(EndOfHandData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_QUESTION:
                handleAskQuestion(AskQuestionData.getInstance(data));
                break;
            case ServerMessageResponseType.EXTERNAL_ALIGNMENT:
                handleExternalAlignment(ExternalAlignmentData.getInstance(data));
                break;
            case ServerMessageResponseType.INFO_TABLE:
                // The table information is read straight from data. When it is absent, the hook is
                // skipped rather than called with null.
                if (data.getTableInformation() != null) {
                    handleTableInfo(data.getTableInformation());
                }
                break;
            case ServerMessageResponseType.INFO_TOURNAMENT:
                handleInfoTournament(InfoTournamentData.getInstance(data));
                break;
            case ServerMessageResponseType.CHAT_RESPONSE:
                handleChat(ChatData.getInstance(data));
                break;
            case ServerMessageResponseType.MESSAGE_INFO:
                handleMessageInfoResponse(MessageInfoData.getInstance(data));
                break;
            case ServerMessageResponseType.STATS_PLAYER_ONLINE_RESPONSE:
                handlePlayerOnline(StatsPlayerOnlineData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_BALANCE:
                handlePlayerBalance(PlayerBalanceData.getInstance(data));
                break;
            case ServerMessageResponseType.REINSTALL:
                handleReinstall(ReinstallData.getInstance(data));
                break;
            case ServerMessageResponseType.APP_READY_TO_USE_RESPONSE:
                // No payload is passed; the arrival of the code is the whole event.
                handleAppReadyToUse();
                break;
            case ServerMessageResponseType.REQUEST_WITHDRAWAL_RESPONSE:
                handleRequestWithdrawalResponse(RequestWithdrawalResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_ALIGNMENT_RESPONSE:
                handlePlayerAlignment(PlayerAlignmentData.getInstance(data));
                break;
            case ServerMessageResponseType.MUTE_PLAYER_RESPONSE:
                handleMutePlayerResponse(MuteUnmutePlayerResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.UNMUTE_PLAYER_RESPONSE:
                handleUnmutePlayerResponse(MuteUnmutePlayerResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.MUTED_PLAYERS:
                handleMutedPlayersData(MutedPlayersData.getInstance(data));
                break;
            case ServerMessageResponseType.MUTED_PLAYER_JOINS:
                handleMutedPlayerJoinsData(MutedPlayerJoinsData.getInstance(data));
                break;
            case ServerMessageResponseType.CURRENCY_PACKAGES_RESPONSE:
                // Currency packages, shop tickets and emotiken packages are taken as lists
                // directly from data, with no null check, instead of through a getInstance
                // wrapper.
                handleCurrencyPackages(data.getCurrencyPackages());
                break;
            case ServerMessageResponseType.BUY_CURRENCY_PACKAGE_RESPONSE:
                handleBuyCurrencyPackage(BuyCurrencyPackageData.getInstance(data));
                break;
            case ServerMessageResponseType.TICKETS_RESPONSE:
                // TICKETS_RESPONSE goes to the shop-ticket hook. The ResponseType TICKETS handled
                // in the other overload goes to handleTicketsResponse instead.
                handleGetShopTicketsResponse(data.getTickets());
                break;
            case ServerMessageResponseType.BUY_TICKET_RESPONSE:
                handleBuyTicket(BuyTicketData.getInstance(data));
                break;
            case ServerMessageResponseType.TRANSFER_MONEY_RESPONSE:
                handleTransferMoneyResponse(TransferMoneyData.getInstance(data));
                break;
            case ServerMessageResponseType.TIP_UPGRADE_RESPONSE:
                handleTipUpgrade(TipResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.TIP_CHANGE_RESPONSE:
                handleTipChange(TipResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.CASINO_AUTH_TOKEN_RESPONSE:
                handleCasinoAuthToken(CasinoData.getInstance(data));
                break;
            case ServerMessageResponseType.ACCOUNT_SET_REFERRAL_RESPONSE:
                handleSetAccountReferral(AccountSetReferralData.getInstance(data));
                break;
            case ServerMessageResponseType.ACCOUNT_SUBMIT_GOV_ID_RESPONSE:
                handleSubmitGovId(GovIdData.getInstance(data));
                break;
            case ServerMessageResponseType.SELF_EXCLUDE_RESPONSE:
                handleSelfExclude(SelfExcludeData.getInstance(data));
                break;
            case ServerMessageResponseType.JACKPOT_WON:
                handleJackpotWon(JackpotWonData.getInstance(data));
                break;
            case ServerMessageResponseType.EMOTICON_COUNT:
                handleEmoticonCountData(EmoticonCountData.getInstance(data));
                break;
            case ServerMessageResponseType.EMOTIKEN_PACKAGES:
                handleEmotikenPackages(data.getEmotikenPackages());
                break;
            case ServerMessageResponseType.EMOTIKEN_BUY_PACKAGE:
                handleEmotikenBuyPackage(EmotikenBuyPackageData.getInstance(data));
                break;
            case ServerMessageResponseType.EMOTICON_UNLOCK:
                handleEmoticonUnlocked(EmoticonUnlockData.getInstance(data));
                break;
            case ServerMessageResponseType.DEPOSIT_INITIATE_RESPONSE:
                handleDepositResponse(DepositInitiateResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.ERROR:
                handleError(ErrorData.getInstance(data));
                break;
            // Codes without a case here never reach a hook, and the caller still gets true.
            default:
                break;
        }
        return true;
    }

    /**
     * Returns nothing, unlike the handleAction overloads. The payload is cast to the class that
     * belongs to each request type without any check. Casting null succeeds, so hooks that take
     * data may receive null. The exceptions are LOCAL_SWITCH_TABLE and LOCAL_ERROR, which call a
     * getter on the payload before any hook runs.
     */
    @Override
    public void handleLocalRequest(LocalRequestType localRequestType, BaseObject data) {
        // Checked first because a switch on a null enum reference throws NullPointerException.
        if (localRequestType == null) {
            return;
        }
        switch (localRequestType) {
            case LOCAL_CHANGE_CURRENCY:
                handleDefaultCurrencyChanged((LocalChangeCurrencyData) data);
                break;
            case LOCAL_SWITCH_TABLE:
                // Only the int table id reaches the hook; the LocalSwitchTableData wrapper is
                // dropped here.
                handleSwitchTable(((LocalSwitchTableData) data).getTableId());
                break;
            case LOCAL_LEAVE_TABLE:
                handleLeaveTableLocal((LocalLeaveTableData) data);
                break;
            case LOCAL_USER_INTERACTION:
                // The payload, if any, is ignored for this request and for the other no-argument
                // hooks below.
                handleUserInteraction();
                break;
            case LOCAL_KILL_APP:
                // Kill runs two hooks in a fixed order. The application hook completes before the
                // service hook starts, and if the application hook throws, the service hook is not
                // reached.
                handleKillApplication();
                handleKillService();
                break;
            case LOCAL_USER_NAVIGATE_ACTION:
                // Navigation and perform-action interactions come as separate request types with
                // separate data classes, so one user gesture may reach a controller through either
                // hook but not both from this switch.
                handleUserInteractionNavigation((LocalUserInteractionNavigationData) data);
                break;
            case LOCAL_USER_PERFORM_ACTION:
                handleUserInteractionPerform((LocalUserInteractionPerformActionData) data);
                break;
            case LOCAL_SEND_EMOTICON_MESSAGE:
                handleSendEmoticonMessage((LocalEmoticonMessageData) data);
                break;
            case LOCAL_CARD_SORT:
                handleLocalCardSort((LocalCardSortData) data);
                break;
            case LOCAL_TRANSFER_MESSAGE:
                handleTransferMessage((LocalTransferData) data);
                break;
            case LOCAL_UPDATE_FILTER_MESSAGE:
                handleFilterUpdate((LocalUpdateFilterData) data);
                break;
            case LOCAL_GET_FILTERS_MESSAGE:
                handleGetFilters((LocalGetFiltersData) data);
                break;
            case LOCAL_SHOW_EMPTY_SEATS_MESSAGE:
                handleShowEmptySeats((LocalShowEmptySeatsData) data);
                break;
            case LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE:
                // The three hand-replay controls carry no data; each maps to its own no-argument
                // hook.
                handleHandReplayPlayPause();
                break;
            case LOCAL_HAND_REPLAY_STOP_MESSAGE:
                handleHandReplayStop();
                break;
            case LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE:
                handleHandReplaySkipNext();
                break;
            case LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE:
                handleOpenBuyChipsDialog((LocalOpenBuyChipsDialogData) data);
                break;
            case LOCAL_TABLE_SWIPE_MESSAGE:
                handleTableSwiped((LocalTableSwipedData) data);
                break;
            case LOCAL_TABLE_SWIPE_STATUS_MESSAGE:
                handleTableSwipeStatus((LocalSwipeToMoveData) data);
                break;
            case LOCAL_CUSTOMIZE_SKIN_MESSAGE:
                handleCustomizeSkin((LocalCustomizeSkinData) data);
                break;
            case LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE:
                handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData) data);
                break;
            case LOCAL_PLAYER_INFO_MESSAGE:
                handlePlayerInfo((LocalPlayerInfoData) data);
                break;
            case LOCAL_DISCARD_COUNT_MESSAGE:
                handleDiscardCount((LocalDiscardCardCountData) data);
                break;
            case LOCAL_DISCARD_CARDS_MESSAGE:
                handleDiscardCards((LocalDiscardCardsData) data);
                break;
            case LOCAL_CARD_SELECTED:
                handleSelectCard((LocalCardSelectedData) data);
                break;
            case LOCAL_CHECK_IF_USER_IS_LOGGED_IN:
                handleCheckIfUserIsLoggedIn();
                break;
            case LOCAL_PLAYER_SHOW_FOLDED_CARDS:
                handlePlayerShowFoldedCards((LocalPlayerShowFoldedCardsData) data);
                break;
            case LOCAL_NOTIFICATION_PLAYER_TURN:
                handleNotificationPlayerTurn((LocalNotificationPlayerTurnChangeData) data);
                break;
            case LOCAL_ERROR:
                // The ErrorData is unwrapped before the call, so handleError receives the same
                // class whether the error came from the server code or from a local request.
                handleError(((LocalErrorData) data).getErrorData());
                break;
            case LOCAL_BUY_TICKET:
                handleLocalBuyTicket((LocalBuyTicketData) data);
                break;
            case LOCAL_BUY_CURRENCY_PACKAGE:
                handleLocalBuyCurrencyPackage((LocalBuyCurrencyPackageData) data);
                break;
            case LOCAL_SHOP_CURRENCY_CHANGE:
                handleLocalShopCurrencyChange((LocalShopCurrencyChangeData) data);
                break;
            case LOCAL_BBS_RING_STATUS:
                handleLocalBBsRingStatus();
                break;
            case LOCAL_BBS_TOURNAMENT_STATUS:
                handleLocalBBsTournamentStatus();
                break;
            case LOCAL_JOIN_TABLE:
                handleJoinTableLocal((LocalJoinTableData) data);
                break;
            case LOCAL_OPEN_TABLE_DETAILS:
                handleOpenTableDetails((LocalOpenTableDetailsData) data);
                break;
            case LOCAL_SET_TABLE_PASSWORD_MESSAGE:
                handleSetTablePassword((LocalSetPasswordData) data);
                break;
            case LOCAL_USER_JOINED_LEFT_CLUB:
                handleUserJoinedLeftClub((LocalUserIsInClubData) data);
                break;
            case LOCAL_CACHE_CUSTOMIZATION:
                // This case casts to CustomizedSettingsData from the customize UI package rather
                // than to a Local*Data class.
                handleCacheCustomization((CustomizedSettingsData) data);
                break;
            case LOCAL_LOGOUT:
                handleLogout();
                break;
            case LOCAL_FETCH_TABLES:
                handleFetchTables((LocalFetchTablesData) data);
                break;
            case LOCAL_JOIN_PLAY_NOW_TABLE:
                handleJoinPlayNowTable();
                break;
            default:
                break;
        }
    }

    /**
     * Retrofit results arrive as a plain Object. Each case casts to the response class of its
     * request type, so a mismatched pair throws ClassCastException here. Request types without a
     * case are ignored.
     */
    @Override
    public void handleRetrofitAction(RetrofitRequestType retrofitRequestType, Object object) {
        // A successful HTTP response may still have an empty body.
        if (retrofitRequestType == null || object == null) {
            return;
        }
        switch (retrofitRequestType) {
            // The token response and both forgot-password responses go to their hooks unchanged;
            // only THEMES and GAME_SETTINGS are reshaped before a hook sees them.
            case GAME_TOKEN:
                handleGameToken((GameTokenApiResponse) object);
                break;
            case GET_SECURITY_CODE:
                handleGetSecurityCodeResponse((ForgotPasswordResponse) object);
                break;
            case RESET_PASSWORD_WITH_SECURITY_CODE:
                handleResetPasswordWithSecurityCodeResponse((ForgotPasswordResponse) object);
                break;
            case GAME_SETTINGS:
                // GAME_SETTINGS has no hook of its own. The private method below turns one bundle
                // into calls of up to five existing hooks.
                handleGameSettings((GameSettingsResponse) object);
                break;
            case THEMES:
                // Only the theme list is passed on; a null list inside a non-null response reaches
                // handleThemes as null.
                handleThemes(((ThemesResponse) object).getData());
                break;
            default:
                break;
        }
    }

    /**
     * The game settings bundle carries skin settings, currencies, casinos, emoticons and the
     * global settings; the settings hook runs last so its listeners see the rest already handled.
     * The skin settings are passed with sendToSettingsListener false because handleSettings
     * follows with the same bundle.
     */
    private void handleGameSettings(GameSettingsResponse response) {
        // Both levels are tested, so handleSkinSettings is never called with null from this path.
        if (response.getSkinsInfoData() != null && response.getSkinsInfoData().getSkinSettingsData() != null) {
            handleSkinSettings(response.getSkinsInfoData().getSkinSettingsData(), false);
        }
        // Each part of the bundle is optional and tested on its own. A missing part skips only its
        // own hook, and the remaining parts still run in this order.
        if (response.getCurrenciesInfoList() != null) {
            handleCurrenciesInfo(response.getCurrenciesInfoList());
        }
        if (response.getCasinoInfoList() != null) {
            handleCasinosInfo(response.getCasinoInfoList());
        }
        if (response.getEmoticonInfoDataList() != null) {
            handleEmoticonsInfo(response.getEmoticonInfoDataList());
        }
        // When the bundle carries no settings, handleSettings is not called from this path at all,
        // even though the skin settings above were passed with sendToSettingsListener false.
        if (response.getSettingsData() != null) {
            handleSettings(response.getSettingsData());
        }
    }

    /**
     * Reads T from the subclass declaration (class XController extends DefaultController&lt;X&gt;);
     * falls back to Callback when it cannot be resolved.
     */
    private Class<?> resolveCallbackType() {
        // Starts from the runtime class, which in a deeper hierarchy is not the class that names
        // T.
        Class<?> type = getClass();
        // Walks up until type is the class whose direct superclass is DefaultController. Example:
        // with A extends DefaultController<TableCallback> and B extends A, getClass() is B. B's
        // superclass is A, so type becomes A; A's superclass is DefaultController, so the loop
        // stops at A. If the chain reached past Object without meeting DefaultController, type
        // would become null and the fallback applies.
        while (type != null && type.getSuperclass() != DefaultController.class) {
            type = type.getSuperclass();
        }
        // A subclass that extends the raw DefaultController has a plain Class as its generic
        // superclass, not a ParameterizedType. This test then fails and the method returns
        // Callback.
        if (type != null && type.getGenericSuperclass() instanceof ParameterizedType) {
            // DefaultController declares exactly one type parameter, so index 0 is always present.
            Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            // The common case: T is a concrete class or interface and is used as the filter
            // directly.
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            // A T written with its own arguments, such as Foo<Bar>, is reduced to its raw class
            // Foo, since isInstance works only on raw classes.
            if (argument instanceof ParameterizedType && ((ParameterizedType) argument).getRawType() instanceof Class) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        // Also reached when T is a type variable or wildcard, as in a generic subclass that passes
        // its own parameter through. The filter then accepts every Callback, so that controller's
        // addCallback rejects no type at all.
        return Callback.class;
    }

    // Server responses (ResponseType).

    protected void handleMemberProfile(MemberProfileMessageData data) {
    }

    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
    }

    /**
     * Table, Sit&amp;Go, Spin&amp;Go and tournament summary lists.
     */
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> summaries) {
    }

    /**
     * Receives the gift list as the concrete ArrayList the response returns. It is called on every
     * GIFTS message, whatever getData() returns.
     */
    protected void handleGiftsData(ArrayList<GiftData> gifts) {
    }

    protected void handleRAFBonusesData(ArrayList<RAFBonusData> rafBonuses) {
    }

    /**
     * Called from two routes: a SETTINGS response, and last in handleGameSettings when the bundle
     * holds settings. The second route never passes null; the first passes the value unchecked.
     */
    protected void handleSettings(SettingsData data) {
    }

    /**
     * @param isLoadedFromCache true when the config comes from the bundled local defaults rather
     *                          than a fetched remote config (ServerConfigResponse.isLocalCache)
     */
    protected void handleServerConfigData(ServerConfigData data, boolean isLoadedFromCache) {
    }

    /**
     * Receives whatever TransactionsHistoryResponse.getData() returns, passed through unchanged.
     */
    protected void handleTransactionHistory(List<TransactionsHistoryData> data) {
    }

    protected void handleTournamentInformationData(TournamentInformationData data) {
    }

    /**
     * A tournament summary that was opened or changed.
     */
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
    }

    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
    }

    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
    }

    /**
     * Fed only by TABLE_OPEN; the parameter is RingSummariesData rather than a class named after
     * the open event.
     */
    protected void handleTableOpen(RingSummariesData data) {
    }

    protected void handleLiveLobbyRing(LiveLobbyRingData data) {
    }

    protected void handleHandReplayData(HandReplayData data) {
    }

    protected void handleAvatarUpload(AvatarUploadData data) {
    }

    /**
     * Two routes: CURRENCIES_INFO passes its list unchecked, while handleGameSettings calls this
     * only with a non-null list.
     */
    protected void handleCurrenciesInfo(List<CurrencyData> currencies) {
    }

    /**
     * Tickets the player holds (the "Tickets" response), as opposed to the shop list.
     */
    protected void handleTicketsResponse(List<Ticket> tickets) {
    }

    protected void handleHandHistoryData(HandHistoryData data) {
    }

    protected void handleBlindInformation(List<BlindData> blinds) {
    }

    /**
     * @param sendToSettingsListener true when the skin settings arrive on their own (remote config
     *                               or a SkinsInfo push); false when they are part of the game
     *                               settings bundle, whose handleSettings call follows
     */
    protected void handleSkinSettings(SkinSettingsData data, boolean sendToSettingsListener) {
    }

    /**
     * Fed by SKIN_COLORS alone; it is unrelated to handleSkinSettings and its settings-listener
     * flag.
     */
    protected void handleSkinColors(SkinColorsData data) {
    }

    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) {
    }

    protected void handleGiftUnlocked(GiftUnlockedData data) {
    }

    /**
     * MIX_TABLE_VARIANT_UPDATE and MIX_TABLE_DETAILS have separate hooks and separate data
     * classes, so an override of one sees nothing from the other.
     */
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {
    }

    protected void handleMixTableDetails(MixTableDetailsData data) {
    }

    protected void handleAntiBotQuestion(AntiBotQuestionData data) {
    }

    /**
     * Receives the list held by PlayerCallTimeResponse, one PlayerCallTimeData per entry, from
     * PLAYER_CALL_TIME_STATUS.
     */
    protected void handlePlayerCallTimeStatus(List<PlayerCallTimeData> players) {
    }

    protected void handleAppUpdate(AppUpdateData data) {
    }

    /**
     * Reached only for a non-null VersionLogsData object; the list it holds is passed unchecked.
     */
    protected void handleVersionLogs(List<VersionLog> versionLogs) {
    }

    protected void handleGatewaysInfo(GatewaysInfoData data) {
    }

    /**
     * From the CasinosInfo response and from the game settings bundle.
     */
    protected void handleCasinosInfo(List<CasinoInfoData> casinosInfo) {
    }

    /**
     * From the EmoticonsInfo response and from the game settings bundle.
     */
    protected void handleEmoticonsInfo(List<EmoticonInfoData> emoticons) {
    }

    /**
     * JACKPOTS_INFO and JACKPOTS_UPDATE_INFO both carry JackpotInfo lists but reach separate
     * hooks, so an override can treat the full list and an update differently.
     */
    protected void handleJackpotsInfo(List<JackpotInfo> jackpotsInfo) {
    }

    protected void handleJackpotsUpdateInfo(List<JackpotInfo> jackpotsUpdateInfo) {
    }

    protected void handleHideShowPoints(List<HideShowPointsData> hideShowPoints) {
    }

    // Server messages (ServerMessageResponseType codes).

    protected void handleHandStart(HandStartData data) {
    }

    protected void handleGameStatusChanged(GameStatusChangedData data) {
    }

    protected void handleTimeBankUsing(TimeBankStatusData data) {
    }

    /**
     * FOLD is wrapped in the same PlayerBidActionData as the bid codes, though it has its own
     * hook.
     */
    protected void handleFold(PlayerBidActionData data) {
    }

    protected void handleBidCheck(PlayerBidActionData data) {
    }

    protected void handleBidBet(PlayerBidActionData data) {
    }

    protected void handleBidCall(PlayerBidActionData data) {
    }

    protected void handleBidRaise(PlayerBidActionData data) {
    }

    protected void handleBidAllIn(PlayerBidActionData data) {
    }

    protected void handleBidRock(PlayerBidActionData data) {
    }

    protected void handleBidStraddle(PlayerBidActionData data) {
    }

    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
    }

    protected void handleRevealCard(RevealCardData data) {
    }

    protected void handleCommunityCards(CommunityCardsData data) {
    }

    /**
     * Called only with non-null pot data whose table id has already been copied from the enclosing
     * message.
     */
    protected void handlePotResultResponse(PotData data) {
    }

    /**
     * BID_ROCK and ROCK_PLAYER are separate codes with separate data classes and separate hooks.
     */
    protected void handleRockPlayer(RockPlayerData data) {
    }

    protected void handlePotDonation(PotDonationData data) {
    }

    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
    }

    /**
     * Fed by PLAYER_BUY_CHIPS; the extra word in the name does not match any other code.
     */
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
    }

    protected void handlePlayerLeave(PlayerLeaveData data) {
    }

    protected void handlePlayerStatus(PlayerStatusData data) {
    }

    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
    }

    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) {
    }

    protected void handlePlayerPrivateData(PlayerPrivateData data) {
    }

    protected void handlePlayerWaiting(PlayerWaitingData data) {
    }

    protected void handleTournamentEndResult(TournamentEndResultData data) {
    }

    /**
     * BLIND_LEVEL is a server-message code carrying BlindLevelData, distinct from the
     * BlindInformation response list that handleBlindInformation receives.
     */
    protected void handleBlindLevel(BlindLevelData data) {
    }

    protected void askPlayerReBuyData(AskPlayerRebuyData data) {
    }

    protected void handleAskPlayerAddOnData(AskPlayerAddOnData data) {
    }

    /**
     * BOUNTY_RING_COLLECT and BOUNTY_RING_AWARD build the same BountyRingData; which hook runs is
     * the only difference.
     */
    protected void handleBountyRingCollect(BountyRingData data) {
    }

    protected void handleBountyRingAward(BountyRingData data) {
    }

    protected void handleMTTTableAssigned(MTTTableAssignedData data) {
    }

    /**
     * The server offers rabbit hunting for the hand just finished.
     */
    protected void handleRabbitHunting(RabbitHuntingData data) {
    }

    /**
     * Offer, start and hiding the button each have their own code, data class and hook. Nothing in
     * this class enforces an order between the three.
     */
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
    }

    protected void handleHideRabbitHunting(HideRabbitHuntingButtonData data) {
    }

    protected void handleEndOfHand(EndOfHandData data) {
    }

    protected void handleAskQuestion(AskQuestionData data) {
    }

    protected void handleExternalAlignment(ExternalAlignmentData data) {
    }

    /**
     * Called only when the INFO_TABLE message carries table information, so never with null from
     * this class.
     */
    protected void handleTableInfo(TableInformationData data) {
    }

    /**
     * INFO_TOURNAMENT is a server-message code, not the TOURNAMENT_INFORMATION response, and
     * arrives here as InfoTournamentData.
     */
    protected void handleInfoTournament(InfoTournamentData data) {
    }

    protected void handleChat(ChatData data) {
    }

    protected void handleMessageInfoResponse(MessageInfoData data) {
    }

    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
    }

    protected void handlePlayerBalance(PlayerBalanceData data) {
    }

    protected void handleReinstall(ReinstallData data) {
    }

    /**
     * The only server-message hook without a parameter; nothing is read from an
     * APP_READY_TO_USE_RESPONSE message.
     */
    protected void handleAppReadyToUse() {
    }

    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData data) {
    }

    protected void handlePlayerAlignment(PlayerAlignmentData data) {
    }

    /**
     * MUTE_PLAYER_RESPONSE and UNMUTE_PLAYER_RESPONSE share MuteUnmutePlayerResponseData but have
     * separate hooks.
     */
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData data) {
    }

    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData data) {
    }

    protected void handleMutedPlayersData(MutedPlayersData data) {
    }

    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData data) {
    }

    /**
     * The list is read straight from the message without wrapping or a null check.
     */
    protected void handleCurrencyPackages(List<CurrencyPackage> currencyPackages) {
    }

    protected void handleBuyCurrencyPackage(BuyCurrencyPackageData data) {
    }

    /**
     * Tickets offered in the shop for one currency.
     */
    protected void handleGetShopTicketsResponse(List<Ticket> tickets) {
    }

    protected void handleBuyTicket(BuyTicketData data) {
    }

    protected void handleTransferMoneyResponse(TransferMoneyData data) {
    }

    /**
     * TIP_UPGRADE_RESPONSE and TIP_CHANGE_RESPONSE share TipResponseData, a class from the
     * ResponseType data package, but reach separate hooks.
     */
    protected void handleTipUpgrade(TipResponseData data) {
    }

    protected void handleTipChange(TipResponseData data) {
    }

    protected void handleCasinoAuthToken(CasinoData data) {
    }

    protected void handleSetAccountReferral(AccountSetReferralData data) {
    }

    protected void handleSubmitGovId(GovIdData data) {
    }

    protected void handleSelfExclude(SelfExcludeData data) {
    }

    protected void handleJackpotWon(JackpotWonData data) {
    }

    protected void handleEmoticonCountData(EmoticonCountData data) {
    }

    /**
     * Like currency packages, this is the raw list from the message, passed without a wrapper or a
     * null check.
     */
    protected void handleEmotikenPackages(List<EmotikenPackageData> packages) {
    }

    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {
    }

    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {
    }

    protected void handleDepositResponse(DepositInitiateResponseData data) {
    }

    /**
     * Server errors (code 1300) and locally raised ones (LOCAL_ERROR).
     */
    protected void handleError(ErrorData data) {
    }

    // Local requests (LocalRequestType).

    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
    }

    /**
     * Receives only the id. For LOCAL_SWITCH_TABLE the payload must be non-null, or the case
     * throws before this hook runs.
     */
    protected void handleSwitchTable(int tableId) {
    }

    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
    }

    protected void handleUserInteraction() {
    }

    /**
     * For LOCAL_KILL_APP this always runs before handleKillService, so an override cannot assume
     * the service hook has already run.
     */
    protected void handleKillApplication() {
    }

    /**
     * Runs after handleKillApplication for the same request; it has no other caller in this class.
     */
    protected void handleKillService() {
    }

    protected void handleUserInteractionNavigation(LocalUserInteractionNavigationData data) {
    }

    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData data) {
    }

    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) {
    }

    protected void handleLocalCardSort(LocalCardSortData data) {
    }

    protected void handleTransferMessage(LocalTransferData data) {
    }

    protected void handleFilterUpdate(LocalUpdateFilterData data) {
    }

    protected void handleGetFilters(LocalGetFiltersData data) {
    }

    protected void handleShowEmptySeats(LocalShowEmptySeatsData data) {
    }

    /**
     * Play/pause, stop and skip-next each arrive as their own request type with no payload.
     */
    protected void handleHandReplayPlayPause() {
    }

    protected void handleHandReplayStop() {
    }

    protected void handleHandReplaySkipNext() {
    }

    protected void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData data) {
    }

    protected void handleTableSwiped(LocalTableSwipedData data) {
    }

    protected void handleTableSwipeStatus(LocalSwipeToMoveData data) {
    }

    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {
    }

    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {
    }

    protected void handlePlayerInfo(LocalPlayerInfoData data) {
    }

    protected void handleDiscardCount(LocalDiscardCardCountData data) {
    }

    protected void handleDiscardCards(LocalDiscardCardsData data) {
    }

    protected void handleSelectCard(LocalCardSelectedData data) {
    }

    /**
     * No data: LOCAL_CHECK_IF_USER_IS_LOGGED_IN is a bare signal.
     */
    protected void handleCheckIfUserIsLoggedIn() {
    }

    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData data) {
    }

    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData data) {
    }

    protected void handleLocalBuyTicket(LocalBuyTicketData data) {
    }

    protected void handleLocalBuyCurrencyPackage(LocalBuyCurrencyPackageData data) {
    }

    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
    }

    /**
     * The ring and tournament BBs status requests carry no data, and each has its own no-argument
     * hook.
     */
    protected void handleLocalBBsRingStatus() {
    }

    protected void handleLocalBBsTournamentStatus() {
    }

    protected void handleJoinTableLocal(LocalJoinTableData data) {
    }

    protected void handleOpenTableDetails(LocalOpenTableDetailsData data) {
    }

    protected void handleSetTablePassword(LocalSetPasswordData data) {
    }

    protected void handleUserJoinedLeftClub(LocalUserIsInClubData data) {
    }

    /**
     * Receives the payload of LOCAL_CACHE_CUSTOMIZATION, cast to CustomizedSettingsData.
     */
    protected void handleCacheCustomization(CustomizedSettingsData data) {
    }

    /**
     * LOCAL_LOGOUT carries no data; its payload is ignored.
     */
    protected void handleLogout() {
    }

    /**
     * Placed among the local-request hooks but fed by the BID_ANTE server code in handleAction.
     * The same holds for every hook from here to handleHandStrength.
     */
    protected void handleBidAnte(PlayerBidActionData data) {
    }

    protected void handleBidSmallBlind(PlayerBidActionData data) {
    }

    protected void handleBidBigBlind(PlayerBidActionData data) {
    }

    protected void handleDealer(DealerData data) {
    }

    /**
     * Called for both SEND_CARD_HIDDEN and SEND_ALL_CARDS_TO_PLAYER.
     */
    protected void handleSendCardHidden(SendCardHiddenData data) {
    }

    protected void handleCardDiscard(CardDiscardData data) {
    }

    protected void handleReturnBackMoney(ReturnBackMoneyData data) {
    }

    protected void handleMoveToPot(MoveToPotData data) {
    }

    /**
     * The POT_SPLIT hook; it receives MoveToPotData, the class that MOVE_TO_POT also uses.
     */
    protected void handlePotSplit(MoveToPotData data) {
    }

    /**
     * responseType is always WINNER_BY_FOLD, WINNER_BY_STRONGEST_HAND or WINNER_BY_SPLIT, the only
     * codes that reach this hook.
     */
    protected void handleWinner(int responseType, WinnerData data) {
    }

    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) {
    }

    protected void handleAskShowCard(AskShowCardData data) {
    }

    protected void handleGamePause(GamePauseData data) {
    }

    protected void handleDealerTipStatus(DealerTipStatusData data) {
    }

    /**
     * Gets the tournament id as a plain int read from the message; no data object exists for this
     * event.
     */
    protected void handleAskPlayerReEntry(int tournamentId) {
    }

    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) {
    }

    /**
     * isSecondBoard is true only for SECOND_HAND_STRENGTH.
     */
    protected void handleHandStrength(HandStrengthData data, boolean isSecondBoard) {
    }

    /**
     * Back to local requests: LOCAL_FETCH_TABLES feeds this hook and LOCAL_JOIN_PLAY_NOW_TABLE
     * feeds the next.
     */
    protected void handleFetchTables(LocalFetchTablesData data) {
    }

    protected void handleJoinPlayNowTable() {
    }

    // Retrofit results (RetrofitRequestType).

    protected void handleGameToken(GameTokenApiResponse response) {
    }

    /**
     * Both forgot-password steps return ForgotPasswordResponse; only the hook that is called tells
     * the security-code request from the reset.
     */
    protected void handleGetSecurityCodeResponse(ForgotPasswordResponse response) {
    }

    protected void handleResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse response) {
    }

    /**
     * Receives the theme list unwrapped from ThemesResponse; only non-null responses reach that
     * unwrapping.
     */
    protected void handleThemes(List<PokerTheme> themes) {
    }
}
