/*
 * A HashSet of callbacks with a cursor for walking it one element at a time. The walk follows the
 * set's iteration order, which may change when the set is modified.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import java.util.HashSet;
import java.util.Iterator;

class CallbackSet<T extends Callback> extends HashSet<T> {
    /**
     * -1 means before the first element; it goes up to size() once the walk is done.
     */
    private int position = -1;

    boolean hasNext() {
        Iterator<T> iterator = iterator();
        int nextPosition = position + 1;

        if (nextPosition >= size()) {
            return false;
        }

        for (int i = 0; i <= nextPosition; i++) {
            if (!iterator.hasNext()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each step walks a fresh iterator up to the index. Example: with three elements and the
     * cursor at 2, the next index is 3, so the cursor becomes 3 and null is returned.
     */
    T moveToNext() {
        int nextPosition = position + 1;
        T callback = null;

        if (nextPosition >= size()) {
            position = size();
            return null;
        }

        if (nextPosition < 0) {
            position = -1;
            return null;
        }

        Iterator<T> iterator = iterator();
        for (int i = 0; i < nextPosition; i++) {
            iterator.next();
        }
        if (iterator.hasNext()) {
            callback = iterator.next();
        }

        if (callback != null) {
            position = nextPosition;
        }

        return callback;
    }

    void resetPosition() {
        position = -1;
    }
}
