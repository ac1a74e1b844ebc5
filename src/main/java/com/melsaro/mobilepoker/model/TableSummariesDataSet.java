/*
 * A sorted set of table summaries in which addOrUpdate swaps out a stored equal entry for the
 * incoming object, handing the old entry to the new one's update first.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.Comparator;

public class TableSummariesDataSet<T extends TableSummariesData> extends PokerDataSet<T> {
    public TableSummariesDataSet(Comparator<? super T> comparator) {
        super(comparator);
    }

    @Override
    public boolean addOrUpdate(T player) {
        T searchedPlayer = search(player);
        if (searchedPlayer != null) {
            remove(searchedPlayer);
            // What carries over from the old entry depends on TableSummariesData.update; the new
            // object is the one kept in the set.
            player.update(searchedPlayer);
        }
        return add(player);
    }

    /**
     * ceiling and floor return the same stored object only when an element comparing equal exists;
     * otherwise they differ and null is returned. On an empty set both are null, which also
     * returns null.
     */
    private T search(T player) {
        T ceiling = ceiling(player);
        T floor = floor(player);
        if (ceiling == floor) {
            return ceiling;
        } else {
            return null;
        }
    }
}
