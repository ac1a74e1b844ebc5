/*
 * Passes every table information message to listeners without filtering by table, unlike the
 * controllers here that check the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;

public class RingDialogController extends DefaultController<RingDialogCallback> {

    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        dispatchData(it -> it.handleTableInfo(tableInformationData));
    }
}
