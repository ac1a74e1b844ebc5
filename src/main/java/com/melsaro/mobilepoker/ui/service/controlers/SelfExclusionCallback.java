/*
 * Error-capable listener that is notified when a self-exclusion succeeds.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface SelfExclusionCallback extends ErrorCallback {

    void onSelfExclude();
}
