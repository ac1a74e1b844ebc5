/*
 * Shared cashier form for payment gateways: it shows a gateway picker and one input view per
 * gateway field, checks the amount and fields, and hands the collected values to a subclass's
 * sendRequest. onCreateView binds the views and shows the empty state. When the game service
 * connects, or reloadGateways is called, setupSpinner fills the picker, and each selection
 * rebuilds the field views through displayLayout. The chosen gateway lives in
 * currentlySelectedGateway, which survives recreation through the saved-instance Bundle and drives
 * validate, onSubmit and submitToServer. Field values marked for caching are stored per user and
 * gateway in the default SharedPreferences and prefilled the next time that gateway is shown.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.ui.cashier.GatewayCallback;
import com.melsaro.mobilepoker.ui.cashier.GatewayErrorController;
import com.melsaro.mobilepoker.ui.cashier.customviews.GatewayFieldView;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GatewayFragment extends StockFragment implements GatewayCallback {

    /**
     * The class's simple name is appended to this key, giving "current_gateway_keyDepositFragment"
     * for example, so each subclass keeps its own entry in the saved state.
     */
    private static final String CURRENT_GATEWAY_KEY = "current_gateway_key";

    private ViewGroup fieldsView;
    private PokerTextView gatewayDescription;
    private View gatewayHeaderContainer;
    private PokerSpinner spinner;
    private PokerTextView oneGatewayView;
    private PokerEditText amountEditText;
    private PokerButton submit;
    /**
     * Stays null until setupSpinner picks a gateway or a saved one is restored. validate returns
     * false while it is null, so submit does nothing.
     */
    private PaymentGatewayData currentlySelectedGateway;
    private final GatewayErrorController gatewayErrorController = new GatewayErrorController();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        fieldsView = (ViewGroup) rootView.findViewById(R.id.gatewayContainer);
        gatewayDescription = (PokerTextView) rootView.findViewById(R.id.gatewayDescription);
        gatewayHeaderContainer = rootView.findViewById(R.id.gatewayHeaderContainer);
        spinner = (PokerSpinner) rootView.findViewById(R.id.gatewaySpinner);
        oneGatewayView = (PokerTextView) rootView.findViewById(R.id.gatewayOneItemView);
        amountEditText = (PokerEditText) rootView.findViewById(R.id.gatewayAmount);
        submit = (PokerButton) rootView.findViewById(R.id.submit);
        submit.setText(getSubmitText());
        // onSubmit runs only when validate passes.
        submit.setOnClickListener(gatewayView -> {
            if (validate()) {
                onSubmit(currentlySelectedGateway);
            }
        });
        // The form starts with the header, amount and submit hidden until a gateway list arrives.
        displayEmptyLayout();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CURRENT_GATEWAY_KEY + getClass().getSimpleName(), currentlySelectedGateway);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Bundle is null on first creation. A restored gateway stays selected, because
        // setupSpinner only falls back to the first entry when nothing is selected.
        if (savedInstanceState != null) {
            currentlySelectedGateway = (PaymentGatewayData) savedInstanceState.getSerializable(CURRENT_GATEWAY_KEY + getClass().getSimpleName());
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        List<PaymentGatewayData> gateways = getGateways(pokerData);
        setupSpinner(gateways);
    }

    /**
     * Every child of fieldsView is cast to GatewayFieldView; only displayLayout adds children, one
     * per gateway field, so the result follows the gateway's field order.
     */
    protected List<PaymentGatewayFieldData> getGatewayValues() {
        List<PaymentGatewayFieldData> result = new ArrayList<>();
        for (int i = 0; i < fieldsView.getChildCount(); i++) {
            GatewayFieldView fieldView = (GatewayFieldView) fieldsView.getChildAt(i);
            result.add(new PaymentGatewayFieldData(fieldView.getPaymentGatewayFieldData()));
        }
        return result;
    }

    @Override
    public void reloadGateways(List<PaymentGatewayData> deposits, List<PaymentGatewayData> withdraw, String currencySymbol) {
        // A WithdrawFragment takes the withdraw list and every other subclass takes the deposit
        // list.
        List<PaymentGatewayData> gateways = GatewayFragment.this instanceof WithdrawFragment ? withdraw : deposits;
        setupSpinner(gateways);
    }

    protected abstract List<PaymentGatewayData> getGateways(PokerData pokerData);

    protected abstract int getSubmitText();

    /**
     * If the gateway has a custom amount field, its current value is used. Otherwise the amount
     * text box is read, but only when the gateway shows it. Either way the decimal value is
     * converted through the gateway's CurrencyData, and 0 is returned when nothing was entered.
     */
    private long getAmount(PaymentGatewayData gatewayData) {
        PaymentGatewayFieldData customAmountData = gatewayData.getCustomAmountFieldData();
        if (customAmountData == null) {
            if (gatewayData.getShowAmountField() && !TextUtils.isEmpty(amountEditText.getText())) {
                return gatewayData.getCurrencyData().getValueFromUserFriendly(Double.parseDouble(amountEditText.getText().toString()));
            }
            return 0;
        } else if (!TextUtils.isEmpty(customAmountData.getCurrentValue())) {
            return gatewayData.getCurrencyData().getValueFromUserFriendly(Double.parseDouble(customAmountData.getCurrentValue()));
        }
        return 0;
    }

    /**
     * A null from restoreDataFromSharedPrefs becomes an empty map, so displayLayout's lookups
     * simply yield null for every field.
     */
    private HashMap<String, String> restoreSavedGateways(String userId, String currencyName) {
        HashMap<String, String> map = restoreDataFromSharedPrefs(userId, currencyName);
        return map == null ? new HashMap<>() : map;
    }

    /**
     * It relies on onCreateView having bound the views. Submit is enabled only for a non-empty
     * list. An empty list shows the empty layout and leaves the picker untouched.
     */
    private void setupSpinner(List<PaymentGatewayData> gateways) {
        submit.setEnabled(gateways.size() != 0);
        if (gateways.size() == 0) {
            displayEmptyLayout();
        } else {
            if (currentlySelectedGateway == null) {
                currentlySelectedGateway = gateways.get(0);
            }
            displayLayout(currentlySelectedGateway);
            // A single gateway is shown as plain text instead of a spinner. The adapter below is
            // still set up in both cases.
            if (gateways.size() == 1) {
                AndroidUtil.hideView(spinner);
                AndroidUtil.showView(oneGatewayView);
                oneGatewayView.setText(getStringTranslation(currentlySelectedGateway.getDisplayName()));
            } else {
                AndroidUtil.hideView(oneGatewayView);
                AndroidUtil.showView(spinner);
            }
            setupSpinnerAdapter(gateways);
        }
    }

    /**
     * Item ids are list positions. defaultSelected is the index of the entry equal to
     * currentlySelectedGateway, for example 1 when B is selected in [A, B, C]. It stays 0 when no
     * entry matches.
     */
    private void setupSpinnerAdapter(List<PaymentGatewayData> gateways) {
        ArrayList<PokerSpinner.PokerSpinnerItem> items = new ArrayList<>();
        int defaultSelected = 0;
        int i = 0;
        for (PaymentGatewayData paymentGatewayData : gateways) {
            items.add(new PokerSpinner.PokerSpinnerItem(i, getStringTranslation(paymentGatewayData.getDisplayName())));
            if (paymentGatewayData.equals(currentlySelectedGateway)) {
                defaultSelected = i;
            }
            i++;
        }
        spinner.setItems(items);
        // The position indexes gateways, matching the item ids above. The listener both updates
        // the selection and rebuilds the form.
        spinner.setOnItemSelectedListener((position, pokerSpinnerItem) -> displayLayout(currentlySelectedGateway = gateways.get(position)));
        spinner.setSelection(defaultSelected);
    }

    /**
     * Only the description text, header, amount box and submit are touched here. Existing field
     * views are left as they are.
     */
    private void displayEmptyLayout() {
        gatewayDescription.setText("No gateways");
        AndroidUtil.hideView(gatewayHeaderContainer);
        AndroidUtil.hideView(amountEditText);
        AndroidUtil.hideView(submit);
    }

    /**
     * Old field views are removed before the new ones are added. Each field is prefilled from the
     * map saved under the key "<username>_<gateway name>", the same key saveDataToSharedPrefs
     * writes. A field with no saved entry gets null. Each view's id is the hashCode of its field
     * name, so the same field always gets the same id.
     */
    private void displayLayout(PaymentGatewayData gatewayData) {
        AndroidUtil.showView(gatewayHeaderContainer);
        gatewayDescription.setText(getStringTranslation(gatewayData.getDescription()));
        List<PaymentGatewayFieldData> fields = gatewayData.getPaymentGatewayFieldData();
        fieldsView.removeAllViews();
        HashMap<String, String> savedGateways = restoreSavedGateways(gatewayData.getUsername(), gatewayData.getName());
        for (PaymentGatewayFieldData pgfd : fields) {
            pgfd.setCurrentValue(savedGateways.get(pgfd.getFieldName()));
            GatewayFieldView view = new GatewayFieldView(getContext());
            view.initGatewayView(pgfd, getStringTranslation(pgfd.getHints()));
            view.setId(pgfd.getFieldName().hashCode());
            fieldsView.addView(view);
        }
        // The amount box is shown only when the gateway asks for an amount and has no custom
        // amount field. The hint is replaced only when a translation exists; otherwise the
        // previous hint stays.
        amountEditText.setVisibility(shouldShowAmountEditText(gatewayData) ? View.VISIBLE : View.GONE);
        String amountFieldHint = getStringTranslation(gatewayData.getAmountFieldHints());
        if (amountFieldHint != null) {
            amountEditText.setHint(amountFieldHint);
        }
        submit.setVisibility(gatewayData.isShowSubmit() ? View.VISIBLE : View.GONE);
    }


    /**
     * When a custom amount field exists, getAmount reads that field instead of the amount box.
     */
    private boolean shouldShowAmountEditText(PaymentGatewayData gatewayData) {
        return gatewayData.getShowAmountField() && gatewayData.getCustomAmountFieldData() == null;
    }

    /**
     * Checks run in a fixed order: a selected gateway, then the amount (only when the amount box
     * is shown), then every field view. The first amount problem sets an error on the box and
     * stops.
     */
    private boolean validate() {
        if (currentlySelectedGateway == null) {
            return false;
        }
        if (shouldShowAmountEditText(currentlySelectedGateway)) {
            if (TextUtils.isEmpty(amountEditText.getText().toString())) {
                amountEditText.setError("Must set amount");
                return false;
            } else {
                // A previous error is cleared before the limit checks, so an error left over from
                // an earlier attempt does not stay.
                amountEditText.setError(null);
                long amount = getAmount(currentlySelectedGateway);
                double minAmount = getMinAmountValue(currentlySelectedGateway);
                double maxAmount = getMaxAmountValue(currentlySelectedGateway);
                // A limit of 0 means no bound on that side. The limits are converted through the
                // same CurrencyData as the entered amount before comparing, while the error
                // message shows the limit as the subclass returned it.
                if (minAmount != 0 && amount < currentlySelectedGateway.getCurrencyData().getValueFromUserFriendly(minAmount)) {
                    amountEditText.setError(amountEditText.getContext().getString(R.string.too_small_amount, minAmount));
                    return false;
                } else if (maxAmount != 0 && amount > currentlySelectedGateway.getCurrencyData().getValueFromUserFriendly(maxAmount)) {
                    amountEditText.setError(amountEditText.getContext().getString(R.string.too_large_amount, maxAmount));
                    return false;
                }
            }
        }
        return areAllFieldsValid();
    }

    protected abstract double getMinAmountValue(PaymentGatewayData gatewayData);

    protected abstract double getMaxAmountValue(PaymentGatewayData gatewayData);

    protected GatewayErrorController getErrorController() {
        return gatewayErrorController;
    }

    /**
     * A gateway with a non-empty submit URL just opens that URL. Nothing is cached and no request
     * is sent in that case.
     */
    private void onSubmit(PaymentGatewayData gatewayData) {
        if (!TextUtils.isEmpty(gatewayData.getSubmitUrl())) {
            AndroidUtil.openUrl(getStockActivity(), gatewayData.getSubmitUrl());
        } else {
            submitToServer(gatewayData);
        }
    }

    /**
     * The steps run in this order: work out the amount, collect the field values, cache them, then
     * let the subclass send. The values are cached before sending, whatever the server later
     * answers.
     */
    protected void submitToServer(PaymentGatewayData gatewayData) {
        long amount = getAmount(gatewayData);
        // When no amount was entered (getAmount gave 0), the currency's deposit minimum times its
        // multiplier is sent instead, e.g. a minimum of 5 with multiplier 100 sends 500. The
        // product is rounded to whole raw units, so a fractional minimum is kept.
        amount = amount == 0 ? Math.round(gatewayData.getCurrencyData().getDepositMin() * gatewayData.getCurrencyData().getMultiplier()) : amount;
        List<PaymentGatewayFieldData> data = getGatewayValues();
        saveDataToSharedPrefs(gatewayData.getUsername(), data, gatewayData.getName());
        sendRequest(createJsonFromGatewayValues(data), gatewayData.getName(), amount, gatewayData.getCurrencyData().getId());
    }

    protected abstract void sendRequest(String json, String gatewayName, long amount, int currencyId);

    /**
     * Only clears the text; any error shown on the amount box is left as it is.
     */
    protected void resetAmount() {
        amountEditText.setText("");
    }

    /**
     * The loop does not stop at the first failure, so isValid is called on every field view.
     */
    private boolean areAllFieldsValid() {
        boolean result = true;
        for (int i = 0; i < fieldsView.getChildCount(); i++) {
            GatewayFieldView fieldView = (GatewayFieldView) fieldsView.getChildAt(i);
            if (!fieldView.isValid()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Field names map to their current values. If two fields share a name, the later one wins.
     */
    private String createJsonFromGatewayValues(List<PaymentGatewayFieldData> data) {
        HashMap<String, String> map = new HashMap<>();
        for (PaymentGatewayFieldData pgfd : data) {
            map.put(pgfd.getFieldName(), pgfd.getCurrentValue());
        }
        return JsonUtil.toJsonSafe(map);
    }

    /**
     * Only fields whose shouldCacheIt is true are stored, under userId + "_" + name, for example
     * "u1_card". The stored map is replaced as a whole each time, and apply writes it in the
     * background.
     */
    private void saveDataToSharedPrefs(String userId, List<PaymentGatewayFieldData> fields, String name) {
        HashMap<String, String> map = new HashMap<>();
        for (PaymentGatewayFieldData pgfd : fields) {
            if (pgfd.shouldCacheIt()) {
                map.put(pgfd.getFieldName(), pgfd.getCurrentValue());
            }
        }
        String json = JsonUtil.toJsonSafe(map);
        String finalName = userId + "_" + name;
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putString(finalName, json)
                .apply();
    }

    /**
     * A missing key returns the "" default, which is turned into null. Otherwise the stored JSON
     * is parsed back into a HashMap.
     */
    private HashMap<String, String> restoreDataFromSharedPrefs(String userId, String name) {
        String finalName = userId + "_" + name;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String json = prefs.getString(finalName, "");
        return json.isEmpty() ? null : JsonUtil.fromJson(json, HashMap.class);
    }

}
