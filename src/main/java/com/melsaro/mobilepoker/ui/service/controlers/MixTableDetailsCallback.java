/*
 * Listener for mixed-game tables: receives the table's mix details, and the full table data after
 * a variant change.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface MixTableDetailsCallback extends Callback {

    void onMixTableDetails(MixTableDetailsData data);

    void mixTableVariantUpdated(TableData tableData);
}
