/*
 * Relays member profile messages, paired with the server HTTP string from the server config, and
 * avatar upload results, reduced to their approved flag, to the profile view.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class UpdateProfileController extends DefaultController<UpdateProfileCallback> {

    private final PokerData pokerData;

    public UpdateProfileController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        dispatchData(t -> t.onProfileUpdated(data, pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData data) {
        // Only the approval flag reaches the view; the rest of the upload data is not passed on.
        dispatchData(dt -> dt.onAvatarUpload(data.isApproved()));
    }

}
