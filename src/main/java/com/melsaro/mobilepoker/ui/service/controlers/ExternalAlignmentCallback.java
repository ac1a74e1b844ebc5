/*
 * Receives the outcome of an external alignment check, or a URL to open for it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface ExternalAlignmentCallback extends Callback {

    void onExternalAlignment(boolean hideFastFoldButton);

    void openExternalAlignmentUrl(String waitingNeedsTobeAlignedUrl);
}
