/*
 * Lets club callbacks close either a dialog fragment or a popup window through one dismiss call.
 */
package com.melsaro.mobilepoker.ui.joinclub;

public interface Dismissable {
    void dismiss();
}
