/*
 * Opens the buy-chips dialog for a table, given the player's cash balance in that table's
 * currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface OpenBuyChipsDialogCallback extends Callback {

    void openBuyChipsDialog(TableData tableData, PlayerBalanceData playerBalanceData);

}
