/*
 * Dialog that asks how much money to take into a casino, checks it against the player's cash
 * balance in the default currency, and then launches the casino web view. The views are looked up
 * in onDialogViewCreated. Once the game service connects, the balance is found and updateUI shows
 * it and wires the OK button. A valid amount is written, with the username, into the
 * CasinoInfoData passed in through makeBundle, which then goes to CasinoWebViewActivity.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.math.BigDecimal;
import java.util.List;

public class CasinoCashAmountDialog extends StockAlertDialogFragment {

    /**
     * Argument key under which makeBundle stores the CasinoInfoData that startCasino reads back.
     */
    private final static String CASINO_INFO = "casino_info";
    private PokerEditText moneyEditText;
    private PokerTextView availableMoney;
    private PokerButton openCasino;

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);

        final CurrencyData defaultCurrency = data.getDefaultCurrency();
        final String userName = data.getMemberProfile().getUsername();
        final int currencyId = defaultCurrency.getId();
        final List<PlayerBalanceData> balanceDataList = data.getPlayerBalanceList();
        // With no matching cash entry this is zero, so the dialog shows a zero balance rather than
        // failing.
        final Long balance = getBalanceByCurrencyId(balanceDataList, currencyId);

        updateUI(defaultCurrency, balance, userName);
    }

    /**
     * Builds the arguments this dialog needs; startCasino casts the value under CASINO_INFO back
     * to CasinoInfoData.
     */
    public static Bundle makeBundle(CasinoInfoData casinoInfoData) {
        Bundle bundle = new Bundle();

        bundle.putSerializable(CASINO_INFO, casinoInfoData);
        return bundle;
    }

    /**
     * Returns the value of the first entry whose currency matches id and whose account type is
     * CASH; an empty list or no match gives 0.
     */
    private long getBalanceByCurrencyId(List<PlayerBalanceData> balanceDataList, int id) {
        for (PlayerBalanceData balanceData : balanceDataList) {
            if (balanceData.getCurrency() == id && balanceData.getType() == AccountType.CASH.getValue()) {
                return balanceData.getValue();
            }
        }
        return 0L;
    }

    private void updateUI(CurrencyData currencyData, Long balance,  String userName) {
        // Relies on availableMoney, moneyEditText and openCasino having been set by
        // onDialogViewCreated.
        availableMoney.setText(currencyData.getUserFriendlyValue(balance));
        openCasino.setOnClickListener(v -> {
            boolean isNumber = false;
            try {
                Double.parseDouble(String.valueOf(moneyEditText.getText()));
                isNumber = true;
            } catch (NumberFormatException ignored) {
            }
            // Empty text, or text that Double.parseDouble rejects, shows the insufficient-funds
            // toast and keeps the dialog open.
            if (TextUtils.isEmpty(moneyEditText.getText()) || !isNumber) {
                Toast.makeText(getContext(), R.string.insufficient_funds, Toast.LENGTH_SHORT).show();
            } else if (BigDecimal.valueOf(FormattingUtil.getValueFromString(moneyEditText.getText().toString())).multiply(BigDecimal.valueOf(currencyData.getMultiplier())).compareTo(BigDecimal.valueOf(balance)) > 0) {
                // Replaces the input with the full balance and moves the cursor to its end, so the
                // next tap can accept the maximum.
                moneyEditText.setText(currencyData.getUserFriendlyValue(balance));
                moneyEditText.setSelection(moneyEditText.getText().length());
                Toast.makeText(getContext(), R.string.insufficient_funds, Toast.LENGTH_SHORT).show();
            } else {
                // The typed text, not the scaled value, becomes the buy-in amount.
                startCasino(userName, moneyEditText.getText().toString());
            }
        });
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        availableMoney = view.findViewById(R.id.available_money);
        moneyEditText = view.findViewById(R.id.money_value);
        openCasino = view.findViewById(R.id.ok);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        return builder.create();
    }

    private void startCasino(String userName, String moneyValue) {
        // Changes the argument object in place, then hands it to the web view activity through
        // that activity's own bundle before closing the dialog.
        CasinoInfoData casinoInfoData  = (CasinoInfoData) getArguments().getSerializable(CASINO_INFO);
        casinoInfoData.getCasinoInfoParametersData().setUsername(userName);
        casinoInfoData.getCasinoInfoParametersData().setBuyInAmount(moneyValue);
        getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(),  CasinoWebViewActivity.class, CasinoWebViewActivity.createBundle(casinoInfoData)));
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.casino_amount_layout;
    }
}
