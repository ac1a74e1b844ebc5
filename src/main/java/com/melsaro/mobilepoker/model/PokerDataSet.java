/*
 * A sorted set whose ordering and equality come only from its comparator, with helpers that
 * replace an element the comparator treats as equal.
 */
package com.melsaro.mobilepoker.model;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

public class PokerDataSet<T> extends TreeSet<T> {
    public PokerDataSet(Comparator<? super T> comparator) {
        super(comparator);
    }

    /**
     * TreeSet.add keeps an existing equal element, so removing it first lets the newer object take
     * its place.
     */
    public boolean addOrUpdate(T element) {
        remove(element);
        return add(element);
    }

    /**
     * Replaces only an element already present; an absent one is not added, and the result is
     * false.
     */
    public boolean update(T element) {
        if (remove(element)) {
            return add(element);
        } else {
            return false;
        }
    }

    /**
     * Returns true if any add succeeded; |= does not short-circuit, so every element is processed.
     */
    public boolean addOrUpdateAll(Collection<T> collection) {
        boolean updated = false;
        for (T element : collection) {
            updated |= addOrUpdate(element);
        }
        return updated;
    }
}
