/*
 * Asks the user to confirm an action that puts them all in, and reports the choice through a
 * callback. The action is kept as the enum's string value so it can go into the saved state
 * bundle. The callback lives only in a field, so after the fragment is recreated it is null and
 * the buttons only dismiss until showDialog sets it again. The all-in button calls the callback
 * method that matches the action, while cancel notifies only for call-any-all-in.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.callbacks.AllInConfirmationDialogCallback;
import com.melsaro.mobilepoker.util.PokerLog;

public class AllInConfirmationDialog extends StockAlertDialogFragment {

    public static final String TAG = "AllInConfirmationDialog";
    private static final String ACTION_KEY = "Action_key";
    private AllInConfirmationDialogCallback callback;
    private String action = "";

    /**
     * A callback is always required. An action is required only when no fragment exists under TAG
     * yet. An existing fragment keeps its own action and only receives the new callback.
     */
    public static void showDialog(FragmentManager fragmentManager, AllInConfirmationDialogCallback callback, Action action) {
        if (callback == null) {
            throw new IllegalStateException("Callback must not be null.");
        }
        AllInConfirmationDialog dialog = (AllInConfirmationDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            if (action == null) {
                throw new IllegalStateException("Action must not be null for newly created Dialog");
            }
            dialog = new AllInConfirmationDialog();
            dialog.setAction(action);
        }
        dialog.setListener(callback);
        // If the dialog is already attached, swapping the listener is all this call does.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Returns true only while a fragment registered under TAG is attached.
     */
    public static boolean isDialogShown(FragmentManager fragmentManager) {
        AllInConfirmationDialog dialogFragment = (AllInConfirmationDialog) fragmentManager.findFragmentByTag(TAG);
        return dialogFragment == null ? false : dialogFragment.isAdded();
    }

    @Override
    protected int getLayout() {
        return R.layout.all_in_confirmation_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(final View rootView, final AlertDialog.Builder dialogBuilder, final Bundle savedInstanceState) {
        // The saved action wins over the field after recreation. The default "" matches no action,
        // so the all-in button would then just dismiss.
        if (savedInstanceState != null) {
            action = savedInstanceState.getString(ACTION_KEY, "");
        }
        View cancelButton = rootView.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(v -> {
            // Only call-any-all-in has a cancel callback. Cancelling a raise or a check just
            // closes the dialog.
            if (callback != null && Action.CALL_ANY_ALL_IN.getValue().equals(action)) {
                callback.onCallAnyCanceled();
            }
            dismiss();
        });
        View allInButton = rootView.findViewById(R.id.button_all_in);
        allInButton.setOnClickListener(v -> {
            if (callback != null) {
                if (Action.RAISE.getValue().equals(action)) {
                    callback.onRaise();
                } else if (Action.CHECK.getValue().equals(action)) {
                    callback.onCheck();
                } else if (Action.CALL_ANY_ALL_IN.getValue().equals(action)) {
                    callback.onCallAnyAllIn();
                }
            }
            dismiss();
        });
        return dialogBuilder.create();
    }

    private void setListener(AllInConfirmationDialogCallback callback) {
        this.callback = callback;
    }

    private void setAction(Action action) {
        // A null action maps to "", which matches no branch in the button handlers.
        this.action = action == null ? "" : action.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ACTION_KEY, action);
    }

    /**
     * The string values are the stored form of the action and are compared with equals in the
     * click handlers.
     */
    public enum Action {

        RAISE("raise"), CHECK("check"), CALL_ANY_ALL_IN("call_any_all_in");

        private final String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
