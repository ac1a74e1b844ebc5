/*
 * Runs a dealer-tip dialog that offers two paid actions, strip and replace, priced from the active
 * table's dealer tip status. onDialogViewCreated looks up the buttons and row containers.
 * onGameServiceConnected then uses those fields without null checks, so they must already be set
 * when it runs. It reads the player's money, zeroes any price the player can't cover, labels both
 * buttons and hides every row whose price ended up zero. Each button sends its request with the
 * price captured at setup and then dismisses.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TipReplaceRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TipUpgradeRequest;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class DealerTipDialog extends StockAlertDialogFragment implements Callback {

    private Button stripTipBtn;
    private Button replaceTipBtn;

    private View dealerOrTextView;
    private View dealerStripContainer;
    private View dealerReplaceContainer;

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TableData tableData = pokerData.getActiveTable();
        int tableId = tableData.getTableInformation().getId();

        // The player's money comes from the seat whose id matches getMyId in the turn-change data.
        long playerMoney = tableData.getPlayer(tableData.getPlayerTurnChangeData().getMyId()).getMoney();
        CurrencyData currency = pokerData.getDefaultCurrency();

        long upgradeConfirmAmount = tableData.getDealerTipStatusData().getUpgradeDealerTipAmount();
        long changeConfirmAmount = tableData.getDealerTipStatusData().getChangeDealerTipAmount();

        // A price the player can't afford becomes 0, which hides that option below; e.g. money 50,
        // strip 100, replace 30 leaves only the replace row and no "or".
        if (playerMoney < upgradeConfirmAmount) {
            upgradeConfirmAmount = 0;
        }
        if (playerMoney < changeConfirmAmount) {
            changeConfirmAmount = 0;
        }

        // Only a toast is shown here; the dialog stays open, with both option rows hidden.
        if (upgradeConfirmAmount + changeConfirmAmount == 0) {
            Toast.makeText(getContext(), "Can't tip, insufficient funds", Toast.LENGTH_SHORT).show();
        }

        stripTipBtn.setText(String.format("TIP %s TO STRIP", currency.getUserFriendlyValue(upgradeConfirmAmount)));
        // The amounts are reassigned above, so the click lambdas need effectively final copies.
        long finalUpgradeConfirmAmount = upgradeConfirmAmount;
        stripTipBtn.setOnClickListener(v -> {
            sendMessage(TipUpgradeRequest.create(tableId, finalUpgradeConfirmAmount));
            dismiss();
        });

        replaceTipBtn.setText(String.format("TIP %s TO REPLACE", currency.getUserFriendlyValue(changeConfirmAmount)));
        long finalChangeConfirmAmount = changeConfirmAmount;
        replaceTipBtn.setOnClickListener(v -> {
            sendMessage(TipReplaceRequest.create(tableId, finalChangeConfirmAmount));
            dismiss();
        });

        // The "or" separator only makes sense when both options are offered.
        if (upgradeConfirmAmount > 0 && changeConfirmAmount > 0) {
            dealerOrTextView.setVisibility(View.VISIBLE);
        } else {
            dealerOrTextView.setVisibility(View.GONE);
        }
        if (upgradeConfirmAmount > 0) {
            dealerStripContainer.setVisibility(View.VISIBLE);
        } else {
            dealerStripContainer.setVisibility(View.GONE);
        }
        if (changeConfirmAmount > 0) {
            dealerReplaceContainer.setVisibility(View.VISIBLE);
        } else {
            dealerReplaceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View root, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        stripTipBtn = root.findViewById(R.id.dealer_strip_tip);
        replaceTipBtn = root.findViewById(R.id.dealer_replace_tip);
        dealerOrTextView = root.findViewById(R.id.dealerOrTextView);
        dealerStripContainer = root.findViewById(R.id.dealerStripContainer);
        dealerReplaceContainer = root.findViewById(R.id.dealerReplaceContainer);

        // Cancel closes the dialog without sending any tip request.
        View cancel = root.findViewById(R.id.dealerDialogCancel);
        cancel.setOnClickListener(v -> dismiss());
        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dealer_tip_layout;
    }
}
