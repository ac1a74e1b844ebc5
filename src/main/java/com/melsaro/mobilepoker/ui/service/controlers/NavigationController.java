/*
 * Unpacks local navigation interaction data into its item type and Bundle and passes both to
 * NavigationCallback listeners, adding no checks or data of its own.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;

public class NavigationController extends DefaultController<NavigationCallback> {

    @Override
    protected void handleUserInteractionNavigation(LocalUserInteractionNavigationData interactionNavigationData) {
        dispatchData(callback -> callback.onUserInteraction(interactionNavigationData.getNavigationItemType(), interactionNavigationData.getBundle()));
    }
}
