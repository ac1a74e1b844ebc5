/*
 * Listener told the current filters and whether a play-now option should be offered.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

public interface FilterCallback extends Callback {
    void onFilterChanged(Filters filters, boolean shouldHavePlayNow);
}
