/*
 * Orders table summaries by ascending id, with nulls last. Equal ids compare as 0, so a set using
 * this comparator holds one summary per table id.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.Comparator;

public class PokerTableSummariesDataSetComparator implements Comparator<TableSummariesData> {
    @Override
    public int compare(TableSummariesData lhs, TableSummariesData rhs) {
        if (lhs == null) return 1;
        if (rhs == null) return -1;
        if (lhs.getId() < rhs.getId()) return -1;
        if (lhs.getId() > rhs.getId()) return 1;
        return 0;
    }
}
