/*
 * Wires the shared navigation panel of a StockActivity. A shop button and the avatar each open
 * another screen, and a nickname and verification label are filled from member profile data.
 * Toggle switches play a sound and forward their state. init must run first, because it stores the
 * activity and looks up every view that the other methods use. Subclasses reach the protected
 * activity, the nickname view and the switch helper, and avatar images go through ImageUtil with a
 * default drawable loaded once in init.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.memberProfile.MemberProfileActivity;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

public abstract class SettingsViewController {
	protected StockActivity stockActivity;
	protected PokerTextView playerNickNameTextView;
	private PokerTextView userVerifiedTextView;
	private Drawable defaultPlayerAvatar;
	private ImageView playerAvatarImageView;

	private View shopButton;

	/**
	 * Receives the new checked state of a PokerSwitch, so subclasses can pass a lambda to
	 * setOnPokerSwitchChangeListener.
	 */
	public interface PokerSwitchAction {
		void action(boolean selected);
	}

	/**
	 * Each helper needs stockActivity set first. The activity layout must contain the shop,
	 * avatar, nickname and verified views, because findViewById returns null for an id it cannot
	 * find.
	 */
	public void init(StockActivity stockActivity) {
		this.stockActivity = stockActivity;
		initShop();
		initAvatar();
		initMemberProfile();
	}

	private void initShop() {
		shopButton = stockActivity.findViewById(R.id.navigation_item_shop);
		shopButton.setOnClickListener(view -> {
			stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ShopActivity.class));
		});
	}

	/**
	 * Every toggle plays the toggle sound through the activity, and each checked-state change is
	 * passed on to the given action. The sound and the action come from two separate listener
	 * callbacks.
	 */
	protected void setOnPokerSwitchChangeListener(PokerSwitch ps, PokerSwitchAction pokerSwitchAction) {
		ps.setOnChangeListener(new PokerSwitch.OnChangeListener() {
			@Override
			public void onToggle() {
				stockActivity.playSound("toggle.mp3");
			}

			@Override
			public void onCheckedChanged(PokerSwitch pokerSwitch, boolean isChecked) {
				pokerSwitchAction.action(isChecked);
			}
		});
	}

	private void initMemberProfile() {
		playerNickNameTextView = stockActivity.findViewById(R.id.navigation_item_user_name);
		userVerifiedTextView = stockActivity.findViewById(R.id.navigation_item_user_verified);
	}

	private void initAvatar() {
		// Loaded once here and reused as the fallback image whenever ImageUtil sets an avatar.
		defaultPlayerAvatar = ResourcesCompat.getDrawable(stockActivity.getResources(), R.drawable.avatar_default, stockActivity.getTheme());
		playerAvatarImageView = stockActivity.findViewById(R.id.navigation_item_user_avatar);
		playerAvatarImageView.setOnClickListener(view -> {
				stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, MemberProfileActivity.class));
		});
	}

	/**
	 * GONE removes the button from the layout instead of only hiding it. Requires init to have
	 * run.
	 */
	public void showShop(boolean show) {
		shopButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Does nothing when the profile has no preferences data, which leaves the previous name, label
	 * and avatar in place. The verified label uses INVISIBLE, so it keeps its space when hidden,
	 * and getVerifiedMessage chooses its text.
	 */
	public void updateMemberProfile(String filePath, MemberProfileMessageData memberProfileMessageData, boolean useMemberStatus, boolean showVerified) {
		if (memberProfileMessageData.getPreferencesMessageData() == null) {
			return;
		}
		playerNickNameTextView.setText(memberProfileMessageData.getUsername());
		userVerifiedTextView.setVisibility(showVerified ? View.VISIBLE : View.INVISIBLE);
		userVerifiedTextView.setText(getVerifiedMessage(stockActivity, memberProfileMessageData, useMemberStatus));
		ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), filePath, playerAvatarImageView, defaultPlayerAvatar);
	}

	/**
	 * Shows the newly uploaded avatar file under filePath, with the default drawable as fallback.
	 */
	public void updateAvatar(AvatarUploadData avatarUploadData, String filePath) {
		ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), filePath, playerAvatarImageView, defaultPlayerAvatar);
		ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), filePath, playerAvatarImageView, defaultPlayerAvatar);
	}

	/**
	 * With getByStatus true, the text comes from the numeric member status. Otherwise the boolean
	 * verified flag picks between the verified and unverified strings.
	 */
	private String getVerifiedMessage(Context context, MemberProfileMessageData memberProfileMessageData, boolean getByStatus) {
		if (getByStatus) {
			return getVerifiedMessageForStatus(context, memberProfileMessageData.getStatus());
		}

		if (memberProfileMessageData.isVerified()) {
			return context.getString(R.string.verified);
		}

		return context.getString(R.string.unverified);
	}

	/**
	 * Maps the number through MemberStatus. A value with no matching constant, or a constant other
	 * than the three listed, gives an empty string.
	 */
	private String getVerifiedMessageForStatus(Context context, int status) {
		MemberStatus memberStatus = MemberStatus.getByValue(status);
		if (memberStatus != null) {
			switch (memberStatus) {
				case UNVERIFIED:
					return context.getString(R.string.unverified);
				case PENDING:
					return context.getString(R.string.verification_pending);
				case VERIFIED:
					return context.getString(R.string.verified);
				default:
					return "";
			}
		}
		return "";
	}
}
