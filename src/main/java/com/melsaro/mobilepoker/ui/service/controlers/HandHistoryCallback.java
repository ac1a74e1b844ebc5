/*
 * Listener that receives each hand history payload from the server.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

public interface HandHistoryCallback extends Callback {
    void updateHandHistory(HandHistoryData handHistoryData);
}
