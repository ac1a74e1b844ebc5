/*
 * Notifies a listener with the table whose straddle setting just changed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface StraddleCallback extends Callback {
    void onStraddleStatusChanged(TableData table);
}
