/*
 * Saves the login user name and password in the app-private "login_state" preferences file, one
 * key for each, and reads them back. The Context is passed in on every call, so one instance can
 * serve any activity.
 */
package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSharedPreferences {

    private static final String PREFS_NAME = "login_state";
    private static final String USER_NAME = "user_name_state";
    private static final String PASSWORD = "password_state";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setUserName(Context context, String userName) {
        prefs(context).edit().putString(USER_NAME, userName).apply();
    }

    /**
     * Returns an empty string, not null, when nothing has been saved yet.
     */
    public String getUserName(Context context) {
        return prefs(context).getString(USER_NAME, "");
    }

    public void setPassword(Context context, String password) {
        prefs(context).edit().putString(PASSWORD, password).apply();
    }

    public String getPassword(Context context) {
        return prefs(context).getString(PASSWORD, "");
    }

}
