/*
 * Dialog fragment that shares a log file. makeBundle stores the file path under FILE_NAME_ID, and
 * the share button reads that path back from the arguments, turns it into a FileProvider URI and
 * sends it through a system chooser. The dialog must therefore be shown with a bundle from
 * makeBundle, as DebugController does.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.melsaro.mobilepoker.R;

import java.io.File;

public class DebugDialog extends StockAlertDialogFragment {
	private static final String FILE_NAME_ID = "file_name_id";

	@NonNull
	public static Bundle makeBundle(@NonNull  String fileName ) {
		final Bundle bundle = new Bundle(1);
		bundle.putString(FILE_NAME_ID, fileName);
		return bundle;
	}
	@Override
	protected Dialog onDialogViewCreated(@NonNull View dialogLayout, @NonNull AlertDialog.Builder builder, @Nullable Bundle savedInstanceState) {

		dialogLayout.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

		dialogLayout.findViewById(R.id.share_log).setOnClickListener(v -> {
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

			// The authority is the package name plus ".provider" and must match a FileProvider
			// declared for the app, otherwise getUriForFile throws instead of returning a URI.
			Uri photoURI = FileProvider.getUriForFile(getContext().getApplicationContext(), getContext().getPackageName() + ".provider", new File(getArguments().getString(FILE_NAME_ID)));

			shareIntent.setType("text/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
			startActivity(Intent.createChooser(shareIntent, "Share log file using"));
			// Dismissing right after starting the chooser means the dialog does not wait for the
			// user's choice of target.
			dismiss();
		});

		return builder.create();
	}

	@Override
	protected int getLayout() {
		return R.layout.debug_dialog_layout;
	}

}
