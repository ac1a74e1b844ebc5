/*
 * Lists the three states a login can be in: logged out, logging in, or logged in.
 */
package com.melsaro.mobilepoker.ui.service.data;

public enum LoginStatus {
    LOGIN_STATUS_IN_PROGRESS,
    LOGIN_STATUS_LOGGED_IN,
    LOGIN_STATUS_LOGGED_OUT
}
