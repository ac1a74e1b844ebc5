/*
 * Receives new club arguments and the server HTTP address.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

public interface ClubSettingsCallback extends Callback {
    void onClubSettingsChanged(Bundle clubFragmentArgsBundle, String serverUrl);
}
