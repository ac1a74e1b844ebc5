/*
 * Deposit screen built on GatewayFragment: it supplies the deposit gateway list, the deposit
 * minimum and maximum, the layout and the button label, and turns a validated submit into a
 * DepositRequest sent to the server. The server's answer comes back through onDepositResponse,
 * which either opens the returned deposit URL or passes the error code to the shared
 * GatewayErrorController.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.requests.DepositRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.DepositCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class DepositFragment extends GatewayFragment implements DepositCallback {

    private static final String TAG = "DepositFragment";

    /**
     * GatewayFragment.submitToServer calls this after caching the field values. The request is
     * built from the gateway name, currency id, amount and the field values read again through
     * getGatewayValues. The soft keyboard is hidden after the message is sent.
     */
    @Override
    protected void sendRequest(String json, String gatewayName, long amount, int currencyId) {
        sendMessage(DepositRequest.create(gatewayName, currencyId, amount, getGatewayValues()));
        AndroidUtil.hideSoftKeyboard(getStockActivity());
    }

    @Override
    protected List<PaymentGatewayData> getGateways(PokerData pokerData) {
        return pokerData.getDepositGateways();
    }

    @Override
    protected double getMinAmountValue(PaymentGatewayData gatewayData) {
        return gatewayData.getDepositMin();
    }

    @Override
    protected double getMaxAmountValue(PaymentGatewayData gatewayData) {
        return gatewayData.getDepositMax();
    }

    /**
     * An error code of 0 counts as success and leads to opening the deposit URL. Any other code is
     * mapped with ErrorType.getByValue and handed to the error controller together with the
     * currency and this class's TAG.
     */
    @Override
    public void onDepositResponse(DepositInitiateResponseData depositInitiateResponseData, CurrencyData currencyData) {
        if (depositInitiateResponseData.getErrorCode() == 0) {
            startDepositActivity(depositInitiateResponseData);
        } else {
            ErrorType errorType = ErrorType.getByValue(depositInitiateResponseData.getErrorCode());
            getErrorController().onDepositError(getContext(), getFragmentManager(), errorType, currencyData, TAG);
        }
    }

    /**
     * A null or empty URL shows a short toast instead of opening anything.
     */
    private void startDepositActivity(DepositInitiateResponseData depositInitiateResponseData) {
        String url = depositInitiateResponseData.getDepositUrl();
        if (!TextUtils.isEmpty(url)) {
            AndroidUtil.openUrl(getStockActivity(), url);
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.error_while_trying_to_open_url), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same layout is returned for every screen orientation.
     */
    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.deposit_layout;
    }

    @Override
    protected int getSubmitText() {
        return R.string.deposit;
    }
}
