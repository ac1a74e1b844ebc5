/*
 * Sends withdrawal results to the cashier callback. Server withdrawal responses and two
 * withdrawal-related error codes both go through the same sendError path, which adds the default
 * currency and the open-withdrawal-URL setting. Other errors are ignored here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WithdrawController extends DefaultController<WithdrawCallback> {

    private final PokerData pokerData;
    private final LocalRequestHandler localRequestHandler;

    public WithdrawController(PokerData pokerData, LocalRequestHandler localRequestHandler) {
        this.pokerData = pokerData;
        this.localRequestHandler = localRequestHandler;
    }

    @Override
    protected void handleError(ErrorData data) {
        RequestWithdrawalResponseData response = null;
        // Only these two error types become a response carrying the error code and text; every
        // other type leaves the response null, so nothing is dispatched.
        switch (ErrorType.getByValue(data.getErrorCode())) {
            case WITHDRAWAL_NOT_ENOUGH_POINTS:
            case WITHDRAW_REQUEST_ERROR:
                response = new RequestWithdrawalResponseData();
                response.setErrorCode(data.getErrorCode());
                response.setErrorMessage(data.getErrorText());
                break;
        }
        if (response != null) {
            sendError(response);
        }
    }

    @Override
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData data) {
        // The server response is forwarded as is, through the same path as the converted errors.
        sendError(data);
    }

    private void sendError(RequestWithdrawalResponseData data) {
        dispatchData(cb -> cb.requestWithdrawalResponse(data,
                pokerData.getDefaultCurrency(),
                pokerData.getSettings().shouldOpenWithdrawalURL()));
    }

}
