/*
 * Listener contract for a full table redraw. It carries the table, the local player's data, a
 * currency balance, a flag for the give-extra-big-blind button, the card layout config, server
 * settings, the server HTTP address and the user's customized settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface RefreshCallback extends Callback {

    void refresh(TableData table,
                 PlayerData myPlayerData,
                 PlayerBalanceData defaultCurrencyBalance,
                 boolean showGiveExtraBigBlindBtn,
                 CardConfig cardConfig,
                 SettingsData settingsData,
                 String serverHttp,
                 CustomizedSettingsData customizedSettingsData);
}
