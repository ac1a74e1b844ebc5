/*
 * Tells the user that no club matched a name and lets them try again or give up, reporting
 * TRY_AGAIN or CLOSE through its ClubDialogCallback. The searched name comes from the fragment
 * arguments and is shown in quotes. Like the other club dialogs, show, dismiss and
 * setDialogCallback find the instance by its fixed tag, so the callback can be swapped on a dialog
 * already shown. The dialog is made non-cancelable, so one of its two buttons has to be pressed.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerLog;

public class JoinClubNoResultsDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = "JoinClubNoResultsDialog";

    public static void show(FragmentManager fragmentManager, ClubDialogCallback callback, Bundle bundle) {

        // Arguments and callback go only to a new instance; an existing one keeps what it had, so
        // a new bundle passed here is ignored for a dialog already present.
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new JoinClubNoResultsDialog();
            dialog.setArguments(bundle);
            dialog.setCallback(callback);
        }

        dialog.setCancelable(false);

        // Show failures are logged rather than thrown, so a caller gets no signal that the dialog
        // did not appear.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the callback of an already added dialog without showing it.
     */
    public static void setDialogCallback(FragmentManager fragmentManager, ClubDialogCallback callback) {
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(@Nullable View fragmentLayout, @NonNull AlertDialog.Builder alertDialogBuilder, @Nullable Bundle savedInstanceState) {

        // Without a stored name the label shows only two quote marks.
        final String clubName = getArguments().getString("bundle_key_club_name", "");

        // find views
        final PokerButton giveUp = fragmentLayout.findViewById(R.id.give_up);
        final PokerButton tryAgain = fragmentLayout.findViewById(R.id.try_again);
        final PokerTextView clubNameLbl = fragmentLayout.findViewById(R.id.club_name);

        clubNameLbl.setText(String.format("\"%s\"", clubName));

        // add listeners
        tryAgain.setOnClickListener(this);
        giveUp.setOnClickListener(this);

        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {

        // Only the try-again button gives TRY_AGAIN; give up, like any other view using this
        // listener, gives CLOSE.
        if (v.getId() == R.id.try_again) {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.TRY_AGAIN, this, getStockActivity());
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getStockActivity());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_no_results_dialog_layout;
    }
}
