/*
 * Builds a LOCAL_NOTIFICATION_PLAYER_TURN request whose payload is a
 * LocalNotificationPlayerTurnChangeData holding a chip amount, a type string and a duration. The
 * constructor is private, so playerTurnChange is the only factory, and it passes the three values
 * through in the same order.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalNotificationPlayerTurnChangeData;

public class LocalCreateNotificationRequest extends LocalMessageRequest {
    private LocalCreateNotificationRequest(LocalRequestType requestType,int chipsAmount,String type,int duration) {
        super(requestType, new LocalNotificationPlayerTurnChangeData(chipsAmount,type,duration));
    }

    public static LocalCreateNotificationRequest playerTurnChange(int chipsAmount,String type,int duration) {
        return new LocalCreateNotificationRequest(LocalRequestType.LOCAL_NOTIFICATION_PLAYER_TURN, chipsAmount,type,duration);
    }
}
