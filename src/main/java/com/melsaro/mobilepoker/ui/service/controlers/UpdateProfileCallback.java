/*
 * Receives profile updates with the server HTTP string, and whether an avatar upload was approved.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

public interface UpdateProfileCallback extends Callback {

    void onProfileUpdated(MemberProfileMessageData data, String serverHttp);
    void onAvatarUpload(boolean status);

}
