/*
 * Delivers the list of blind levels.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.util.List;

public interface BlindCallback extends Callback {
    void blindInformation(final List<BlindData> values);
}
