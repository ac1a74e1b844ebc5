/*
 * One shop entry: a label, a drawable resource id and the StockActivity subclass to open. The
 * constructor's type bound lets only StockActivity subclasses in, and that is what makes the
 * unchecked cast in getDestination hold.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class ShopItem {

    private final String name;
    private final int iconResId;
    private final Class<?> destination;

    public <T extends StockActivity> ShopItem(String name, int iconResId, Class<T> destination) {
        this.name = name;
        this.iconResId = iconResId;
        this.destination = destination;
    }

    public Drawable getIcon(Context context) {
        // The drawable is looked up from the given context on every call and is not cached.
        return ContextCompat.getDrawable(context, iconResId);
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T extends StockActivity> Class<T> getDestination() {
        return (Class<T>) this.destination;
    }

}
