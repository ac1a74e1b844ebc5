/*
 * Builds the intent and optional arguments used to start an activity, wrapped in
 * StockActivity.PokerActivityCreationData. Launch flags depend on the target class. The lobby
 * clears the activities above an existing instance, the password screens reuse an instance already
 * on top, the launcher starts a fresh cleared task, and other classes get no flags. restartLobby
 * instead starts the lobby in a new, cleared task.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;

public class PokerActivityCreator {

	public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData create(Context context, Class<T> cls) {
		return create(context, cls, null);
	}

	public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData create(Context context, Class<T> cls, Bundle arguments) {
		Intent intent = getIntent(context, cls);
		Integer flags = getActivityFlags(cls);
		// A null result leaves the intent's flags untouched; setFlags replaces flags rather than
		// adding to them.
		if (flags != null) {
			intent.setFlags(flags);
		}

		return new StockActivity.PokerActivityCreationData(intent, arguments);
	}

	public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData restartLobby(Context context) {
		Intent intent = getIntent(context, LobbyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return new StockActivity.PokerActivityCreationData(intent, null);
	}

	@NonNull
	public static <T extends FragmentActivity> Intent getIntent(Context context, Class<T> cls) {
		return new Intent(context, cls);
	}

	@Nullable
	private static <T extends FragmentActivity> Integer getActivityFlags(Class<T> cls) {
		// Classes are compared by identity, so a subclass of one of these activities gets no
		// flags.
		if (cls == LobbyActivity.class) {
			return Intent.FLAG_ACTIVITY_CLEAR_TOP;
		}
		if (cls == ChangePasswordActivity.class || cls == ForgotPasswordActivity.class) {
			return Intent.FLAG_ACTIVITY_SINGLE_TOP;
		}
		if (cls == LauncherActivity.class) {
			return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		}
		return null;
	}
}
