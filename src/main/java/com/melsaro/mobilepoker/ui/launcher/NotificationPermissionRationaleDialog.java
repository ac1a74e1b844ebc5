/*
 * Non-cancelable dialog that explains why notification permission is needed; when its OK button is
 * pressed it calls the Callback and then dismisses itself. showDialog reuses the instance found by
 * tag and sets the given callback on it every time, so a dialog recreated by the system gets a
 * callback back when it is shown again. The callback lives only in a field and is not kept in the
 * fragment's saved state.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.PokerLog;

public class NotificationPermissionRationaleDialog extends StockAlertDialogFragment {

    interface Callback {
        void onDismiss();
    }

    public static final String TAG = "NotificationPermissionRationaleDialog";
    private Callback callback;

    @Override
    protected Dialog onDialogViewCreated(@Nullable View fragmentLayout, @NonNull AlertDialog.Builder alertDialogBuilder, @Nullable Bundle savedInstanceState) {
        fragmentLayout.findViewById(R.id.button_ok).setOnClickListener(v -> {
            // The callback runs before dismiss; it is absent after the fragment is recreated by
            // the system, so it is only called when set.
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
        });
        return alertDialogBuilder.create();
    }

    public static void showDialog(FragmentManager fragmentManager, Callback callback) {
        // A null callback is rejected at once, because OK would then do nothing but close the
        // dialog.
        if (callback == null) {
            throw new IllegalStateException("Callback must not be null.");
        }

        NotificationPermissionRationaleDialog dialog = (NotificationPermissionRationaleDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new NotificationPermissionRationaleDialog();
        }

        // Unlike the club dialogs, the callback is set on a found instance as well, replacing any
        // earlier one.
        dialog.setListener(callback);
        dialog.setCancelable(false);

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
        return R.layout.notification_permission_dialog_layout;
    }

    private void setListener(Callback callback) {
        this.callback = callback;
    }
}
