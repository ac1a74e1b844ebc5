/*
 * Holds an error as a code, a text and three extra values, set through plain setters rather than
 * JSON annotations. getInstance copies them from a ServerMessageData, and other code can also fill
 * a fresh instance by hand.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A server error, or a locally raised one, identified by its code; ErrorType.getByValue turns the
 * code into a type. Value2, value3 and the tournament id are only filled for errors that need them,
 * such as a tournament registration that requires rakeback.
 */
public class ErrorData implements Serializable {

    /**
     * All fields default to 0 or null, so an error built by hand without extra values reports 0
     * for value2, value3 and the tournament id.
     */
    private int errorCode;
    private String errorText;
    private long value2;
    private long value3;
    private int idTournament;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public long getValue2() {
        return value2;
    }

    public void setValue2(long value2) {
        this.value2 = value2;
    }

    public long getValue3() {
        return value3;
    }

    public void setValue3(long value3) {
        this.value3 = value3;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    /**
     * The code comes from the message's error code and the text from its text field.
     */
    public static ErrorData getInstance(ServerMessageData data) {
        // Every value is copied into a new instance, so later changes to the fields of data do not
        // reach the result.
        ErrorData result = new ErrorData();
        result.setErrorCode(data.getErrorCode());
        result.setErrorText(data.getText());
        result.setValue2(data.getValue2());
        result.setValue3(data.getValue3());
        result.setIdTournament(data.getIdTournament());
        return result;
    }
}
