/*
 * Handles money transfers in the default currency. A local transfer request has its user-entered
 * amount converted and compared with the cash balance of that currency. The server's transfer
 * response is passed on together with the default currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class TransferController extends DefaultController<TransferCallback> {

    private final PokerData pokerData;

    public TransferController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTransferMessage(LocalTransferData data) {
        CurrencyData currency = pokerData.getDefaultCurrency();
        PlayerBalanceData playerBalanceData = pokerData.getCashCurrencyBalance(currency.getId());
        // The entered amount is converted into the currency's value form before it is compared
        // with the balance value below.
        long transferAmount = currency.getValueFromUserFriendly(data.getTransferAmount());
        // insufficientBalance is true only when the amount strictly exceeds the balance, so an
        // amount equal to the balance is not flagged.
        dispatchData(dt -> dt.onTransfer(currency.getId(),
                transferAmount,
                transferAmount > playerBalanceData.getValue()));
    }

    @Override
    protected void handleTransferMoneyResponse(TransferMoneyData data) {
        dispatchData(dt -> dt.onTransferMoneyResponse(data, pokerData.getDefaultCurrency()));
    }

}
