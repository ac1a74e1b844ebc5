/*
 * Tags that let code tell which kind of request a request object is.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

public enum RetrofitRequestType {
    VERIFY_GOOGLE_PAY,
    GAME_TOKEN,
    GAME_SETTINGS,
    GET_SECURITY_CODE,
    RESET_PASSWORD_WITH_SECURITY_CODE,
    THEMES
}
