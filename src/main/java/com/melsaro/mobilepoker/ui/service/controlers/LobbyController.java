/*
 * Feeds the profile drawer from server events. On member profile, avatar upload, balance and
 * level-status events it gathers extra values from the shared PokerData and hands them to the
 * drawer callbacks through dispatchData. Those values include the server HTTP address and settings
 * flags. The balance and level handlers build their arguments from what PokerData already holds
 * for the default currency, not from the incoming message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.drawer.ProfileDrawerCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class LobbyController extends DefaultController<ProfileDrawerCallback> {

    private final PokerData pokerData;

    public LobbyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        dispatchData(callback -> callback.updateMemberProfile(
            memberProfileMessageData,
            pokerData.getServerConfigData().getServerHttp(),
            pokerData.getSettings().isWithdrawalRequireVerification(),
            pokerData.getSettings().shouldShowVerifiedStatus()));
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData avatarUploadData) {
        dispatchData(callback -> callback.updateAvatarImage(
            avatarUploadData,
            pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        // The balance list and default currency are read from PokerData when the lambda runs. The
        // incoming playerBalanceData itself is not passed on.
        dispatchData(callback -> {
            List<PlayerBalanceData> balances = pokerData.getPlayerBalanceList();
            CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
            callback.updatePlayerBalance(
                balances,
                defaultCurrency,
                pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId()));
        });
    }

    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData) {
        // Only the level status for the default currency is sent, together with the rakeback flag
        // and rakeback structures from PokerData.
        dispatchData(callback -> callback.updatePlayerLevelStatus(
            pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId()),
            pokerData.getSettings().isRakebackEnabled(),
            pokerData.getRakebackLevelStructures()));
    }
}
