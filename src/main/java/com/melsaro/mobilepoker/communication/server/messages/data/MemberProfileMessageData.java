/*
 * Read-only snapshot of the member profile: Jackson sets every field from its annotated key, and
 * each field is exposed only through a getter. Personal details are free strings with no parsing,
 * flags and codes are primitives that read as 0 or false when absent, and the nested preferences
 * object and the form-element list carry the rest.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile of the logged-in member. The personal fields use the same keys as UpdateProfileData,
 * and profileFormElements says which of them the profile form shows and how.
 */
public class MemberProfileMessageData implements Serializable {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Username")
    private String username;
    @JsonProperty("FirstName")
    private String firstName;
    @JsonProperty("LastName")
    private String lastName;
    @JsonProperty("Email")
    private String email;
    /**
     * Each address part is a separate string that is null when its key is absent; nothing here
     * combines them.
     */
    @JsonProperty("Address")
    private String address;
    @JsonProperty("State")
    private String state;
    @JsonProperty("Zip")
    private String zip;
    @JsonProperty("City")
    private String city;
    @JsonProperty("Country")
    private String country;
    @JsonProperty("Phone")
    private String phone;
    @JsonProperty("Gender")
    private String gender;
    /**
     * Birth date stays the raw server string; no date parsing or format check happens here.
     */
    @JsonProperty("DateBirth")
    private String dateBirth;

    /**
     * Avatar file name, resolved against the server's avatar URL.
     */
    @JsonProperty("Avatar")
    private String avatar;

    /**
     * MemberStatus code: 0 unverified, 1 pending, 2 verified.
     */
    @JsonProperty("Status")
    private int status;
    /**
     * Sent separately from Status; nothing here keeps the two consistent.
     */
    @JsonProperty("IsVerified")
    private boolean verified;
    @JsonProperty("IsChatBan")
    private boolean chatBan;

    /**
     * Null until a full profile with preferences has been received.
     */
    @JsonProperty("MemberPreference")
    private MemberProfilePreferencesMessageData preferencesMessageData;

    /**
     * Starts as an empty list, so the getter returns an empty list rather than null when the key
     * is missing; an explicit JSON null would still replace it.
     */
    @JsonProperty("ProfileFormElements")
    private List<ProfileFormElementData> profileFormElements = new ArrayList<>();

    /**
     * Public no-argument constructor that Jackson can use before it fills the fields.
     */
    public MemberProfileMessageData() {
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getDateBirth() {
        return dateBirth;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isChatBan() {
        return chatBan;
    }

    public MemberProfilePreferencesMessageData getPreferencesMessageData() {
        return preferencesMessageData;
    }

    /**
     * Returns the held list itself, so changes made by a caller show in this object.
     */
    public List<ProfileFormElementData> getProfileFormElements() {
        return profileFormElements;
    }
}
