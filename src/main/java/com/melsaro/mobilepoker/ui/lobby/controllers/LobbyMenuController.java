package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalChangeCurrencyRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * Drives the lobby toolbar's filter icon and currency picker. initMenu finds the views, builds two
 * popup menus anchored on the currency text view and the currency icon, and wires clicks, so it
 * must run before the other methods. updateMenu rebuilds both menus from the currency list, marks
 * the default currency and shows either its name or its icon, then records the selected tab, which
 * decides whether the filter icon shows and is sent along with every currency change. Null
 * overrides initMenu, updateMenu and enablePlayNow with no-ops.
 */
public class LobbyMenuController {
    private AppCompatTextView currencyTextView;
    private AppCompatImageView currencyImageView;
    private PopupMenu textViewCurrenciesPopupMenu;
    private PopupMenu imageViewCurrenciesPopupMenu;
    private ImageView filterItem;

    /**
     * Last tab from updateSelectedTab, read when a currency item is clicked; null until the first
     * update.
     */
    private TableType tableType;
    private boolean isPlayNow;
    private boolean showCurrencyIcon;

    public void initMenu(StockActivity stockActivity, boolean isPlayNow, boolean showCurrencyIcon) {
        this.isPlayNow = isPlayNow;
        this.showCurrencyIcon = showCurrencyIcon;

        filterItem = stockActivity.findViewById(R.id.filter_menu_item);
        currencyTextView = stockActivity.findViewById(R.id.currency_menu_item);
        currencyTextView.setBackgroundDrawable(stockActivity.getResources().getDrawable(R.drawable.lobby_all_button));
        currencyImageView = stockActivity.findViewById(R.id.currency_image_menu_item);
        // Both menus hold the same items. Only one anchor is normally visible, so each needs its
        // own menu anchored to it.
        textViewCurrenciesPopupMenu = new PopupMenu(stockActivity, currencyTextView, Gravity.END);
        imageViewCurrenciesPopupMenu = new PopupMenu(stockActivity, currencyImageView, Gravity.END);

        filterItem.setOnClickListener(view -> stockActivity.openDrawer(DrawerActor.FILTERS));
        // Both views share one handler, which picks the menu by the clicked view's id.
        currencyTextView.setOnClickListener(this::showCurrencies);
        currencyImageView.setOnClickListener(this::showCurrencies);
    }

    public void updateMenu(StockActivity stockActivity, List<CurrencyData> currencies, int defaultCurrencyId, TableType selectedType){
        updateCurrencies(stockActivity, currencies, defaultCurrencyId);
        updateSelectedTab(selectedType);
    }

    public void updateSelectedTab(TableType selectedType){
        tableType = selectedType;

        enablePlayNow(selectedType == TableType.PLAY_NOW);
    }

    public void enablePlayNow(boolean playNow) {
        // The filter icon is hidden only when the play-now tab is selected and initMenu enabled
        // play-now; every other case shows it.
        if (playNow && isPlayNow) {
            AndroidUtil.hideView(filterItem);
        } else {
            AndroidUtil.showView(filterItem);
        }
    }

    private void updateCurrencies(StockActivity stockActivity, List<CurrencyData> currencies, int defaultCurrencyId) {
        Menu textViewCurrencyMenu = textViewCurrenciesPopupMenu.getMenu();
        Menu imageViewCurrencyMenu = imageViewCurrenciesPopupMenu.getMenu();
        // Clearing first keeps repeated updateMenu calls from stacking duplicate items.
        textViewCurrencyMenu.clear();
        imageViewCurrencyMenu.clear();
        // With one currency or none there is nothing to choose, so both currency views are hidden
        // and the menus stay empty.
        if (currencies.size() > 1) {
            for (CurrencyData currency : currencies) {
                addPopupMenuItem(stockActivity, textViewCurrencyMenu, currency, defaultCurrencyId);
                addPopupMenuItem(stockActivity, imageViewCurrencyMenu, currency, defaultCurrencyId);
            }
            // The exclusive flag makes the group act like radio buttons: checking one currency
            // unchecks the rest.
            textViewCurrencyMenu.setGroupCheckable(R.id.currencyGroup, true, true);
            imageViewCurrencyMenu.setGroupCheckable(R.id.currencyGroup, true, true);
        } else {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.GONE);
        }
    }

    private void addPopupMenuItem(StockActivity stockActivity, Menu textViewCurrencyMenu, CurrencyData currencyData, int defaultCurrencyId) {
        // The item id is the currency id, which the click handler reads back through getItemId for
        // the change request.
        MenuItem menuItem = textViewCurrencyMenu.add(R.id.currencyGroup, currencyData.getId(), 0, currencyData.getName());
        menuItem.setChecked(currencyData.getId() == defaultCurrencyId);
        // For the default currency this runs once per menu, so the header view is set twice with
        // the same data.
        if (currencyData.getId() == defaultCurrencyId) {
            updateCurrencyView(stockActivity, currencyData);
        }

        // tableType is read when the item is clicked, not when it is added, so the request carries
        // the tab selected at that moment. Returning true marks the click as handled.
        menuItem.setOnMenuItemClickListener(menuItemAux -> {
            menuItemAux.setChecked(true);
            stockActivity.sendLocalMessage(LocalChangeCurrencyRequest.create(menuItemAux.getItemId(), tableType));
            return true;
        });
    }

    private void updateCurrencyView(Context context, CurrencyData currencyData) {
        // The cast requires this context's Resources to be a ThemeManager; any other Resources
        // type throws ClassCastException.
        final ThemeManager themeManager = (ThemeManager) context.getResources();
        // The icon is found by name, for example currency id 3 looks up "currency_3".
        Drawable drawable  = themeManager.getDrawable("currency_" + currencyData.getId());
        // The icon shows only when icons are enabled and a drawable was found; otherwise the
        // currency name is shown instead.
        if (showCurrencyIcon && drawable != null) {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.VISIBLE);
        } else {
            currencyImageView.setVisibility(View.GONE);
            currencyTextView.setVisibility(View.VISIBLE);
        }
        // Both views are filled every time, so later switching between them only needs a
        // visibility change.
        currencyTextView.setText(currencyData.getName());
        currencyImageView.setImageDrawable(drawable);
    }

    private void showCurrencies(View view) {
        if (view.getId() == R.id.currency_menu_item) {
            textViewCurrenciesPopupMenu.show();
        } else if (view.getId() == R.id.currency_image_menu_item) {
            imageViewCurrenciesPopupMenu.show();
        }
    }

    public void onFilterChanged(Filters filters) {
        // Swaps between the active and plain filter icons, depending on whether any filter is set.
        if (filters.isAnyFilterActive()) {
            filterItem.setImageDrawable(ResourcesCompat.getDrawable(filterItem.getContext().getResources(), R.drawable.filter_active,null));
        } else {
            filterItem.setImageDrawable(ResourcesCompat.getDrawable(filterItem.getContext().getResources(), R.drawable.filter,null));
        }
    }

    public static class Null extends LobbyMenuController {
        @Override
        public void initMenu(StockActivity stockActivity, boolean isPlayNow, boolean showCurrencyIcon) {
            return;
        }

        @Override
        public void updateMenu(StockActivity stockActivity, List<CurrencyData> currencies, int defaultCurrencyId, TableType selectedType) {
            return;
        }

        @Override
        public void enablePlayNow(boolean playNow) {
            return;
        }
    }
}
