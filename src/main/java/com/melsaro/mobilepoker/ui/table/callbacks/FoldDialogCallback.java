/*
 * Declares the two outcomes, fold or check, that a fold dialog reports.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

public interface FoldDialogCallback {
    void fold();

    void check();
}
