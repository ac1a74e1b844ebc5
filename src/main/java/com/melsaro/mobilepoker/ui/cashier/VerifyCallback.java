/*
 * Callback that receives a member's updated MemberStatus.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface VerifyCallback extends Callback
{

    void updateMemberStatus(MemberStatus status);
}
