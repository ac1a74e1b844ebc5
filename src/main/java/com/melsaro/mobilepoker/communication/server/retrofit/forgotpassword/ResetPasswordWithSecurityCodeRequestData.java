/*
 * Write-only body for the reset call: the setters fill the three values, and Jackson serializes
 * the annotated private fields under the keys email, securityCode and newPassword.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the password reset: the email, the security code sent to it and the new password.
 */
public class ResetPasswordWithSecurityCodeRequestData {

    @JsonProperty("email")
    private String email;
    /**
     * Kept as a string, so a code with leading zeros is sent unchanged.
     */
    @JsonProperty("securityCode")
    private String securityCode;
    @JsonProperty("newPassword")
    private String newPassword;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
