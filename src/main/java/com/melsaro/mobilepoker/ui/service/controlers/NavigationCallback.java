/*
 * Receives a navigation item type, together with its Bundle, when the user triggers navigation.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;

public interface NavigationCallback extends Callback {

    void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType navigationItemType, Bundle bundle);
}
