/*
 * Binds a currency list to a PokerSpinner and reports the selected currency through a callback.
 * initView must run before initCurrencies or setLabelText, because both use the spinner it looks
 * up. initCurrencies selects the first currency and reports it at once, then reports every pick
 * the user makes.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CurrencyChangeSubController {

    private final CurrencyChangeCallback currencyChangeCallback;
    private CurrencyData selectedCurrency;

    private PokerSpinner currencySpinner;

    public CurrencyChangeSubController(CurrencyChangeCallback currencyChangeCallback) {
        this.currencyChangeCallback = currencyChangeCallback;
    }

    public void initView(View view) {
        currencySpinner = view.findViewById(R.id.currencySpinner);

        // Failing here makes a layout without the spinner show up at setup time, not as a null
        // dereference later.
        if (currencySpinner == null) {
            throw new IllegalArgumentException("Must contain a Spinner with id: currencySpinner.");
        }
    }

    public void initCurrencies(List<CurrencyData> currencies) {
        List<PokerSpinner.PokerSpinnerItem> items = new ArrayList<>();

        int index = 0;
        for (CurrencyData currency : currencies) {
            // Item ids are list positions starting at 0, so a spinner position maps straight back
            // to currencies.get(position).
            items.add(new PokerSpinner.PokerSpinnerItem(index++, currency.toString()));
        }

        // An empty list leaves no currency selected and the spinner hidden.
        this.selectedCurrency = currencies.isEmpty() ? null : currencies.get(0);

        currencySpinner.setItems(items);
        currencySpinner.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);

        if (selectedCurrency != null) {
            currencyChangeCallback.onCurrencyChanged(selectedCurrency);
        }

        // The lambda holds the caller's list, so each selected position indexes that same list.
        currencySpinner.setOnItemSelectedListener((position, item) -> {
            selectedCurrency = currencies.get(position);
            currencyChangeCallback.onCurrencyChanged(selectedCurrency);
        });
    }

    public CurrencyData getSelectedCurrency() {
        return selectedCurrency;
    }

    public void setLabelText(String text) {
        currencySpinner.setLabelText(text);
    }

}
