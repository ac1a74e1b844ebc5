/*
 * Runs a person-to-person money transfer in two stages. The button handler parses only the amount
 * and sends it out as a local request. The second stage, onTransfer, arrives through
 * TransferCallback with a currency id, the amount and a balance flag. It reads the receiver and
 * reason from the fields, checks them and sends the server request. The server's reply comes back
 * through onTransferMoneyResponse, which shows a toast and, on success, clears all three inputs.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalTransferRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransferMoneyRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.TransferCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class TransferFragment extends StockFragment implements TransferCallback {
    private static final String TAG = "TransferFragment";

    /**
     * The input views are kept as fields because the click handler and the later callbacks both
     * read or clear them.
     */
    private PokerEditText userNameEditText;
    private PokerEditText amountEditText;
    private PokerEditText reasonEditText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        userNameEditText = view.findViewById(R.id.transfer_input_user_name);
        amountEditText = view.findViewById(R.id.transfer_input_amount);
        reasonEditText = view.findViewById(R.id.transfer_input_reason);

        final View transferButton = view.findViewById(R.id.transfer_button);
        transferButton.setOnClickListener(v -> {
            // A previous error is cleared first, so a stale message does not stay on a corrected
            // entry.
            amountEditText.setError(null);
            final String longString = amountEditText.getText().toString();

            // Empty input is ignored with no error shown.
            if (TextUtils.isEmpty(longString)) {
                return;
            }
            try {
                // Long.parseLong throws NumberFormatException for non-digit text or for values
                // outside the long range, such as "9223372036854775808". Those cases go to the
                // catch below. A leading minus sign is accepted.
                final long amount = Long.parseLong(longString);

                // Only the amount leaves here; the receiver and reason are read later in
                // onTransfer.
                sendLocalMessage(LocalTransferRequest.create(amount));
            } catch (final NumberFormatException e) {
                amountEditText.setError(getStockActivity().getString(R.string.too_large_amount, Integer.MAX_VALUE));
            }
        });

        return view;
    }

    @Override
    protected int getLayout(final ScreenOrientation orientation) {
        return R.layout.transfer_fragment_layout;
    }

    @Override
    public void onTransfer(final int currencyId, final long amount, final boolean insufficientBalance) {
        // The empty defaults mean that a failure while reading the fields ends in the validation
        // toast below rather than an exception.
        String reason = "";
        String receiver = "";
        try {
            receiver = userNameEditText.getText().toString();
            reason = reasonEditText.getText().toString();
        } catch (final Exception e) {
            PokerLog.e(TAG, e.toString());
        }
        // An amount of 0 or a blank receiver blocks the request. The reason may be empty.
        if (amount == 0 || TextUtils.isEmpty(receiver)) {
            Toast.makeText(getContext(), R.string.enter_valid_username_and_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        // A true flag means not enough funds (amount above the balance) and blocks the request.
        if (insufficientBalance) {
            Toast.makeText(getContext(), R.string.insufficient_funds, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden only after the request has gone out. The early returns above
        // leave it open so the user can correct the input.
        sendMessage(TransferMoneyRequest.create(amount, receiver, reason, currencyId));
        AndroidUtil.hideSoftKeyboard(getStockActivity());
    }

    @Override
    public void onTransferMoneyResponse(final TransferMoneyData data, final CurrencyData currencyData) {
        final String message;

        // Only 0 is success; an error code with no matching ErrorType shows the server's own text.
        ErrorType errorType = ErrorType.getByValue(data.getErrorCode());
        if (errorType == null && data.getErrorCode() != 0) {
            errorType = ErrorType.UNKNOWN;
        }

        // A null errorType here can only mean error code 0, so the else branch is the success
        // path.
        if (errorType != null) {
            switch (errorType) {
                case TRANSFER_P2P_DISABLED:
                    message = getString(R.string.transfer_money_disabled);
                    break;
                case TRANSFER_P2P_LIMIT_EXCEEDING:
                    // A positive already-sent value selects the message that shows both the daily
                    // limit and the amount sent so far. Otherwise only the limit is shown. Both
                    // values are formatted through CurrencyData.
                    if (data.getYouAlreadySent() > 0) {
                        message = getString(R.string.transfer_money_limit_exceeded_with_both_values,
                                currencyData.getUserFriendlyValue(data.getDailyLimit(), true),
                                currencyData.getUserFriendlyValue(data.getYouAlreadySent(), true));
                    } else {
                        message = getString(R.string.transfer_money_limit_exceeded_with_limit_only,
                                currencyData.getUserFriendlyValue(data.getDailyLimit(), true));
                    }
                    break;
                case TRANSFER_P2P_USER_NOT_FOUND:
                    message = getString(R.string.username_not_found);
                    break;
                default:
                    message = data.getText();
                    break;
            }

            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            amountEditText.setText("");
            userNameEditText.setText("");
            reasonEditText.setText("");
            Toast.makeText(getActivity(), getString(R.string.money_transfer_success), Toast.LENGTH_SHORT).show();
        }
    }
}
