// A stand-in for the Freshchat SDK (no registry serves it), written from the app's calls.
package com.freshchat.consumer.sdk;

/** The chat user's details as the app sets them. */
public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;
    private String externalId;
    private String restoreId;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }







    public String getRestoreId() {
        return restoreId;
    }

    void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    void setRestoreId(String restoreId) {
        this.restoreId = restoreId;
    }

    void copyFrom(FreshchatUser other) {
        firstName = other.firstName;
        lastName = other.lastName;
        email = other.email;
        phoneCountryCode = other.phoneCountryCode;
        phone = other.phone;
    }
}
