/*
 * Listener contract for a ring table dialog that receives table information messages as they
 * arrive.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;

public interface RingDialogCallback extends Callback {

    void handleTableInfo(TableInformationData tableInformationData);
}
