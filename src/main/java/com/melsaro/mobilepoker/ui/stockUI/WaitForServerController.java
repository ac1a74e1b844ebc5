/*
 * Handles a server that does not answer in time. start hands a callback to a WaitForServerTimer
 * built with its default or a given time. stop cancels the timer and dismisses any error dialog
 * still held. showError keeps the activity so the dialog's OK button can reach it later.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.ui.service.maincontrolers.WaitForServerTimer;

public class WaitForServerController {
	private StockActivity stockActivity;
	private final WaitForServerTimer waitForServerTimer;

	@Nullable
	private AlertDialog serverErrorDialog;

	public WaitForServerController() {
		this.waitForServerTimer = new WaitForServerTimer();
	}

	public WaitForServerController(final int time) {
		this.waitForServerTimer = new WaitForServerTimer(time);
	}

	public void showError(final StockActivity context) {
		this.showError(context, true);
	}

	/**
	 * Nothing is shown if the activity is finishing, and any exception while building or showing
	 * is recorded to Crashlytics instead of thrown.
	 */
	public void showError(final StockActivity context, final boolean isKillOnOk) {
		this.stockActivity = context;

		try {
			if (!stockActivity.isFinishing()) {
				createServerErrorDialog(context, isKillOnOk).show();
			}
		} catch (final Exception exception) {
			FirebaseCrashlytics.getInstance().recordException(exception);
		}

	}

	public void start(final WaitForServerTimer.ServerErrorCallback serverErrorCallback) {
		waitForServerTimer.start(serverErrorCallback);
	}

	public void stop() {
		waitForServerTimer.stop();

		if (serverErrorDialog != null) {
			serverErrorDialog.dismiss();
		}
	}

	private AlertDialog createServerErrorDialog(final Context context, final boolean killOnOk) {
		// Only the most recently created dialog is kept, so stop dismisses that one alone. It is
		// not cancelable, so the user can close it only with OK.
		serverErrorDialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.server_error_dialog_message))
				.setTitle(context.getResources().getString(R.string.server_error_title))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					dialog.dismiss();
					if (killOnOk) {
						stockActivity.sendLocalMessage(LocalKillAppRequest.create());
					}
				}).setCancelable(false).create();
		return serverErrorDialog;
	}
}
