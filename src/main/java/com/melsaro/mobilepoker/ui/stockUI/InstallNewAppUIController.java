/*
 * Shows a prompt to install a downloaded app update and starts the package installer when the
 * prompt is accepted. shouldShowInstallDialog records that a prompt is pending. It survives
 * recreation through onSaveInstanceState and initViews, and callers read it through
 * shouldShowDialog to decide whether to show the prompt again. The dialog is looked up by tag so
 * only one is attached at a time, and onStop cancels it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class InstallNewAppUIController {
	private static final String TAG = InstallNewAppUIController.class.getSimpleName();
	private static final String INSTALL_DIALOG_TAG = TAG + "_install_apk";
	private static final String SHOULD_SHOW_INSTALL_DIALOG_KEY = "SHOULD_SHOW_INSTALL_DIALOG_KEY";

	private boolean shouldShowInstallDialog;

	public InstallNewAppUIController() {
		shouldShowInstallDialog = false;
	}

	public void initViews(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			shouldShowInstallDialog = savedInstanceState.getBoolean(SHOULD_SHOW_INSTALL_DIALOG_KEY);
		}
	}

	public void enableDialog() {
		shouldShowInstallDialog = true;
	}

	public boolean shouldShowDialog() {
		return shouldShowInstallDialog;
	}

	public void showInstallFinishedDialog(StockActivity stockActivity,
										  String destinationClientFile,
										  Uri clientUri, boolean isMandatoryUpdate){
		// If a dialog is already attached under the tag, nothing is done, so repeated calls do not
		// stack dialogs.
		Fragment installDialog = AlertDialogFragment.findFragmentByTag(INSTALL_DIALOG_TAG, stockActivity.getSupportFragmentManager());

		if (installDialog == null) {
			// Set before showing so that a state save during display records the pending prompt;
			// either button clears it.
			shouldShowInstallDialog = true;
			AlertDialogFragment dialogFragment = createInstallAppDialog(stockActivity, isMandatoryUpdate);
			dialogFragment.setCallback(new AlertDialogFragment.AlertDialogCallback() {
				@Override
				public void onPositiveButtonClick(String tag) {
					shouldShowInstallDialog = false;
					installApk(stockActivity, destinationClientFile, clientUri);
				}

				@Override
				public void onNegativeButtonClick(String tag) {
					shouldShowInstallDialog = false;
				}
			});
			dialogFragment.show(stockActivity.getSupportFragmentManager(), INSTALL_DIALOG_TAG);
		}
	}

	public void onSaveInstanceState(Bundle outState){
		outState.putBoolean(SHOULD_SHOW_INSTALL_DIALOG_KEY, shouldShowInstallDialog);
	}

	/**
	 * Cancels the install dialog but leaves shouldShowInstallDialog unchanged, so a pending prompt
	 * can still be shown after the activity returns.
	 */
	public void onStop(StockActivity stockActivity) {
		AlertDialogFragment.cancel(stockActivity.getSupportFragmentManager(), INSTALL_DIALOG_TAG);
	}

	private void installApk(final StockActivity stockActivity,
							String destinationClientFile,
							Uri clientUri){
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		// NEW_TASK together with CLEAR_TASK starts the installer in a fresh task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


		if (AndroidUtil.isAtLeastN()) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			clientUri = Uri.parse("file://" + destinationClientFile);
		}
		intent.setDataAndType(clientUri, "application/vnd.android.package-archive");
		stockActivity.startActivity(intent);
	}

	private AlertDialogFragment createInstallAppDialog(StockActivity stockActivity, boolean isMandatoryUpdate) {
		final Resources resources = stockActivity.getResources();
		AlertDialogFragment.Builder builder =
				new AlertDialogFragment.Builder()
						.setMessage(resources.getString(R.string.install_dialog_message))
						.setTitle(resources.getString(R.string.version_title))
						.setPositiveBtnString(R.string.install);
		// A mandatory update gets no Later button, only Install.
		if (!isMandatoryUpdate)
			builder.setNegativeBtnString(R.string.later);
		return builder.build();
	}

}
