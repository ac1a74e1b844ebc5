/*
 * Turns the server's numeric result of a referral change into a single AccountSetReferralCallback
 * call. A not-found result first gets its club name from the message, and a result with no club
 * name is treated as leaving the club unless it is an error. The switch then picks the callback
 * method and adds the server address from PokerData where needed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class AccountSetReferralController extends DefaultController<AccountSetReferralCallback> {
    private final PokerData pokerData;

    /**
     * Result codes compared against data.getValue(); the leave code is also set locally when no
     * club name is present.
     */
    private static final int VALUE_LEAVE = -100;
    private static final int VALUE_OK = 1;
    private static final int VALUE_NO_CHANGE = 2;
    private static final int VALUE_REF_NOT_FOUND = 3;
    private static final int VALUE_ERROR = 4;

    public AccountSetReferralController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSetAccountReferral(final AccountSetReferralData data) {

        // The requested club name is the last word of the server message
        if (data.getValue() == VALUE_REF_NOT_FOUND) {
            // Example: the message "a b XYZ" gives the club name "XYZ".
            String[] split = data.getMessage().split(" ");
            data.setClubName(split[split.length - 1]);
        }

        // This runs after the not-found fix-up, so a not-found result keeps its parsed name, while
        // a null name with the OK or no-change code becomes a leave.
        if (data.getClubName() == null && data.getValue() != VALUE_ERROR) {
            data.setValue(VALUE_LEAVE);
        }

        dispatchData(callback -> handleReferralData(data, callback));
    }

    private void handleReferralData(AccountSetReferralData data, AccountSetReferralCallback callback) {
        switch ((int) data.getValue()) {
            case VALUE_LEAVE: {
                // PokerData drops the club state before the callback learns of the leave.
                pokerData.onLeaveFromClub();
                callback.onLeave(pokerData.getServerConfigData().getServerHttp());
                break;
            }
            case VALUE_NO_CHANGE: {
                callback.onNoReferralChange();
                break;
            }
            case VALUE_OK: {
                callback.onNewReferralSet(data.getClubName(), pokerData.getServerConfigData().getServerHttp());
                break;
            }
            case VALUE_REF_NOT_FOUND: {
                callback.onNoRequestedReferralFound(data.getClubName());
                break;
            }
            case VALUE_ERROR: {
                callback.onReferralError(data.getMessage());
                break;
            }
            // Any other code, such as 0 or 5, throws.
            default:
                throw new IllegalArgumentException("Not known value!");

        }
    }
}
