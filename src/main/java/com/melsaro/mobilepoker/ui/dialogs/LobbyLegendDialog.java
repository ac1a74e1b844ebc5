/*
 * Displays the lobby legend layout with no data of its own. The cancel view and the three dismiss
 * areas at the right, bottom and top all close the dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class LobbyLegendDialog extends StockAlertDialogFragment {
    @Override
    protected int getLayout() {
        return R.layout.lobby_legend_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // Every wired view only dismisses, so tapping any of the four areas gives the same result.
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dismiss_dialog_view_right).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dismiss_dialog_view_bottom).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dismiss_dialog_view_top).setOnClickListener(v -> dismiss());

        return dialogBuilder.create();
    }
}
