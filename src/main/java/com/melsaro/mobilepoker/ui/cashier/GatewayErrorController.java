/*
 * Turns deposit and withdrawal results into alert dialogs. Each method picks a message, specific
 * to the error type where one is known, and builds an alert with a fixed title. It shows the alert
 * under the given tag when a fragment manager is given.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class GatewayErrorController {

    public void onDepositError(final Context context, final FragmentManager fragmentManager, final ErrorType errorType, final CurrencyData currencyData, final String currentTag) {
        // Falls back to a generic message when the error type is null or is not one of the three
        // deposit cases below.
        String msg = context.getString(R.string.something_went_wrong);
        if (errorType != null) {
            switch (errorType) {
                case DEPOSIT_REQUEST_AMOUNT_TOO_BIG:
                    // The limit passes through the currency's getRealValue before it fills the
                    // message string.
                    msg = context.getString(R.string.max_deposit_amount, currencyData.getRealValue(currencyData.getDepositMax(), true));
                    break;
                case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL:
                    msg = context.getString(R.string.min_deposit_amount, currencyData.getRealValue(currencyData.getDepositMin(), true));
                    break;
                case DEPOSIT_REQUEST_RESTRICTED:
                    msg = context.getString(R.string.deposit_request_restricted);
                    break;
            }
        }

        final AlertDialogFragment alertDialogFragment = AndroidUtil.createAlertDialog(context.getString(R.string.deposit), msg);

        // Nothing is shown when no fragment manager is given.
        if (!alertDialogFragment.isAdded() && fragmentManager != null) {
            alertDialogFragment.show(fragmentManager, currentTag);
        }
    }

    public void onWithdrawError(String message, ErrorType errorType, CurrencyData currencyData, Context context, FragmentManager fragmentManager, String currentTag) {
        // A null message means the withdrawal request went through, so the "sent" confirmation is
        // shown. A non-null message is shown as it is, unless the error type is a minimum or
        // maximum limit, which replaces it with the limit text.
        if (message == null) {
            message = context.getString(R.string.withdrawal_request_sent);
        } else if (errorType != null) {
            switch (errorType) {
                case WITHDRAWAL_MAX_AMOUNT:
                    message = context.getString(R.string.max_withdrawal_amount, currencyData.getRealValue(currencyData.getWithdrawMax(), true));
                    break;
                case WITHDRAWAL_MIN_AMOUNT:
                    message = context.getString(R.string.min_withdrawal_amount, currencyData.getRealValue(currencyData.getWithdrawMin(), true));
                    break;
            }
        }
        final AlertDialogFragment alertDialogFragment = AndroidUtil.createAlertDialog(context.getString(R.string.withdraw_dialog_title), message);

        if (!alertDialogFragment.isAdded() && fragmentManager != null) {
            alertDialogFragment.show(fragmentManager, currentTag);
        }
    }
}
