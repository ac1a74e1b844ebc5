/*
 * Forwards avatar upload results from the server to listeners unchanged, with no table or state
 * checks and no PokerData dependency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.ui.pick_avatar.ServerAvatarCallback;

public class ServerAvatarController extends DefaultController<ServerAvatarCallback> {

    @Override
    protected void handleAvatarUpload(AvatarUploadData avatarUploadData) {
        dispatchData(it -> it.onAvatarUploaded(avatarUploadData));
    }
}
