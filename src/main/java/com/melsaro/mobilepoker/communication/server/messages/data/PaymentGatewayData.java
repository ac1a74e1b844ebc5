/*
 * Describes one payment gateway: its name, translatable display texts, currency and trust level,
 * field definitions, logo, submit settings and description, mapped by Jackson from camelCase keys.
 * username and currencyData carry no annotation and are set through their setters. The deposit and
 * withdraw getters read through the attached CurrencyData. Equality and hashing use only name,
 * displayName, currencyId and trustLevel.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class PaymentGatewayData implements Serializable
{
    @JsonProperty("name")
    String name;

    @JsonProperty("displayName")
    TranslatableData[] displayName;

    @JsonProperty("currencyId")
    int currencyId;

    @JsonProperty("trustLevel")
    int trustLevel;

    @JsonProperty("onlyVerified")
    boolean onlyVerified;

    @JsonProperty("fields")
    List<PaymentGatewayFieldData> paymentGatewayFieldData;

    @JsonProperty("logo")
    String logo;

    @JsonProperty("amountFieldHint")
    TranslatableData[] amountFieldHints;

    /**
     * showAmountField and showSubmit default to true, so they stay true when the payload omits
     * them.
     */
    @JsonProperty("showAmountField")
    boolean showAmountField = true;

    @JsonProperty("showSubmit")
    boolean showSubmit = true;

    @JsonProperty("submitUrl")
    String submitUrl;

    @JsonProperty("description")
    TranslatableData[] description;

    private String username;

    private CurrencyData currencyData;

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public CurrencyData getCurrencyData()
    {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData)
    {
        this.currencyData = currencyData;
    }

    public String getName()
    {
        return name;
    }

    public TranslatableData[] getDisplayName()
    {
        return displayName;
    }

    public int getCurrencyId()
    {
        return currencyId;
    }

    public int getTrustLevel()
    {
        return trustLevel;
    }

    public boolean getOnlyVerified()
    {
        return onlyVerified;
    }

    public boolean getShowAmountField()
    {
        return showAmountField;
    }

    /**
     * Delegates to the attached CurrencyData, so setCurrencyData must be called first or this
     * throws NullPointerException; the same holds for the three limit getters below.
     */
    public double getDepositMin()
    {
        return currencyData.getDepositMin();
    }

    public double getDepositMax()
    {
        return currencyData.getDepositMax();
    }

    public double getWithdrawMin()
    {
        return currencyData.getWithdrawMin();
    }

    public double getWithdrawMax()
    {
        return currencyData.getWithdrawMax();
    }

    public TranslatableData[] getDescription()
    {
        return description;
    }

    public void setDescription(TranslatableData[] description)
    {
        this.description = description;
    }

    public boolean isShowSubmit()
    {
        return showSubmit;
    }

    public String getSubmitUrl()
    {
        return submitUrl;
    }

    public void setShowSubmit(boolean showSubmit)
    {
        this.showSubmit = showSubmit;
    }

    public List<PaymentGatewayFieldData> getPaymentGatewayFieldData()
    {
        return paymentGatewayFieldData;
    }

    /**
     * Scans the fields in list order and returns the first one whose isAmountField is true, or
     * null when none matches. The list must be non-null, because the loop dereferences it.
     */
    public PaymentGatewayFieldData getCustomAmountFieldData() {
        for (PaymentGatewayFieldData fieldData : paymentGatewayFieldData) {
            if (fieldData.isAmountField()) {
                return fieldData;
            }
        }
        return null;
    }

    public void setPaymentGatewayFieldData(List<PaymentGatewayFieldData> paymentGatewayFieldData)
    {
        this.paymentGatewayFieldData = paymentGatewayFieldData;
    }

    public TranslatableData[] getAmountFieldHints()
    {
        return amountFieldHints;
    }

    public void setAmountFieldHints(TranslatableData[] amountFieldHints)
    {
        this.amountFieldHints = amountFieldHints;
    }

    /**
     * Compares class, currencyId, trustLevel, name (null-aware) and displayName element by element
     * via Arrays.equals; logo, fields, description and the flags take no part.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentGatewayData that = (PaymentGatewayData) o;

        if (currencyId != that.currencyId) return false;
        if (trustLevel != that.trustLevel) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return Arrays.equals(displayName, that.displayName);

    }

    /**
     * Combines the same four members as equals with the 31 multiplier, so equal objects hash
     * equally; a null name or displayName contributes 0.
     */
    @Override
    public int hashCode()
    {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(displayName);
        result = 31 * result + currencyId;
        result = 31 * result + trustLevel;
        return result;
    }
}
