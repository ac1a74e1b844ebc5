/*
 * Holds the parameters for a casino link and formats each one as an "&name=value" fragment for a
 * query string. Every setter writes only while its field is null or still holds the "##"
 * placeholder, so the first real value stays. operatorId starts as "##" and the other fields start
 * as null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CasinoInfoParametersData implements Serializable {

    /**
     * Placeholder that marks a field as still to be filled. It lets operatorId be set once even
     * though it is not null at start.
     */
    private static final String SHOULD_BE_POPULATED = "##";
    private static final String FIELD_TOKEN = "&token=";
    private static final String FIELD_PRODUCT = "&product=";
    private static final String FIELD_BUY_IN = "&buyInAmount=";
    private static final String FIELD_USERNAME = "&username=";
    private static final String FIELD_OPERATOR_ID = "&operatorId=";

    @JsonProperty("token")
    private String token;

    @JsonProperty("product")
    private String product;

    @JsonProperty("buyInAmount")
    private String buyInAmount;

    @JsonProperty("username")
    private String username;

    @JsonProperty("operatorId")
    private String operatorId = SHOULD_BE_POPULATED;

    public String getToken() {
        return token;
    }

    public String getProduct() {
        return product;
    }

    public String getBuyInAmount() {
        return buyInAmount;
    }

    public String getUsername() {
        return username;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Ignored once token holds a real value. If token is null, setToken("abc") stores it, and a
     * later setToken("xyz") does nothing.
     */
    public void setToken(String token) {
        if (checkIfFieldShouldBeSet(this.token)) {
            this.token = token;
        }
    }

    public void setProduct(String product) {
        if (checkIfFieldShouldBeSet(this.product)) {
            this.product = product;
        }
    }

    public void setBuyInAmount(String buyInAmount) {
        if (checkIfFieldShouldBeSet(this.buyInAmount)) {
            this.buyInAmount = buyInAmount;
        }
    }

    public void setUsername(String username) {
        if (checkIfFieldShouldBeSet(this.username)) {
            this.username = username;
        }
    }

    /**
     * Succeeds only while operatorId is still "##" or has been set to null. Passing "##" keeps the
     * field open for a later write.
     */
    public void setOperatorId(String operatorId) {
        if (checkIfFieldShouldBeSet(this.operatorId)) {
            this.operatorId = operatorId;
        }
    }

    /**
     * Plain concatenation with no encoding: token "abc" gives "&token=abc", and a null token gives
     * "&token=null".
     */
    public String getTokenForUrl() {
        return FIELD_TOKEN + token;
    }

    public String getProductForUrl() {
        return FIELD_PRODUCT + product;
    }

    public String getBuyInAmountForUrl() {
        return FIELD_BUY_IN + buyInAmount;
    }

    public String getUsernameForUrl() {
        return FIELD_USERNAME + username;
    }

    /**
     * Before any real value is set, this returns "&operatorId=##".
     */
    public String getOperatorIdForUrl() {
        return FIELD_OPERATOR_ID + operatorId;
    }

    /**
     * True for null or exactly "##". An empty string counts as a real value and blocks later
     * writes.
     */
    private boolean checkIfFieldShouldBeSet(String field) {
        return SHOULD_BE_POPULATED.equals(field) || field == null;
    }
}
