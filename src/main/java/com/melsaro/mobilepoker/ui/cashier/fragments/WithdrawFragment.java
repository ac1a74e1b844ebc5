/*
 * Withdrawal screen built on GatewayFragment. It feeds the base class the withdraw gateways, their
 * min and max amounts and the submit label, and its sendRequest builds a WithdrawalRequest. The
 * form is hidden behind a message when the settings require verification and the member is not
 * verified. The server reply either opens a URL or passes the error to the error controller.
 * Dialogs from that controller are dismissed through AlertDialogCallback.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.requests.WithdrawalRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class WithdrawFragment extends GatewayFragment implements WithdrawCallback, AlertDialogFragment.AlertDialogCallback {
    private static final String TAG = "WithdrawFragment";

    /**
     * The form container and the message are shown one at a time, depending on member status.
     */
    private LinearLayout verifiedContainer;
    private PokerTextView unverifiedMessage;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        verifiedContainer = view.findViewById(R.id.withdrawVerifiedContainer);
        unverifiedMessage = view.findViewById(R.id.withdrawMessage);

        return view;
    }

    @Override
    protected void sendRequest(final String accountId, final String accountNumber, final long amount, final int gatewayId) {
        // WithdrawalRequest.create takes its arguments in a different order from this method:
        // account number, amount, gateway id, then account id.
        sendMessage(WithdrawalRequest.create(accountNumber, amount, gatewayId, accountId));
        AndroidUtil.hideSoftKeyboard(getStockActivity());
    }

    @Override
    protected List<PaymentGatewayData> getGateways(final PokerData data) {
        // These hooks make the shared gateway form use the withdraw-side lists and limits.
        return data.getWithdrawGateways();
    }

    @Override
    protected double getMinAmountValue(final PaymentGatewayData gatewayData) {
        return gatewayData.getWithdrawMin();
    }

    @Override
    protected double getMaxAmountValue(final PaymentGatewayData gatewayData) {
        return gatewayData.getWithdrawMax();
    }

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);

        final MemberStatus memberStatus = MemberStatus.getByValue(data.getMemberProfile().getStatus());

        // The settings flag decides whether member status matters at all.
        setupUI(memberStatus, data.getSettings().isWithdrawalRequireVerification());
    }

    private void setupUI(final MemberStatus memberStatus, final boolean requireVerification) {
        // With verification not required, even an UNVERIFIED member gets the form. With
        // verification required, PENDING and UNVERIFIED each show their own message. Any other
        // status leaves the views unchanged.
        if (memberStatus == MemberStatus.VERIFIED || !requireVerification) {
            unverifiedMessage.setVisibility(View.GONE);
            verifiedContainer.setVisibility(View.VISIBLE);
        } else {
            if (memberStatus == MemberStatus.PENDING) {
                verifiedContainer.setVisibility(View.GONE);
                unverifiedMessage.setVisibility(View.VISIBLE);
                unverifiedMessage.setText(R.string.withdraw_pending_message);
            } else if (memberStatus == MemberStatus.UNVERIFIED) {
                verifiedContainer.setVisibility(View.GONE);
                unverifiedMessage.setVisibility(View.VISIBLE);
                unverifiedMessage.setText(R.string.withdraw_unverify_message);
            }
        }
    }

    @Override
    public void requestWithdrawalResponse(final RequestWithdrawalResponseData data, final CurrencyData currencyData,
                                          final boolean hasAmount) {
        // The amount is reset before either outcome, so a failed request also clears it.
        resetAmount();
        // Both a true hasAmount and a non-empty URL are needed to open the page. If either is
        // missing, the reply goes to the error path.
        if (!hasAmount || TextUtils.isEmpty(data.getUrl())) {
            onError(data, currencyData);
        } else {
            AndroidUtil.openUrl(getStockActivity(), data.getUrl());
        }
    }

    private void onError(final RequestWithdrawalResponseData data, final CurrencyData currencyData) {
        final String errorMessage = data.getErrorMessage();
        // The raw server text and the mapped type are both passed on, so the controller can fall
        // back to the text when the code has no ErrorType.
        final ErrorType errorType = ErrorType.getByValue(data.getErrorCode());

        getErrorController().onWithdrawError(errorMessage, errorType, currencyData, getContext(), getFragmentManager(), TAG);
    }

    @Override
    protected int getLayout(final ScreenOrientation orientation) {
        return R.layout.withdraw_layout;
    }

    @Override
    public void onPositiveButtonClick(final String tag) {
        // With no fragment manager, for example after detachment, nothing is looked up or
        // dismissed.
        if (getFragmentManager() == null) {
            return;
        }

        AlertDialogFragment.findFragmentByTag(tag, getFragmentManager()).dismiss();
    }

    @Override
    public void onNegativeButtonClick(final String tag) { }

    @Override
    protected int getSubmitText() {
        return R.string.withdraw;
    }
}
