/*
 * Shows the currency packages the player can buy as a grid, limited to the currency chosen in a
 * currency picker. The full package list from updateData and the currency list from initCurrencies
 * are kept in fields. Every change to either the data or the selection rebuilds the visible list
 * in the private updateData(CurrencyData), which also switches between the grid and an empty
 * placeholder. Each bound item finds its two currencies by id in allCurrencies, and its buy button
 * opens BuyCurrencyPackageDialog. initView must run before any updateData call, because it creates
 * the adapter and finds the views those calls use.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalShopCurrencyChangeRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.dialogs.BuyCurrencyPackageDialog;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeCallback;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeSubController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyRingChipsUIController extends StockUIController<List<CurrencyPackage>> implements CurrencyChangeCallback {

    /**
     * Grid column counts are two in portrait and three in any other orientation.
     */
    private static final int SPAN_COUNT_PORTRAIT = 2;
    private static final int SPAN_COUNT_LANDSCAPE = 3;
    /**
     * This field is static, so all instances share it. Each constructor overwrites it, and
     * initView reads it when building the GridLayoutManager.
     */
    private static int spanCount;

    private ListRecyclerAdapter<CurrencyPackage> currencyPackageListRecyclerAdapter;
    private RecyclerView currencyPackagesRecyclerView;
    private PokerTextView noRingChipsPackages;
    /**
     * Set by initCurrencies. buyCurrencyPackage reads its id for the dialog bundle.
     */
    private CurrencyData virtualCurrency;
    /**
     * Lookup table used to resolve a package's two currency ids when an item is bound.
     */
    private final List<CurrencyData> allCurrencies = new ArrayList<>();
    /**
     * Unfiltered copy of the last list given to updateData. Every filter pass starts from this
     * list, so changing the currency never loses packages.
     */
    private final ArrayList<CurrencyPackage> allCurrencyPackages = new ArrayList<>();

    /**
     * Owns the currency picker and reports each new selection through onCurrencyChanged. The
     * selected currency it returns may be null.
     */
    CurrencyChangeSubController currencyChangeSubController = new CurrencyChangeSubController(this);

    public BuyRingChipsUIController(StockActivity stockActivity, ScreenOrientation screenOrientation) {
        super(stockActivity);

        if (screenOrientation.isAnyPortrait()) {
            spanCount = SPAN_COUNT_PORTRAIT;
        } else {
            spanCount = SPAN_COUNT_LANDSCAPE;
        }
    }

    /**
     * Every position reports item type 1, which CurrencyPackageItemHolderFactory maps to the
     * package layout. A holder of any other class is left unbound.
     */
    private final RecyclerViewBinder<CurrencyPackage> viewBinder = new RecyclerViewBinder<CurrencyPackage>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, CurrencyPackage currencyPackage, int position) {
            if (holder instanceof CurrencyPackageItemHolderFactory.CurrencyPackageViewHolder) {
                onBindCurrencyPackage((CurrencyPackageItemHolderFactory.CurrencyPackageViewHolder) holder, currencyPackage);
            }
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }
    };

    private void onBindCurrencyPackage(CurrencyPackageItemHolderFactory.CurrencyPackageViewHolder currencyPackageViewHolder, final CurrencyPackage currencyPackage) {
        CurrencyData buyCurrency = null;
        CurrencyData costCurrency = null;

        // A currency whose id matches getCurrencyId fills buyCurrency, and one matching
        // getCurrencyToBuyId fills costCurrency. Because of the else-if, a currency whose id
        // equals both ids fills only buyCurrency. If several currencies share an id, the last one
        // wins, and either variable stays null when nothing matches.
        for (CurrencyData currency : allCurrencies) {
            if (currency.getId() == currencyPackage.getCurrencyId()) {
                buyCurrency = currency;
            }
            else if (currency.getId() == currencyPackage.getCurrencyToBuyId()) {
                costCurrency = currency;
            }
        }

        final Context context = currencyPackageViewHolder.amountTextView.getContext();
        currencyPackageViewHolder.packageNameTextView.setText(currencyPackage.getName());
        currencyPackageViewHolder.amountTextView.setText(context.getString(R.string.amount_with_value, currencyPackage.getCurrencyToBuyCount()));

        // The button label is the cost amount formatted by the currency found for getCurrencyId.
        // If no currency matched, the label is not set here.
        if (buyCurrency != null) {
            currencyPackageViewHolder.buyButton.setText(buyCurrency.getUserFriendlyValue(currencyPackage.getCostAmount(), true));
        }
        if (costCurrency != null) {
            currencyPackageViewHolder.currencyToBuyTextView.setText(context.getString(R.string.currency_with_value, costCurrency.getName()));
        }

        // Rebinding replaces the listener, so a recycled holder buys the package it currently
        // shows.
        currencyPackageViewHolder.buyButton.setOnClickListener(view -> buyCurrencyPackage(currencyPackage));
    }

    private void buyCurrencyPackage(CurrencyPackage currencyPackage) {
        // The purchase goes through a confirmation dialog. The bundle carries the package id and
        // the player's virtual currency id.
        stockActivity.showPokerDialog(BuyCurrencyPackageDialog.class, BuyCurrencyPackageDialog.makeBundle(currencyPackage.getId(), virtualCurrency.getId()));
    }

    @Override
    public void initView(View rootView) {
        noRingChipsPackages = rootView.findViewById(R.id.no_ring_chips_packages);
        currencyPackagesRecyclerView = rootView.findViewById(R.id.ringChipPackagesRecyclerView);
        // The column count comes from the static spanCount chosen in the constructor.
        currencyPackagesRecyclerView.setLayoutManager(new GridLayoutManager(currencyPackagesRecyclerView.getContext(), spanCount));

        this.currencyPackageListRecyclerAdapter = new ListRecyclerAdapter<>(
                new CurrencyPackageItemHolderFactory(),
                viewBinder);
        currencyPackagesRecyclerView.setAdapter(currencyPackageListRecyclerAdapter);
        currencyChangeSubController.initView(rootView);
    }

    @Override
    public void updateData(List<CurrencyPackage> newData) {
        allCurrencyPackages.clear();
        // The cached list is replaced rather than merged, so packages missing from the new data
        // disappear.
        allCurrencyPackages.addAll(newData);

        // With no currency selected, no package matches and the placeholder is shown.
        updateData(currencyChangeSubController.getSelectedCurrency());
    }

    public void initCurrencies(List<CurrencyData> currencies, CurrencyData virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
        this.allCurrencies.clear();
        this.allCurrencies.addAll(currencies);
        // The picker gets the same currencies, and then a shop currency change for the virtual
        // currency's id is sent through the activity.
        currencyChangeSubController.initCurrencies(currencies);

        stockActivity.sendLocalMessage(LocalShopCurrencyChangeRequest.create(virtualCurrency.getId()));
    }

    @Override
    public void onCurrencyChanged(CurrencyData currencyData) {
        // Only the cached packages are filtered again; no request is sent, unlike on the tickets
        // screen.
        updateData(currencyData);
    }

    private void updateData(CurrencyData selectedCurrency) {
        final ArrayList<CurrencyPackage> currencyPackages = new ArrayList<>();
        for (CurrencyPackage currencyPackage : allCurrencyPackages) {
            // Keeps the packages whose getCurrencyToBuyId equals the selected id. For example,
            // with selection id 5, a package with id 5 stays and one with id 7 is dropped.
            if (selectedCurrency != null && currencyPackage.getCurrencyToBuyId() == selectedCurrency.getId()) {
                currencyPackages.add(currencyPackage);
            }
        }

        // Exactly one of the placeholder and the grid is visible after this step.
        if (currencyPackages.isEmpty()) {
            AndroidUtil.showView(noRingChipsPackages);
            AndroidUtil.hideView(currencyPackagesRecyclerView);
        } else {
            AndroidUtil.showView(currencyPackagesRecyclerView);
            AndroidUtil.hideView(noRingChipsPackages);
        }
        // The adapter receives the filtered list, which may be empty.
        currencyPackageListRecyclerAdapter.notify(currencyPackages);
    }
}
