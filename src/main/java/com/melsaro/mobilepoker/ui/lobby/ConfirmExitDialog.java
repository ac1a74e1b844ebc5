/*
 * Shows an exit confirmation dialog built from a layout resource. The cancel button only closes
 * it, while the exit button sends a local kill-app request and then closes it.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class ConfirmExitDialog extends StockAlertDialogFragment {

  @Override
  protected int getLayout() {
    return R.layout.confirm_exit_dialog_layout;
  }

  @Override
  protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
    dialogView.findViewById(R.id.cancel).setOnClickListener(view -> dismiss());

    dialogView.findViewById(R.id.exit).setOnClickListener(view -> {
      // Exiting is handed off as a local message; the dialog itself does not end the app.
      sendLocalMessage(LocalKillAppRequest.create());
      dismiss();
    });

    return builder.create();
  }
}
