/*
 * Carries out a user action that PerformUserActionController leaves to the UI.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;

public interface PerformActionCallback extends Callback {

    void doAction(LocalUserInteractionPerformActionData.PerformActionType actionType);
}
