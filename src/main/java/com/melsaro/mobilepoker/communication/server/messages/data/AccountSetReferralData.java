/*
 * Plain holder of a referral result, filled field by field from a ServerMessageData by the static
 * factory rather than by annotations.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * Reply to an ACCOUNT_SET_REFERRAL request. Built from a ServerMessageData by getInstance rather
 * than from JSON: Value is the result code, Text the server message and Text2 the club name.
 */
public class AccountSetReferralData implements Serializable {

    private long value;
    private String message;
    private String clubName;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the server sent no club name; an empty Text2 also reads as no club name.
     */
    public String getClubName() {
        return clubName;
    }

    /**
     * Unlike getInstance, this setter keeps an empty string, so a name set to "" here stays "".
     */
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * Copies value and text across unchanged and turns an empty Text2 into null, so callers test
     * only for null; for example Text2 "" gives clubName null, and Text2 "Aces" keeps "Aces".
     */
    public static AccountSetReferralData getInstance(ServerMessageData serverMessageData) {
        AccountSetReferralData data = new AccountSetReferralData();
        data.value = serverMessageData.getValue();
        data.message = serverMessageData.getText();
        String text2 = serverMessageData.getText2();
        data.clubName = text2 == null || text2.isEmpty() ? null : text2;
        return data;
    }
}
