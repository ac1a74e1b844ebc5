/*
 * Answers a login check by reading connection and PokerData state at once and passing it to every
 * callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckIfUserIsLoggedInController extends DefaultController<CheckIfUserIsLoggedInCallback> {
    private final PokerConnection pokerConnection;
    private final PokerData pokerData;

    public CheckIfUserIsLoggedInController(PokerConnection pokerConnection, PokerData pokerData) {
        this.pokerConnection = pokerConnection;
        this.pokerData = pokerData;
    }

    @Override
    protected void handleCheckIfUserIsLoggedIn() {
        // shouldAppUpdate is true only when the reported app version is greater than the fixed
        // value 2030011; e.g. 2030012 gives true and 2030011 gives false.
        this.dispatchData(callback -> callback.onCheckIfUserIsLoggedInResponse(pokerConnection.getLoginStatus(), pokerData.getSettings().useBiometrics(), pokerData.getAppUpdateData().getAppVersion() > 2030011, pokerData.getAppUpdateData().isForce(), pokerData.getAppUpdateData().getUrl()));
    }
}
