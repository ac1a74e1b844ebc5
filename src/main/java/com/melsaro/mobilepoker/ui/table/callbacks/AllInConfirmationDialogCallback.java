/*
 * Declares the four choices that the all-in confirmation dialog reports back.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

public interface AllInConfirmationDialogCallback {
    void onCallAnyAllIn();

    void onCallAnyCanceled();

    void onCheck();

    void onRaise();
}
