/*
 * Asks the user to confirm logging out. Cancel closes the dialog; the logout button sends a
 * LocalLogoutRequest and then closes it.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class LogoutDialog extends StockAlertDialogFragment {
    @Override
    protected int getLayout() {
        return R.layout.logout_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.logout).setOnClickListener(v -> {
            // The request goes through sendLocalMessage before dismiss, so the logout is handed
            // off while the fragment is still attached.
            sendLocalMessage(LocalLogoutRequest.create());
            dismiss();
        });

        return dialogBuilder.create();
    }
}
