/*
 * Converts the status value of each member profile message into a MemberStatus via getByValue and
 * passes it to the verification callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.cashier.VerifyCallback;

public class VerifyController extends DefaultController<VerifyCallback> {

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        dispatchData(callback -> callback.updateMemberStatus(MemberStatus.getByValue(data.getStatus())));
    }

}
