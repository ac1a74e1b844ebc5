/*
 * Shows a confirmation dialog with check and fold choices and forwards the choice to a
 * FoldDialogCallback. showFoldDialog reuses any fragment already registered under TAG, so repeated
 * calls swap in the newest callback instead of stacking dialogs. isFoldDialogShown reports whether
 * that fragment is attached.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.util.PokerLog;

public class FoldDialog extends StockAlertDialogFragment {
    public static String TAG = "FoldDialog";

    private FoldDialogCallback foldDialogCallback;

    public static void showFoldDialog(FragmentManager fragmentManager, FoldDialogCallback foldDialogCallback) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // The callback is set even on an already shown dialog, so the latest caller receives the
        // result.
        FoldDialog dialog = fragment != null ? (FoldDialog) fragment : new FoldDialog();
        dialog.setFoldDialogCallback(foldDialogCallback);

        if (!dialog.isAdded()) {
            // Show failures, such as after the FragmentManager has saved its state, are logged and
            // swallowed.
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    public static boolean isFoldDialogShown(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        return fragment != null && fragment.isAdded();
    }

    /**
     * The callback lives only in a field, not in arguments, so a recreated fragment has it null;
     * the click handlers check for that.
     */
    private void setFoldDialogCallback(FoldDialogCallback foldDialogCallback) {
        this.foldDialogCallback = foldDialogCallback;
    }

    @Override
    protected Dialog onDialogViewCreated(View root, AlertDialog.Builder dialogBuilder, @Nullable Bundle savedInstanceState) {
        final View checkBtn = root.findViewById(R.id.foldDialogCheckBtn);
        // Each button dismisses whether or not a callback was there to notify.
        checkBtn.setOnClickListener(v -> {
            if (foldDialogCallback != null) {
                foldDialogCallback.check();
            }
            dismiss();
        });

        final View foldBtn = root.findViewById(R.id.foldDialogFoldBtn);
        foldBtn.setOnClickListener(v -> {
            if (foldDialogCallback != null) {
                foldDialogCallback.fold();
            }
            dismiss();
        });

        return dialogBuilder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.fold_dialog;
    }
}
