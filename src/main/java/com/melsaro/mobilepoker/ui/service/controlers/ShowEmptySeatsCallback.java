/*
 * Delivers everything needed to react to a show-empty-seats change in one call. The call carries
 * the active table, the cash balance in that table's currency, the card layout, the user settings,
 * the server HTTP string and the customized settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface ShowEmptySeatsCallback extends Callback {
    void onShowEmptySeatsChanged(
            TableData activeTable,
            PlayerBalanceData cashBalance,
            CardConfig cardConfig,
            SettingsData settingsData,
            String serverHttp,
            CustomizedSettingsData customizedSettings
    );
}
