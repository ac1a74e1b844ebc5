/*
 * Receives the result of a referral change: a newly set club with the server address, a leave, no
 * change, a club that was not found, or an error message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface AccountSetReferralCallback extends Callback {
    void onNewReferralSet(String clubName, String serverHttp);

    void onLeave(String serverHttp);

    void onNoReferralChange();

    void onNoRequestedReferralFound(String clubName);

    void onReferralError(String message);
}
