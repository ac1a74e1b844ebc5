/*
 * Listener contract for being told that players' call-time status changed on a table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface PlayerCallTimeCallback extends Callback {

    void onPlayersCallTimeStatusChanged(TableData tableData);
}
