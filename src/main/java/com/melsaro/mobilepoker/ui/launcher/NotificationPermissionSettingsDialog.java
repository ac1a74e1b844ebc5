/*
 * Non-cancelable dialog whose only button opens the system app-details settings screen for this
 * package, where notification access can be changed, and then dismisses itself. showDialog reuses
 * the instance found by tag and adds it only when it is not already added. Nothing is reported
 * back to the caller.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.PokerLog;

public class NotificationPermissionSettingsDialog extends StockAlertDialogFragment {

    public static final String TAG = "NotificationPermissionSettingsDialog";

    @Override
    protected Dialog onDialogViewCreated(@Nullable View fragmentLayout, @NonNull AlertDialog.Builder alertDialogBuilder, @Nullable Bundle savedInstanceState) {
        fragmentLayout.findViewById(R.id.button_open_settings).setOnClickListener(v -> {
            // The package scheme plus this app's package name points the settings screen at this
            // app; for a package named com.example.app the data URI is package:com.example.app.
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getStockActivity().getPackageName(), null));
            getStockActivity().startActivity(intent);
            dismiss();
        });
        return alertDialogBuilder.create();
    }

    public static void showDialog(FragmentManager fragmentManager) {
        NotificationPermissionSettingsDialog dialog = (NotificationPermissionSettingsDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new NotificationPermissionSettingsDialog();
        }

        dialog.setCancelable(false);

        // Show failures are logged and swallowed, so an error here never reaches the caller.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.notification_permission_settings_dialog_layout;
    }
}
