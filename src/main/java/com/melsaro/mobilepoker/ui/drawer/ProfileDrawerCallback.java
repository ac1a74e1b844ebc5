/*
 * Callback through which profile drawer data is delivered: the member profile with a converted
 * avatar and VIP and level flags, balances with currency data and a play-money warning flag, level
 * status with a max-level flag and rakeback levels, and avatar upload results.
 */
package com.melsaro.mobilepoker.ui.drawer;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface ProfileDrawerCallback extends Callback {

	void updateMemberProfile(MemberProfileMessageData memberProfile, String convertedAvatar, boolean isVipEnabled, boolean isLevelEnabled);

	void updatePlayerBalance(List<PlayerBalanceData> playerBalance, CurrencyData currencyData, boolean showPlayMoneyWarning);

	void updatePlayerLevelStatus(PlayerLevelStatusData status, boolean isItMaxLevel, List<RakebackLevelStructure> levels);

	void updateAvatarImage(AvatarUploadData avatarUploadData, String convertedAvatar);

}
