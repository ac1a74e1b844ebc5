/*
 * Drives the emotiken shop screen: it shows the packages in a grid RecyclerView, the player's
 * virtual currency balance, and a row of redirect buttons that open URLs. The activity must call
 * initView, then setOrientation and init, before updateData or updateBalance, because those
 * methods use the views and fields that the earlier calls set. Each bound package item gets a buy
 * button that either opens the package's external buy URL or shows BuyEmotikenPackageDialog with
 * the package ID. The nested Null subclass ignores these calls and stands in until the real
 * controller is created.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonRedirectButton;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.EmoticonUtil;

import java.util.List;
import java.util.Locale;

public class BuyEmotikensUIController extends StockUIController<List<EmotikenPackageData>> {

    /**
     * Grid column counts chosen by setOrientation: five columns in landscape, two in any portrait
     * orientation.
     */
    private static final int SPAN_COUNT_LANDSCAPE = 5;
    private static final int SPAN_COUNT_PORTRAIT = 2;

    private RecyclerView itemsRecyclerView;
    private ListRecyclerAdapter<EmotikenPackageData> adapter;
    private PokerTextView currentBalanceTextView;
    private PokerTextView noEmotikenPackages;
    /**
     * Set by init and read when items are bound, to choose each item's image and currency name.
     */
    private EmotikenCurrencyType emotikenCurrencyType;
    private CurrencyData virtualCurrency;
    private ViewGroup shopButtonsContainer;
    private List<EmoticonRedirectButton> emoticonRedirectButtons;

    public BuyEmotikensUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void initView(View rootView) {
        noEmotikenPackages = rootView.findViewById(R.id.no_emotiken_packages);
        itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        currentBalanceTextView = rootView.findViewById(R.id.currentBalanceTextView);

        // Only holders of the package item type are bound; any other holder, such as an empty
        // placeholder, is left as created.
        AbstractRecyclerViewBinder<EmotikenPackageData> eventRecyclerViewBinder = new AbstractRecyclerViewBinder<EmotikenPackageData>(){
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, EmotikenPackageData item) {
                if (holder instanceof EmotikenItemFactory.EmotikenPackageItemViewHolder) {
                    onBindEmotikenItem((EmotikenItemFactory.EmotikenPackageItemViewHolder) holder, item);
                }
            }
        };

        adapter = new ListRecyclerAdapter<>(new EmotikenItemFactory(), eventRecyclerViewBinder, false);
        itemsRecyclerView.setAdapter(adapter);
        shopButtonsContainer = rootView.findViewById(R.id.redirect_buttons_container);
    }

    public void updateBalance(PlayerBalanceData playerBalanceData, CurrencyData virtualCurrency) {
        // Formats with the currency passed in rather than the one stored by init, so this method
        // needs a non-null currency argument.
        currentBalanceTextView.setText(virtualCurrency.getUserFriendlyValue(playerBalanceData.getValue(),true));
    }

    @Override
    public void updateData(List<EmotikenPackageData> list) {
        // An empty list swaps the grid for the no-packages message; a non-empty list does the
        // reverse.
        if (list.isEmpty()) {
            AndroidUtil.showView(noEmotikenPackages);
            AndroidUtil.hideView(itemsRecyclerView);
        }
        else {
            AndroidUtil.showView(itemsRecyclerView);
            AndroidUtil.hideView(noEmotikenPackages);
        }

        adapter.notify(list);

        // Buttons are rebuilt from scratch on every call, so removing the old ones first keeps
        // repeated updates from adding duplicates.
        shopButtonsContainer.removeAllViews();
        for (EmoticonRedirectButton redirectButton: emoticonRedirectButtons) {
            View redirectButtonLayout = stockActivity.getLayoutInflater().inflate(R.layout.shop_redirect_button, null);
            PokerButton redirectButtonView = redirectButtonLayout.findViewById(R.id.redirect_button);
            redirectButtonView.setText(redirectButton.getDisplayValue());
            // Each listener captures its own redirectButton, so every button opens its own URL.
            redirectButtonView.setOnClickListener(v -> {
                AndroidUtil.openUrl(stockActivity,redirectButton.getUrl());
            });
            shopButtonsContainer.addView(redirectButtonLayout);
        }

        shopButtonsContainer.invalidate();
    }

    public void setOrientation(ScreenOrientation orientation) {
        int spanSize;
        if (orientation.isAnyPortrait()) {
            spanSize = SPAN_COUNT_PORTRAIT;
        }
        else {
            spanSize = SPAN_COUNT_LANDSCAPE;
        }

        itemsRecyclerView.setLayoutManager(new GridLayoutManager(stockActivity,spanSize));
    }

    private void onBindEmotikenItem(EmotikenItemFactory.EmotikenPackageItemViewHolder itemViewHolder, EmotikenPackageData item) {
        itemViewHolder.title.setText(item.getTitle());
        String emotikenText = virtualCurrency != null ? virtualCurrency.getName() : "";
        // For example, 100 emotikens with a virtual currency named Gold show "100 Gold".
        itemViewHolder.emotiken.setText(String.format(Locale.getDefault(), "%d %s", item.getEmotikenCount(), emotikenText));

        // When the item's currency is invalid, the value is formatted with the flag false and
        // prefixed by the item's display currency, if it has one. For a valid currency the prefix
        // is empty, so the button text is a space followed by the formatted cost.
        String cost = item.getCurrencyData().getUserFriendlyValue(item.getCost(),!item.getCurrencyData().isInvalid());
        String displayCurrency = item.getCurrencyData().isInvalid() && item.getDisplayCurrency() != null ? item.getDisplayCurrency()  : "";

        itemViewHolder.buyButton.setText(String.format(Locale.getDefault(), "%s %s", displayCurrency, cost));
        itemViewHolder.buyButton.setOnClickListener(v -> buyEmotikenPackage(item));

        int image = EmoticonUtil.getDrawableForAmount(item.getEmotikenCount(), emotikenCurrencyType);
        itemViewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(stockActivity, image));
    }

    private void buyEmotikenPackage(EmotikenPackageData item) {
        // A non-empty buy URL sends the player to an outside page; otherwise the purchase goes
        // through the in-app confirmation dialog, which sends the request itself.
        if (!TextUtils.isEmpty(item.getBuyUrl())) {
            AndroidUtil.openUrl(stockActivity,item.getBuyUrl());
        }
        else {
            stockActivity.showPokerDialog(BuyEmotikenPackageDialog.class, BuyEmotikenPackageDialog.makeBundle(item.getId()));
        }
    }

    public void init(EmotikenCurrencyType emotikenCurrencyType, CurrencyData virtualCurrency,
                     List<EmoticonRedirectButton> emoticonRedirectButtons) {
        this.emotikenCurrencyType = emotikenCurrencyType;
        this.virtualCurrency = virtualCurrency;
        this.emoticonRedirectButtons = emoticonRedirectButtons;
    }

    /**
     * No-op placeholder used before the real controller exists.
     */
    public static class Null extends BuyEmotikensUIController {
        /**
         * BuyEmotikensActivity builds this with a null activity; the overrides below never read
         * stockActivity.
         */
        public Null(StockActivity stockActivity) {
            super(stockActivity);
        }

        @Override
        public void initView(View rootView) {
        }

        @Override
        public void setOrientation(ScreenOrientation orientation) {
        }

        @Override
        public void updateBalance(PlayerBalanceData playerBalanceData, CurrencyData virtualCurrency) {
        }

        @Override
        public void updateData(List<EmotikenPackageData> list) {
        }

        @Override
        public void init(EmotikenCurrencyType emotikenCurrencyType, CurrencyData virtualCurrency,
                         List<EmoticonRedirectButton> emoticonRedirectButtons) {

        }
    }
}
