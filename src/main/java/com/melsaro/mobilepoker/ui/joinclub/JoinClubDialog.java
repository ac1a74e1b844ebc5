/*
 * Collects a club name from the user in a non-cancelable dialog and reports either JOIN with that
 * name or CLOSE through its ClubDialogCallback. The static helpers find the instance by a fixed
 * tag, so show reuses a dialog already present, setDialogCallback swaps the callback on it, and
 * dismiss removes it only while it is added. The typed name is handed back in a Bundle under the
 * key that the congrats and no-results dialogs read from their arguments.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.PokerLog;

public class JoinClubDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = "JoinClubDialog";

    public static void show(FragmentManager fragmentManager, ClubDialogCallback callback) {

        // Only a new instance gets the callback; one found by tag keeps its existing callback
        // unless setDialogCallback replaces it.
        JoinClubDialog dialog = (JoinClubDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new JoinClubDialog();
            dialog.setCallback(callback);
        }

        dialog.setCancelable(false);

        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Sets the callback of an already added dialog without showing it.
     */
    public static void setDialogCallback(FragmentManager fragmentManager, ClubDialogCallback callback) {
        JoinClubDialog dialog = (JoinClubDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        JoinClubDialog dialog = (JoinClubDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Set in onDialogViewCreated and read in onClick, so a join click relies on the view having
     * been built first.
     */
    private PokerEditText clubNameEditText;

    @Override
    protected Dialog onDialogViewCreated(@Nullable View fragmentLayout, @NonNull AlertDialog.Builder alertDialogBuilder, @Nullable Bundle savedInstanceState) {

        // find views
        final AppCompatImageView back = fragmentLayout.findViewById(R.id.cancel);
        final PokerButton join = fragmentLayout.findViewById(R.id.join);
        clubNameEditText = fragmentLayout.findViewById(R.id.club_name);

        // add listeners
        back.setOnClickListener(this);
        join.setOnClickListener(this);

        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {

        // Only the join button yields JOIN; the cancel image, and any other view using this
        // listener, yields CLOSE.
        if (v.getId() == R.id.join) {
            final Bundle data = new Bundle(1);
            // The text is passed as typed, without trimming, so an empty field sends an empty
            // name.
            data.putString("bundle_key_club_name", clubNameEditText.getText().toString());

            // The result is stored under the numeric value of JOIN before onDismiss is called with
            // the same state, so the name is already set when the dismissal is handled.
            getClubDialogCallback().setResult(ClubDialogCallback.State.JOIN.getValue(), data);
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.JOIN, this, getStockActivity());
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this, getStockActivity());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_dialog_layout;
    }
}
