/*
 * Shows a non-cancelable congratulation dialog that puts a club name in quotes and reports CLOSE
 * through its ClubDialogCallback when the okay button is pressed. The static show, dismiss and
 * setDialogCallback helpers all look up the instance by one fixed tag, so repeated calls work on
 * the same dialog rather than making new ones. The club name is read from the fragment arguments
 * under the same key that JoinClubDialog uses for the name it returns.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.PokerLog;

public class JoinClubCongratsDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = "JoinClubCongratsDialog";

    /**
     * The callback and arguments are set only on a newly made instance; an instance already found
     * by tag keeps the ones it got first, and setDialogCallback is the way to replace its
     * callback.
     */
    public static void show(FragmentManager fragmentManager, ClubDialogCallback callback, Bundle bundle) {

        JoinClubCongratsDialog dialog = (JoinClubCongratsDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new JoinClubCongratsDialog();
            dialog.setCallback(callback);
            dialog.setArguments(bundle);
        }

        dialog.setCancelable(false);

        // Skipping an already added dialog avoids adding the same fragment twice; exceptions from
        // show, such as one thrown after the host has saved its state, are logged and swallowed.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        JoinClubCongratsDialog dialog = (JoinClubCongratsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the callback of an already added dialog without showing it.
     */
    static void setDialogCallback(FragmentManager fragmentManager, ClubDialogCallback callback) {
        JoinClubCongratsDialog dialog = (JoinClubCongratsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(@Nullable View fragmentLayout, @NonNull AlertDialog.Builder alertDialogBuilder, @Nullable Bundle savedInstanceState) {

        final String clubName = getArguments().getString("bundle_key_club_name", "");

        // find views
        PokerButton okay = fragmentLayout.findViewById(R.id.okay);
        AppCompatTextView clubNameLbl = fragmentLayout.findViewById(R.id.club_name);

        // For a club named Aces the label reads "Aces" with the quote marks; with no stored name
        // it shows only the two quote marks.
        clubNameLbl.setText(String.format("\"%s\"", clubName));

        // add listeners
        okay.setOnClickListener(this);

        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // Only the okay button gets this listener, so every click here reports CLOSE.
        getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getStockActivity());
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_congrats_dialog_layout;
    }
}
