/*
 * Drives the POST_NOTIFICATIONS permission flow for a StockActivity and reports a grant through
 * its Callback. The constructor registers the permission launcher, so it has to run before the
 * activity starts; handlePermission then either reports an existing grant or launches the request.
 * After a denial, the settings dialog opens when the activity gives no rationale, and otherwise
 * the rationale dialog opens, whose OK button calls onDismiss and launches the request again.
 * Below Android 13, handlePermission and isGranted treat the permission as granted.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class NotificationPermissionHandler implements NotificationPermissionRationaleDialog.Callback {

    interface Callback {
        void onNotificationPermissionGranted();
    }

    private final ActivityResultLauncher<String> requestPermissionLauncher;

    private final StockActivity stockActivity;
    private final Callback callback;

    public NotificationPermissionHandler(final StockActivity stockActivity, final Callback callback) {
        this.stockActivity = stockActivity;
        this.callback = callback;
        // The result lambda passes on the same callback and activity the constructor was given.
        this.requestPermissionLauncher = stockActivity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> handlePermission(isGranted, callback, stockActivity));
    }

    public void handlePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback.onNotificationPermissionGranted();
            return;
        }
        if (ContextCompat.checkSelfPermission(stockActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            callback.onNotificationPermissionGranted();
            return;
        }
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    public boolean isGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(stockActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void handlePermission(Boolean isGranted, final Callback callback, StockActivity stockActivity) {
        if (isGranted) {
            callback.onNotificationPermissionGranted();
            return;
        }
        // A false rationale flag after a denial sends the user to the app settings dialog; a true
        // one shows the explanation first, with this handler as its callback.
        if (!stockActivity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            NotificationPermissionSettingsDialog.showDialog(stockActivity.getSupportFragmentManager());
        } else {
            NotificationPermissionRationaleDialog.showDialog(stockActivity.getSupportFragmentManager(), this);
        }
    }

    @Override
    public void onDismiss() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        // Called from the rationale dialog's OK button, this asks again, so each further denial
        // with a rationale shows that dialog again.
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
