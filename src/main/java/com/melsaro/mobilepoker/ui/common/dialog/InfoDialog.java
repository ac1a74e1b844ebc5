/*
 * Shows a dialog with one message and a close button. Callers build its arguments with makeBundle,
 * and the fragment reads the message back from them when its view is created.
 */
package com.melsaro.mobilepoker.ui.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class InfoDialog extends StockAlertDialogFragment {

	public static String TAG = "InfoDialog";

	/**
	 * Argument key, prefixed with TAG so it stays specific to this dialog.
	 */
	private static final String MESSAGE_ARG = TAG + "_info_message";

	public static Bundle makeBundle(String message) {
		Bundle infoBundle = new Bundle();
		infoBundle.putString(MESSAGE_ARG, message);
		return infoBundle;
	}

	@Override
	protected int getLayout() {
		return R.layout.info_dialog_layout;
	}

	@Override
	protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
		// Expects the arguments to have been set from makeBundle, because getArguments returns
		// null when none were set.
		Bundle args = getArguments();
		PokerTextView messageTextView = view.findViewById(R.id.message_info_dialog);
		String messageText = args.getString(MESSAGE_ARG);
		messageTextView.setText(messageText);

		View closeButton = view.findViewById(R.id.close_info_dialog);
		// The close button is the dialog's own dismiss control. The returned dialog is built from
		// the builder without extra buttons.
		closeButton.setOnClickListener(v -> dismiss());

		return builder.create();
	}
}
