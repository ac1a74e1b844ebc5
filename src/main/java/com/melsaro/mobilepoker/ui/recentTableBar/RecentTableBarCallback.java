/*
 * Callback contract with a single method that hands the receiver a fresh list of recent-table
 * entries.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface RecentTableBarCallback extends Callback {
    void updateRecentBar(List<RecentTablesData> list);
}
