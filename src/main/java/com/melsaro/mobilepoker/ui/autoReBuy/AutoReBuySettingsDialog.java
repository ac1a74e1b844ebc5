/*
 * Lets the player switch three tournament options on or off: automatic rebuy, automatic double
 * rebuy and automatic add-on. These are kept in the activity's lobby settings storage.
 * onDialogViewCreated loads the stored values into the check boxes. Values are written back only
 * when the save view is tapped, so closing the dialog any other way leaves the storage unchanged.
 */
package com.melsaro.mobilepoker.ui.autoReBuy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;

public class AutoReBuySettingsDialog extends StockAlertDialogFragment {


    @Override
    protected Dialog onDialogViewCreated(View dialog, final AlertDialog.Builder builder, Bundle savedInstanceState) {
        final PokerCheckBox autoReBuy = (PokerCheckBox) dialog.findViewById(R.id.auto_rebuy_tournament_checkbox);
        final PokerCheckBox doubleReBuy = (PokerCheckBox) dialog.findViewById(R.id.auto_double_rebuy_tournament_checkbox);
        final PokerCheckBox addOn = (PokerCheckBox) dialog.findViewById(R.id.auto_addon_tournament_checkbox);

        // The check boxes start from the stored values, so reopening the dialog shows what was
        // last saved.
        autoReBuy.setChecked(getStockActivity().getLobbySettingsPreferenceStorage().getAutoReBuyTournament());
        doubleReBuy.setChecked(getStockActivity().getLobbySettingsPreferenceStorage().getAutoDoubleReBuyTournament());
        addOn.setChecked(getStockActivity().getLobbySettingsPreferenceStorage().getAutoAddOnTournament());

        // All three values are written, changed or not, before the dialog closes.
        dialog.findViewById(R.id.save).setOnClickListener(v -> {
            updateAutoReBuyState(autoReBuy.isChecked());
            updateAutoDoubleReBuyState(doubleReBuy.isChecked());
            updateAutoAddOnState(addOn.isChecked());
            dismiss();
        });

        return builder.create();
    }

    private void updateAutoAddOnState(final boolean autoAddOn) {
        getStockActivity().getLobbySettingsPreferenceStorage().setAutoAddOnTournament(autoAddOn);
    }

    private void updateAutoReBuyState(final boolean newState) {
        getStockActivity().getLobbySettingsPreferenceStorage().setAutoReBuyTournament(newState);
    }

    private void updateAutoDoubleReBuyState(final boolean newState) {
        getStockActivity().getLobbySettingsPreferenceStorage().setAutoDoubleReBuyTournament(newState);
    }

    @Override
    protected int getLayout() {
        return R.layout.auto_rebuy_settings_dialog;
    }
}
