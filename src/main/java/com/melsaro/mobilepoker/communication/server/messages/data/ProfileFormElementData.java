/*
 * Describes one field of the member profile form as the server sends it: its name, whether it is
 * read-only or mandatory, and a validation regex. getElement matches the name to the Element enum,
 * and that match decides which MemberProfileMessageData getter fills the field and which
 * UpdateProfileData.Builder setter receives the edited value. elementData holds the text currently
 * shown for the field.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class ProfileFormElementData extends BaseObject implements Serializable {

    /**
     * Defaults to an empty string so getElement can lowercase it even when the JSON has no "Name"
     * key.
     */
    @JsonProperty(value = "Name")
    private String name = "";

    @JsonProperty(value = "IsReadOnly")
    private boolean isReadOnly;

    @JsonProperty(value = "IsMandatory")
    private boolean isMandatory;

    @JsonProperty(value = "Regex")
    private String regex = "";

    /**
     * Marked JsonIgnore, so it is neither read from nor written to JSON; it is set only through
     * setElementData.
     */
    @JsonIgnore
    private String elementData = "";

    public String getName() {
        return name;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getRegex() {
        return regex;
    }

    public String getElementData() {
        return elementData;
    }

    public void setElementData(String elementData) {
        this.elementData = elementData;
    }

    /**
     * Lowercases the server's name and scans the enum values in declared order for an equal
     * elementName; for example "FirstName" becomes "firstname" and matches FIRSTNAME, while an
     * unlisted name such as "nickname" falls through to UNKNOWN.
     */
    public ProfileFormElementData.Element getElement() {
        for (final ProfileFormElementData.Element element : Element.values()) {
            if (element.getElementName().equals(this.name.toLowerCase())) return element;
        }
        return ProfileFormElementData.Element.UNKNOWN;
    }


    /**
     * Returns the profile value that matches this field's element; UNKNOWN gives an empty string,
     * so the form shows a blank instead of null.
     */
    public String getMemberProfileElementData(MemberProfileMessageData memberProfileMessageData) {
        switch (getElement()) {
            case EMAIL:
                return memberProfileMessageData.getEmail();
            case LASTNAME:
                return memberProfileMessageData.getLastName();
            case USERNAME:
                return memberProfileMessageData.getUsername();
            case FIRSTNAME:
                return memberProfileMessageData.getFirstName();
            case ADDRESS:
                return memberProfileMessageData.getAddress();
            case STATE:
                return memberProfileMessageData.getState();
            case ZIP:
                return memberProfileMessageData.getZip();
            case CITY:
                return memberProfileMessageData.getCity();
            case COUNTRY:
                return memberProfileMessageData.getCountry();
            case PHONE:
                return memberProfileMessageData.getPhone();
            case GENDER:
                return memberProfileMessageData.getGender();
            case DATEBIRTH:
                return memberProfileMessageData.getDateBirth();
            case UNKNOWN:
            default:
                return "";
        }
    }

    /**
     * Passes elementData to the builder setter that matches the element and returns that setter's
     * result; for UNKNOWN the builder comes back unchanged, so a chain of calls over every form
     * element can go on.
     */
    public UpdateProfileData.Builder buildData(UpdateProfileData.Builder builder, String elementData) {
        switch (getElement()) {
            case EMAIL:
                return builder.setEmail(elementData);
            case LASTNAME:
                return builder.setLastName(elementData);
            case USERNAME:
                return builder.setUsername(elementData);
            case FIRSTNAME:
                return builder.setFirstName(elementData);
            case ADDRESS:
                return builder.setAddress(elementData);
            case STATE:
                return builder.setState(elementData);
            case ZIP:
                return builder.setZip(elementData);
            case CITY:
                return builder.setCity(elementData);
            case COUNTRY:
                return builder.setCountry(elementData);
            case PHONE:
                return builder.setPhone(elementData);
            case GENDER:
                return builder.setGender(elementData);
            case DATEBIRTH:
                return builder.setDateBirth(elementData);
            case UNKNOWN:
            default:
                return builder;
        }
    }

    /**
     * Each constant pairs the lowercase name that getElement compares against with the string
     * resource for the field's label. The label is used as the argument in both error messages.
     */
    public enum Element {
        USERNAME("username", R.string.member_profile_label_username),
        FIRSTNAME("firstname", R.string.member_profile_label_firstname),
        LASTNAME("lastname", R.string.member_profile_label_lastname),
        EMAIL("email", R.string.member_profile_label_email),
        ADDRESS("address", R.string.member_profile_label_address),
        STATE("state", R.string.member_profile_label_state),
        ZIP("zip", R.string.member_profile_label_zip),
        CITY("city", R.string.member_profile_label_city),
        COUNTRY("country", R.string.member_profile_label_country),
        PHONE("phone", R.string.member_profile_label_phone),
        GENDER("gender", R.string.member_profile_label_gender),
        DATEBIRTH("datebirth", R.string.member_profile_label_datebirth),
        /**
         * The empty name and zero resource mark the fallback used when no other name matches.
         */
        UNKNOWN("", 0);

        private final String elementName;
        private final int hint;

        Element(String elementName, int hint) {
            this.elementName = elementName;
            this.hint = hint;
        }

        public String getElementName() {
            return elementName;
        }

        public int getHint() {
            return hint;
        }

        /**
         * Builds the format error text by putting the field's label into the shared format-error
         * message resource.
         */
        public String getFormatError(Context context) {
            return context.getString(R.string.profile_element_format_error_message, context.getString(hint));
        }

        /**
         * Same as getFormatError, but with the empty-field message resource.
         */
        public String getEmptyError(Context context) {
            return context.getString(R.string.profile_element_empty_error_message, context.getString(hint));
        }
    }
}
