/*
 * Opens ChangePasswordActivity in forced mode, passing the password regex and requirement
 * description from the given SettingsData, so back then sends a kill-app request instead of
 * leaving.
 */
package com.melsaro.mobilepoker.ui.changePassword;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class ForceChangePasswordUIController {
    public void forceChangePassword(final StockActivity activity, SettingsData settingsData) {
        activity.startPokerActivity(PokerActivityCreator.create(activity, ChangePasswordActivity.class,
                ChangePasswordActivity.createForceChangePasswordBundle(settingsData.getPlayerPasswordRegex(), settingsData.getPlayerPasswordRequirementsDescription()
                )));
    }
}
