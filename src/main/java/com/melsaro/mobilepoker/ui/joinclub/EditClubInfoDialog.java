/*
 * Dialog for editing a club's description. The static helpers find the single instance by its
 * fragment tag so it is never added twice, and they can reattach a callback after recreation. The
 * current description arrives as an argument and pre-fills the edit field. Save reports SAVE_INFO
 * with the edited text, and any other click reports CLOSE. In both cases the callback is the one
 * that dismisses the dialog.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.PokerLog;

public class EditClubInfoDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = "EditClubInfoDialog";

    private PokerEditText info;

    public static void show(FragmentManager fragmentManager, ClubDialogCallback callback, String description) {
        // If a dialog with this tag already exists it is reused as it is, so its earlier callback
        // and arguments stay in effect and the description passed now is not applied.
        EditClubInfoDialog dialog = (EditClubInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new EditClubInfoDialog();
            dialog.setCallback(callback);
            Bundle args = new Bundle(1);
            args.putString(CLUB_DESCRIPTION_ARGUMENT, description);
            dialog.setArguments(args);
        }

        // Back press and outside touches cannot close it, so it only closes through the buttons
        // and the callback always hears the outcome.
        dialog.setCancelable(false);

        // The isAdded guard keeps an already showing dialog from being added again. Any exception
        // thrown by show is logged and swallowed rather than passed to the caller.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        EditClubInfoDialog dialog = (EditClubInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Only an existing fragment is updated; if none is found, nothing happens.
     */
    public static void setDialogCallback(FragmentManager fragmentManager, ClubDialogCallback callback) {
        EditClubInfoDialog dialog = (EditClubInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }


    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {

        PokerButton cancel = view.findViewById(R.id.cancel);
        PokerButton save = view.findViewById(R.id.save);
        info = view.findViewById(R.id.club_info);
        info.setText(getArguments().getString(CLUB_DESCRIPTION_ARGUMENT));
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);

        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // Any view other than Save that uses this listener, which includes Cancel, is treated as a
        // close with no result.
        if (v.getId() == R.id.save) {
            Bundle bundle = new Bundle(1);
            bundle.putString(CLUB_DESCRIPTION_RESULT, info.getText().toString());
            // The text is stored through setResult first, because the onDismiss that follows reads
            // the result and then clears it.
            getClubDialogCallback().setResult(ClubDialogCallback.State.SAVE_INFO.getValue(), bundle);
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.SAVE_INFO, this, getStockActivity());
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getStockActivity());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_club_info_dialog_layout;
    }
}
