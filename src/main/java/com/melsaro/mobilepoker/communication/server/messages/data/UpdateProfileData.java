/*
 * Carries a profile edit to the server. A Builder collects values through chained setters, the
 * constructor copies them into final fields, and Jackson writes those fields under their annotated
 * keys. There are no getters, so the annotations alone expose the fields to serialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Profile fields to change, under the same keys as MemberProfileMessageData. Fields left null by
 * the builder are omitted from the JSON, so the server keeps their current values.
 */
public class UpdateProfileData {

    @JsonProperty("Username")
    private final String username;
    @JsonProperty("FirstName")
    private final String firstName;
    @JsonProperty("LastName")
    private final String lastName;
    @JsonProperty("Email")
    private final String email;
    @JsonProperty("Address")
    private final String address;
    @JsonProperty("State")
    private final String state;
    @JsonProperty("Zip")
    private final String zip;
    @JsonProperty("City")
    private final String city;
    @JsonProperty("Country")
    private final String country;
    @JsonProperty("Phone")
    private final String phone;
    /**
     * A plain string; no set of allowed values is enforced here.
     */
    @JsonProperty("Gender")
    private final String gender;
    @JsonProperty("DateBirth")
    private final String dateBirth;

    /**
     * Copies every builder field once: later setter calls on the same builder do not change an
     * object already built, and any field never set stays null. The builder itself is not kept,
     * and the constructor is the only way to turn a builder into data.
     */
    public UpdateProfileData(Builder builder) {
        username = builder.username;
        firstName = builder.firstName;
        lastName = builder.lastName;
        email = builder.email;
        address = builder.address;
        state = builder.state;
        zip = builder.zip;
        city = builder.city;
        country = builder.country;
        phone = builder.phone;
        gender = builder.gender;
        dateBirth = builder.dateBirth;
    }

    /**
     * Collects the edited fields; each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        /**
         * All fields start null and each setter just overwrites, so calling the same setter twice
         * keeps the last value.
         */
        private String username;
        private String firstName;
        private String lastName;
        private String email;
        private String address;
        private String state;
        private String zip;
        private String city;
        private String country;
        private String phone;
        private String gender;
        private String dateBirth;

        /**
         * Returns this builder; nothing is checked, so empty or null strings pass through
         * unchanged.
         */
        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setZip(String zip) {
            this.zip = zip;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * The date is kept exactly as given; no format is checked or converted here.
         */
        public Builder setDateBirth(String dateBirth) {
            this.dateBirth = dateBirth;
            return this;
        }
    }
}
