/*
 * Gif chat picker for the portrait table, laying the gif list out as a grid.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class PortraitGifChatController extends GifChatController {

    public PortraitGifChatController(StockActivity activity) {
        super(activity);
    }

    @Override
    protected void setLayoutManager(Context context, RecyclerView rvGifList) {
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
        rvGifList.setLayoutManager(layoutManager);
    }
}
