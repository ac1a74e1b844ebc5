/*
 * Describes one input field of a payment form as the server sends it in JSON: its name,
 * translatable hints, validation regex, view type, whether it is required or cached, an optional
 * list of choices, and a keyboard type. The value the user enters is kept alongside in
 * currentValue. getParsedInputType turns the keyboard-type string into an Android InputType
 * constant for the view that shows the field.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.text.InputType;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class PaymentGatewayFieldData implements Serializable {

    public static final String DROPDOWN = "dropdown";
    public static final String TEXT = "text";

    @JsonProperty("fieldName")
    String fieldName;

    @JsonProperty("hint")
    TranslatableData[] hints;

    @JsonProperty("regex")
    String regex;

    @JsonProperty("typeOfView")
    String typeOfView;

    @JsonProperty("required")
    boolean required;

    /**
     * Starts as true so that a field whose JSON omits "shouldCacheIt" still counts as cacheable;
     * Jackson overwrites it only when the key is present.
     */
    @JsonProperty("shouldCacheIt")
    boolean shouldCacheIt = true;

    @JsonProperty("inputType")
    String inputType;

    /**
     * Has no JSON key of its own; it holds the user's entry through setCurrentValue and is carried
     * over by the copy constructor.
     */
    private String currentValue;

    @JsonProperty("values")
    List<String> values;

    @JsonProperty("isAmountField")
    boolean isAmountField;

    public PaymentGatewayFieldData() {
    }

    /**
     * Copies every field one by one, but hints and values are assigned by reference, so the copy
     * and the source share the same array and list and a change to their contents shows in both.
     */
    public PaymentGatewayFieldData(PaymentGatewayFieldData paymentGatewayField) {
        this.fieldName = paymentGatewayField.fieldName;
        this.hints = paymentGatewayField.hints;
        this.regex = paymentGatewayField.regex;
        this.typeOfView = paymentGatewayField.typeOfView;
        this.required = paymentGatewayField.required;
        this.shouldCacheIt = paymentGatewayField.shouldCacheIt;
        this.inputType = paymentGatewayField.inputType;
        this.currentValue = paymentGatewayField.currentValue;
        this.values = paymentGatewayField.values;
        this.isAmountField = paymentGatewayField.isAmountField;
    }

    public String getFieldName() {
        return fieldName;
    }

    public TranslatableData[] getHints() {
        return hints;
    }

    public void setHint(TranslatableData[] hints) {
        this.hints = hints;
    }

    public String getRegex() {
        return regex;
    }

    public String getTypeOfView() {
        return typeOfView;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean value) {
        required = value;
    }

    public boolean shouldCacheIt() {
        return shouldCacheIt;
    }

    public List<String> getValues() {
        return values;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String value) {
        currentValue = value;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String value) {
        inputType = value;
    }

    public boolean isAmountField() {
        return isAmountField;
    }

    /**
     * Maps the server's inputType string to an Android InputType value; for example "number" gives
     * TYPE_CLASS_NUMBER, while null or an unlisted string such as "email" skips the switch and
     * ends at TYPE_CLASS_TEXT.
     */
    public int getParsedInputType() {

        if (inputType != null) {
            switch (inputType) {
                case "number":
                    return InputType.TYPE_CLASS_NUMBER;
                case "textCapSentences":
                    return InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                case "textCapWords":
                    return InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            }
        }

        return InputType.TYPE_CLASS_TEXT;
    }
}
