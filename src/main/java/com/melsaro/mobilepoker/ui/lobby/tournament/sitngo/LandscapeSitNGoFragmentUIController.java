/*
 * Sit-and-go lobby controller for landscape screens; it changes only the item holder factory and
 * inherits all binding, click and update logic.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LandscapeSitNGoFragmentUIController extends SitNGoFragmentUIController {

    public LandscapeSitNGoFragmentUIController(StockActivity stockActivity, TableType tableType) {
        super(stockActivity, tableType);
    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        // initView calls this once to build the adapter.
        return new LandscapeSitNGoItemHolderFactory();
    }
}
