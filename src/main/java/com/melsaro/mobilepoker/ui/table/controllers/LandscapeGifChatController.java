/*
 * Landscape variant of the GIF chat; its only change is laying the GIF list out as a grid.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class LandscapeGifChatController extends GifChatController {

    public LandscapeGifChatController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    protected void setLayoutManager(Context context, RecyclerView recyclerView) {
        // The grid has three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
    }
}
